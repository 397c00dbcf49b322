/*
 * Vertical item for a publish type: a 52 dp square icon with a text label beneath it, both centred
 * horizontally; the two setters change the picture and the label.
 */
package com.tencent.gamebible.publish;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;

public class PublishTypeItemView extends LinearLayout
{
    public ImageView icon;
    public TextView text;
    
    public PublishTypeItemView(Context context)
    {
        super(context);
        /* 使用从上往下的线性布局 */
        setOrientation(LinearLayout.VERTICAL);
        
        /* 图片参数 */
        icon = new ImageView(context);
        // Gravity applies to every child added to this layout, so this centres both the icon and
        // the label horizontally.
        setGravity(Gravity.CENTER_HORIZONTAL);
        // dpToPx keeps the icon the same physical size across screen densities.
        LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(
            DisplayUtils.dpToPx(52.0F), DisplayUtils.dpToPx(52.0F));
        addView(icon, paramsImage);
        
        /* 文本参数 */
        text = new TextView(context);
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin of 10 is in raw pixels, not converted from dp like the icon size.
        paramsText.setMargins(0, 10, 0, 0);
        addView(text, paramsText);
    }
    
    public void setImageView(int sourceId)
    {
        icon.setImageResource(sourceId);
    }
    
    public void setTextView(String info)
    {
        text.setText(info);
    }
    
}
