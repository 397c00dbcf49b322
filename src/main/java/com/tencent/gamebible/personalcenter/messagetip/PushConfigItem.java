/*
 * Mutable row model for one push toggle; PushToggleListener flips status between 0 and 1.
 */
package com.tencent.gamebible.personalcenter.messagetip;

public class PushConfigItem {
    public String label;                                  // 显示用文字
    public int type;                                      // 对应后台push类型
    public int status;                                    // 当前状态
}
