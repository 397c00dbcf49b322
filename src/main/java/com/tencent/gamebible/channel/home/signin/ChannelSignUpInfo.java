/*
 * Holds one channel sign-up result as copied from the server reply: per-day scores, streak length,
 * share URL, and a title and two text lists filled only when the reply carries them.
 */
package com.tencent.gamebible.channel.home.signin;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelSignUpInfo implements Serializable {
    public ArrayList<Integer> scoreList;
    public int contSignUpDays;
    public String sharedURL;
    public String title;
    public String timeTitle;
    public ArrayList<String> positiveList;
    public ArrayList<String> negativeList;
}
