/*
 * Database record that stores one game's list of picture-and-text feed items, with gameId marked
 * as the id column and the TPictextInfo list as a column.
 */
package com.tencent.gamebible.game.gamedetail.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPictextInfo;

import java.util.ArrayList;

/**
 * 游戏图文数据
 */
@Table(version = 1)
public class GamePicTextData {

    /**
     * 游戏ID
     */
    @Id(strategy = 1)
    public long gameId;

    /**
     * 图文动态数据
     */
    @Column
    public ArrayList<TPictextInfo> pictextInfoList;

    public GamePicTextData(){

    }

    /**
     * Keeps the given list reference as is, so a null list is stored as null.
     */
    public GamePicTextData(long gameId, ArrayList<TPictextInfo> pictextInfoList){
        this.gameId = gameId;
        this.pictextInfoList = pictextInfoList;
    }
}
