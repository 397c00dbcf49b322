/*
 * Carries a game-related record of seven tagged fields (two lists, four strings and an int) to and
 * from the JCE binary format. writeTo emits each field under its tag number, 0 to 6, only when it
 * differs from its default. readFrom decodes the same tags back, and every one is optional there.
 * Static sample lists tell the stream what element type each list holds, and the tag numbers must
 * stay in step between the two methods.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TTopicPUAGameInfo extends JceStruct
{
    /**
     * Sample lists shared by all instances and filled on the first readFrom call. Each holds one
     * throwaway element whose type guides the stream when it decodes tags 0 and 1; the element is
     * not handed out as data.
     */
    static ArrayList<TGameFileChoice> cache_game_file_choice;
    static ArrayList<Integer> cache_auth_type_list;
    public ArrayList<TGameFileChoice> game_file_choice;
    public ArrayList<Integer> auth_type_list;
    public String sign;
    public String feed_bg_url;
    public int account_type;
    public String account_name;
    public String address;
    
    public TTopicPUAGameInfo()
    {
        this.game_file_choice = null;
        this.auth_type_list = null;
        this.sign = "";
        this.feed_bg_url = "";
        this.account_type = 0;
        this.account_name = "";
        this.address = "";
    }
    
    /**
     * Null lists and strings, and an account_type of 0, are left out of the output, so a reader
     * that finds a tag absent keeps its own default. An empty string is still written, because
     * only null is skipped.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.game_file_choice != null) {
            jceOutputStream.write(this.game_file_choice, 0);
        }
        if (this.auth_type_list != null) {
            jceOutputStream.write(this.auth_type_list, 1);
        }
        if (this.sign != null) {
            jceOutputStream.write(this.sign, 2);
        }
        if (this.feed_bg_url != null) {
            jceOutputStream.write(this.feed_bg_url, 3);
        }
        if (this.account_type != 0) {
            jceOutputStream.write(this.account_type, 4);
        }
        if (this.account_name != null) {
            jceOutputStream.write(this.account_name, 5);
        }
        if (this.address != null) {
            jceOutputStream.write(this.address, 6);
        }
    }
    
    /**
     * Every tag is read as optional, so a message that omits one still decodes. Each int read
     * passes the field's current value as the fallback for an absent tag.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        // The sample list is built once and then reused; its single default element only
        // identifies the element type for decoding.
        if (com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo.cache_game_file_choice == null) {
            com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo.cache_game_file_choice = new ArrayList<TGameFileChoice>();
            final TGameFileChoice tGameFileChoice = new TGameFileChoice();
            com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo.cache_game_file_choice.add(tGameFileChoice);
        }
        this.game_file_choice = (ArrayList<TGameFileChoice>)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo.cache_game_file_choice, 0, false);
        if (com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo.cache_auth_type_list == null) {
            com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo.cache_auth_type_list = new ArrayList<Integer>();
            final Integer n = 0;
            com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo.cache_auth_type_list.add(n);
        }
        this.auth_type_list = (ArrayList<Integer>)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo.cache_auth_type_list, 1, false);
        this.sign = jceInputStream.readString(2, false);
        this.feed_bg_url = jceInputStream.readString(3, false);
        this.account_type = jceInputStream.read(this.account_type, 4, false);
        this.account_name = jceInputStream.readString(5, false);
        this.address = jceInputStream.readString(6, false);
    }
}
