/*
 * A settings-style row that inflates the kb layout into itself, centers its children vertically,
 * pads 16 dp left and 12 dp right, and keeps references to six child views found by id. When built
 * from XML it reads a title and an icon from the CustomRelativeLayout styleable. Callers adjust
 * everything else through the getters.
 */
package com.tencent.gamebible.personalcenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;


public class CustomRelativeLayout extends RelativeLayout {

    private ImageView itemIcon;
    private TextView itemTitle;
    private ImageView itemIconMore;
    private TextView itemTitleNum;
    private View redDot;
    private ImageButton itemAddImageButton;

    public CustomRelativeLayout(Context context) {
        super(context);
        // With no attributes the styleable block is skipped, so the row starts with whatever the
        // layout itself sets.
        initView(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.kb, this);

        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(DisplayUtils.dpToPx(16.0F), 0, DisplayUtils.dpToPx(12.0F), 0);

        //查找控件准备赋值
        itemIcon = (ImageView)findViewById(R.id.a5h);
        itemTitle = (TextView)findViewById(R.id.a5i);
        itemIconMore = (ImageView)findViewById(R.id.a5l);
        itemTitleNum = (TextView)findViewById(R.id.a5j);
        redDot = findViewById(R.id.a5k);
        itemAddImageButton = (ImageButton)findViewById(R.id.a5m);


        if (attrs != null) {
            //自定义属性数组
            TypedArray typedArray = context
                    .obtainStyledAttributes(attrs, R.styleable.CustomRelativeLayout, 0, 0);

            //取出标题
            String title = typedArray.getString(1);
            itemTitle.setText(title);

            Drawable icon = typedArray.getDrawable(0);
            // Only a present icon replaces the layout's drawable, unlike the title, which is set
            // in every case.
            if (icon != null) {
                itemIcon.setImageDrawable(icon);
            }

            // A TypedArray must be recycled once read; the values above are already applied to the
            // views.
            typedArray.recycle();

        }

    }

    public ImageView getItemIcon() {
        return itemIcon;
    }

    public TextView getItemTitle() {
        return itemTitle;
    }

    public ImageView getItemIconMore() {
        return itemIconMore;
    }

    public View getRedDot() {
        return redDot;
    }

    public TextView getItemTitleNum() {
        return itemTitleNum;
    }

    public ImageButton getItemAddImageButton() {
        return itemAddImageButton;
    }


}
