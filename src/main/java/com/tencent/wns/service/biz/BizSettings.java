/*
 * Holds the bind and push uids shared by every servant in the process.
 */
package com.tencent.wns.service.biz;

public class BizSettings {

    public static String bindUid = "";
    public static String pushUid = "";

}
