/*
 * Maps a rank position to an icon drawable. Positions 0 to 12 each select their own resource. Any
 * other value, or a null context, returns null.
 */
package com.tencent.gamebible.channel.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tencent.gamebible.R;

public class ChannelRankIcons
{
    /**
     * 获取排行榜的ICON
     */
    public static Drawable getRankIcon(Context context, int rank)
    {
        // Stays null for a null context or a rank outside 0 to 12, so callers must handle null.
        Drawable icon = null;
        if (context != null)
        {
            // Cases follow the position order. The resource names do not run in the same order, so
            // position 10 maps to l4, not l_.
            switch (rank)
            {
                case 0:
                    icon = context.getResources().getDrawable(R.drawable.l2);
                    break;

                case 1:
                    icon = context.getResources().getDrawable(R.drawable.l3);
                    break;

                case 2:
                    icon = context.getResources().getDrawable(R.drawable.l7);
                    break;

                case 3:
                    icon = context.getResources().getDrawable(R.drawable.l8);
                    break;

                case 4:
                    icon = context.getResources().getDrawable(R.drawable.l9);
                    break;

                case 5:
                    icon = context.getResources().getDrawable(R.drawable.l_);
                    break;

                case 6:
                    icon = context.getResources().getDrawable(R.drawable.la);
                    break;

                case 7:
                    icon = context.getResources().getDrawable(R.drawable.lb);
                    break;

                case 8:
                    icon = context.getResources().getDrawable(R.drawable.lc);
                    break;

                case 9:
                    icon = context.getResources().getDrawable(R.drawable.ld);
                    break;

                case 10:
                    icon = context.getResources().getDrawable(R.drawable.l4);
                    break;

                case 11:
                    icon = context.getResources().getDrawable(R.drawable.l5);
                    break;

                case 12:
                    icon = context.getResources().getDrawable(R.drawable.l6);
                    break;

                default:
                    break;
            }
        }

        return icon;
    }
}
