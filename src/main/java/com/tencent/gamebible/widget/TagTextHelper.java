/*
 * Drives the look and data of a TextView used as a tag. A style flag, read from XML or set later,
 * picks the text size, color, background and height, and bindTag copies a Tag's id, name and game
 * id into the view. The checked, highlighted, style and position fields together decide the
 * background and the trailing icon. Each setter for checked, highlighted or position reapplies
 * them through updateAppearance. Checked and highlighted are kept mutually exclusive, so turning
 * one on clears the other.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.gamebible.global.bean.pictext.Tag;

import com.tencent.gamebible.R;

public class TagTextHelper {

    private TextView textView;
    private String name;
    private int tagId;
    private boolean checked = false;
    private boolean highlighted = false;
    private int position;
    private Context context;
    private int style;
    private long gameId;

    /**
     * Applies the XML style straight away, so the view has its size, color, background and height
     * before any tag is bound; every other method relies on textView and context set here.
     */
    public TagTextHelper(TextView textView, Context context, AttributeSet attrs, int defStyleAttr) {
        this.textView = textView;
        this.context = context;

        this.textView.setGravity(Gravity.CENTER_VERTICAL);
        initStyle(context, attrs, defStyleAttr);
    }

    /**
     * Reads the first attribute of the TagView styleable as the style flag, falling back to 0 (the
     * default look) when it is absent; only that int is needed, so the TypedArray is recycled
     * before setStyle runs.
     */
    private void initStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagView, defStyleAttr, 0);

        int styleFlag = a.getInt(0, 0);
        a.recycle();
        setStyle(styleFlag);
    }

    private void applyDefaultStyle() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(com.tencent.gamebible.R.dimen.ac));
        textView.setTextColor(context.getResources().getColor(com.tencent.gamebible.R.color.v));
        textView.setBackgroundResource(com.tencent.gamebible.R.drawable.a2r);
        textView.setHeight((int) context.getResources().getDimension(com.tencent.gamebible.R.dimen.k0));
    }

    private void applyPrimaryStyle() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(com.tencent.gamebible.R.dimen.ad));
        textView.setTextColor(context.getResources().getColor(com.tencent.gamebible.R.color.v));
        textView.setBackgroundResource(com.tencent.gamebible.R.drawable.a2s);
        textView.setHeight((int) context.getResources().getDimension(com.tencent.gamebible.R.dimen.k1));
    }

    private void applySecondaryStyle() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(com.tencent.gamebible.R.dimen.ac));
        textView.setTextColor(context.getResources().getColor(com.tencent.gamebible.R.color.l));
        textView.setBackgroundResource(com.tencent.gamebible.R.drawable.a2u);
        textView.setHeight((int) context.getResources().getDimension(com.tencent.gamebible.R.dimen.k0));
    }

    /**
     * Flags 1 and 2 select the two other looks; any other value, including 0, gets the default
     * one. Only this method sets the style field that updateAppearance and styleBackground read,
     * and it does not reapply the checked or highlighted state itself.
     */
    public void setStyle(int styleFlag) {
        this.style = styleFlag;
        switch (styleFlag) {
            case 1:
                applyPrimaryStyle();
                break;
            case 2:
                applySecondaryStyle();
                break;
            default:// 默认样式
                applyDefaultStyle();
                break;
        }
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        textView.setText(name);
    }

    /**
     * Position is set last because setPosition calls updateAppearance, so the view refreshes once,
     * after the id, name and game id are stored.
     */
    public void bindTag(Tag tag, int position) {
        setTagId((int) tag.id);
        setName(tag.name);
        setGameId(tag.gameId);
        setPosition(position);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        updateAppearance();
    }

    /**
     * Checking wins over highlighting: true clears highlighted, while false leaves highlighted as
     * it was.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            highlighted = false;
        }
        updateAppearance();
    }

    /**
     * Mirrors setChecked: true clears checked, while false leaves checked as it was.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        if (highlighted) {
            checked = false;
        }
        updateAppearance();
    }

    /**
     * Later setBackgroundResource calls win, so in the unchecked branch the priority is
     * highlighted first, then position 1 with style 2, then the plain style background. For
     * example, style 2 at position 1 ends on a2t, and the same tag highlighted ends on a2q. When
     * checked, only style 0 changes the view, adding an icon on the right with 6 px padding. With
     * style 1 or 2 the view keeps whatever it showed before.
     */
    private void updateAppearance() {
        if (checked) {
            if (style == 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.tencent.gamebible.R.drawable.pv, 0);
                textView.setCompoundDrawablePadding(6);
                textView.setBackgroundResource(com.tencent.gamebible.R.drawable.a2r);
            }
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setCompoundDrawablePadding(0);
            textView.setBackgroundResource(styleBackground());
            if (position == 1 && style == 2) {
                textView.setBackgroundResource(com.tencent.gamebible.R.drawable.a2t);
            }
            if (highlighted) {
                textView.setBackgroundResource(com.tencent.gamebible.R.drawable.a2q);
            }
        }
    }

    /**
     * Returns the same background each apply method sets, so unchecking puts the tag back to its
     * style's plain look.
     */
    private int styleBackground() {
        switch (style) {
            case 1:
                return com.tencent.gamebible.R.drawable.a2s;
            case 2:
                return com.tencent.gamebible.R.drawable.a2u;
            default:
                return com.tencent.gamebible.R.drawable.a2r;
        }
    }

}
