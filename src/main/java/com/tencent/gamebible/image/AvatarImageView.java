/*
 * Circular avatar view. Outside edit mode, each constructor applies a circle rounding, a default
 * avatar drawable and its own pressed overlay, after the GameBibleMarkImageView constructor has
 * already applied the shared ones. Both URL setters go through setAsyncImageUrl. The VIP and
 * user-mark setters all end in applyVipMarker, which picks a marker drawable and then calls
 * setVipIconSize. That method sizes the marker and shifts the rounding offset through
 * updateRounding.
 */
package com.tencent.gamebible.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

/**
 * <pre>
 * 头像统一使用这个组件，能自定义很多功能
 * </pre>
 */
public class AvatarImageView extends GameBibleMarkImageView
{
    /**
     * Last id given to setDefaultAvatar; it starts at 0, so a call with 0 before any other id is
     * ignored.
     */
    private int defaultAvatarId;

    public AvatarImageView(Context context)
    {
        super(context);
        initView(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        // isInEditMode is true in a layout editor preview, where no resources are loaded here.
        if (!isInEditMode())
        {
            setRoundingConfig(RoundingConfig.circle());
            // Routed through setDefaultAvatar so that defaultAvatarId records this id.
            setDefaultAvatar(R.drawable.a33);

            // 设置按下的状态
            Drawable overlayDrawable = getResources().getDrawable(R.drawable.fh);
            // Replaces the pressed overlay that ImageViewHelper set during the superclass
            // constructor.
            setPressedStateOverlay(overlayDrawable);
        }
    }

    /**
     * Shows the avatar at the url; an empty url shows the default avatar.
     */
    public void setAvatarUrl(String url)
    {
        setAsyncImageUrl(url);
    }

    public void loadAvatar(String url)
    {
        // Same call as setAvatarUrl.
        setAsyncImageUrl(url);
    }

    /**
     * <pre>
     * 设置VIP图标
     * &#064;param vipIcon
     * </pre>
     */
    public void setVipIcon(int vipIcon)
    {
        // Level 4 has no case in setVipIconSize, so it gets the default 16 dp icon with zero
        // offsets.
        setVipIconLevel(vipIcon, 4);
    }

    public void setVipIconLevel(int vipIcon, int vipIconLevel)
    {
        // Code 2 selects the blue marker, 1 the yellow one, and any other value hides the marker.
        boolean isBlueVip = (vipIcon == 2);
        boolean isYelowVip = (vipIcon == 1);

        applyVipMarker(isBlueVip, isYelowVip, vipIconLevel);
    }

    /**
     * Shows the blue marker on a marked user's avatar (level as in setVipIconLevel), else none.
     */
    public void setUserMark(boolean marked, int vipIconLevel)
    {
        applyVipMarker(marked, false, vipIconLevel);
    }

    private void applyVipMarker(boolean blueVip, boolean yellowVip, int vipIconLevel)
    {

        // Blue is tested first, so it wins if both flags are true.
        if (blueVip)
        {
            setMarker(R.drawable.pz);
        }
        else if (yellowVip)
        {
            setMarker(R.drawable.q0);
        }
        else
        {
            setMarker(null);

        }

        // Non-short-circuit OR; both operands are plain booleans, so the result matches ||.
        if (blueVip | yellowVip)
        {
            setMarkerPosition(4);
            setVipIconSize(vipIconLevel);
            setMarkerVisible(true);
        }
        else
        {
            setMarkerVisible(false);
        }
    }

    /**
     * <pre>
     * 设置VIP图标大小
     * &#064;param vipIconLevel
     * </pre>
     */
    private void setVipIconSize(int vipIconLevel)
    {
        int iconWidth;
        int iconHeight;
        int markerXOffset;
        int markerYOffset;

        // Level 1 gives a 16 dp icon with an 8 dp x offset, and levels 2 and 3 a 16 dp icon with 2
        // and 2.5 dp. Level 6 gives a 12 dp icon and level 7 a 10 dp icon. Every other level,
        // including 4 and 5, falls to the 16 dp default. The y offset is 0 dp in every case.
        switch (vipIconLevel)
        {
        case 1: // 1级
            iconWidth = DisplayUtils.dpToPx(16f, getContext());
            iconHeight = DisplayUtils.dpToPx(16f, getContext());
            markerXOffset = DisplayUtils.dpToPx(8f, getContext());
            markerYOffset = DisplayUtils.dpToPx(0f, getContext());
            break;

        case 2: // 2级
            iconWidth = DisplayUtils.dpToPx(16f, getContext());
            iconHeight = DisplayUtils.dpToPx(16f, getContext());
            markerXOffset = DisplayUtils.dpToPx(2f, getContext());
            markerYOffset = DisplayUtils.dpToPx(0f, getContext());
            break;

        case 3: // 3级
            iconWidth = DisplayUtils.dpToPx(16f, getContext());
            iconHeight = DisplayUtils.dpToPx(16f, getContext());
            markerXOffset = DisplayUtils.dpToPx(2.5f, getContext());
            markerYOffset = DisplayUtils.dpToPx(0f, getContext());
            break;

        case 6: // 6级
            iconWidth = DisplayUtils.dpToPx(12f, getContext());
            iconHeight = DisplayUtils.dpToPx(12f, getContext());
            markerXOffset = DisplayUtils.dpToPx(0f, getContext());
            markerYOffset = DisplayUtils.dpToPx(0f, getContext());
            break;

        case 7: // 7级
            iconWidth = DisplayUtils.dpToPx(10f, getContext());
            iconHeight = DisplayUtils.dpToPx(10f, getContext());
            markerXOffset = DisplayUtils.dpToPx(0f, getContext());
            markerYOffset = DisplayUtils.dpToPx(0f, getContext());
            break;

        default:
            iconWidth = DisplayUtils.dpToPx(16f, getContext());
            iconHeight = DisplayUtils.dpToPx(16f, getContext());
            markerXOffset = DisplayUtils.dpToPx(0f, getContext());
            markerYOffset = DisplayUtils.dpToPx(0f, getContext());
            break;
        }

        setMarkerSize(iconWidth, iconHeight);
        // The offsets are negated before updateRounding, so level 1 passes minus 8 dp in pixels as
        // dx.
        updateRounding(-markerXOffset, -markerYOffset);
    }

    /**
     * <pre>
     * 设置圆角看尺寸，直角为0
     * &#064;param radius
     * </pre>
     */
    public void setRoundCornerRadius(float radius)
    {
        // A zero or negative radius leaves the current rounding unchanged, which is circular after
        // construction.
        if (radius > 0)
        {
            RoundingConfig config = RoundingConfig.roundCorner(radius);
            setRoundingConfig(config);
        }
    }

    /**
     * <pre>
     * 设置圆角的偏移量
     * &#064;param roundingOffsetDx
     * &#064;param roundingOffsetDy
     * </pre>
     */
    public void updateRounding(int roundingOffsetDx, float roundingOffsetDy)
    {
        roundingProcessor.setOffset(roundingOffsetDx, roundingOffsetDy);
        // The offset is stored first so that applyRounding uses it.
        applyRounding();
    }

    /**
     * <pre>
     * 设置默认头像
     * &#064;param defaultImgId{@link com.tencent.gamebible.R}
     * </pre>
     */
    public void setDefaultAvatar(int defaultImgId)
    {
        // Skips reloading when the id matches the one already applied.
        if (defaultAvatarId != defaultImgId)
        {
            // 0 is never a valid Android resource id, so it is not loaded through getResources but
            // goes to the int overload instead.
            if (defaultImgId != 0)
            {
                Drawable avatar = getResources().getDrawable(defaultImgId);
                setAsyncDefaultImage(avatar);
            }
            else
            {
                setAsyncDefaultImage(defaultImgId);
            }
            defaultAvatarId = defaultImgId;
        }
    }

}
