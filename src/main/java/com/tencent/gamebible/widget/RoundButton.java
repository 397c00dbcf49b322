/*
 * Button that draws a rounded-rectangle or oval background from XML attributes. These set the
 * corner radius (8dp by default), a circle flag, normal and pressed colours, stroke width and
 * colour, and whether the selected state looks pressed. Above Jelly Bean the two ShapeDrawables go
 * into a StateListDrawable used as the background. On Jelly Bean and older the background is
 * cleared and onDraw paints the matching shape before the text. A positive stroke width turns the
 * normal shape into an outline in the stroke colour instead of a fill.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.Button;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;


public class RoundButton extends Button
{

    public RoundButton(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        // The default radius is converted from 8dp with the global component context, not the
        // context passed in.
        cornerRadius = InputMethodUtils.dpToPx(8F, ComponentContext.getContext());
        strokeWidth = 0.0F;
        selectable = false;
        initAttributes(context, attributeset);
    }

    public RoundButton(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        cornerRadius = InputMethodUtils.dpToPx(8F, ComponentContext.getContext());
        strokeWidth = 0.0F;
        selectable = false;
        initAttributes(context, attributeset);
    }

    public RoundButton(Context context)
    {
        this(context, null);
    }

    private void initAttributes(Context context, AttributeSet attributeset)
    {
        int normalColor = getResources().getColor(R.color.k);
        int pressedColor = getResources().getColor(R.color.l);
        int strokeColor = 0xff000000;
        if(attributeset != null)
        {
            TypedArray typedarray = context.obtainStyledAttributes(attributeset, R.styleable.RoundButton);
            // Attribute indices follow the RoundButton styleable: 0 radius, 1 circle, 2
            // selectable, 3 normal colour, 4 pressed colour, 5 stroke colour, 6 stroke width.
            cornerRadius = typedarray.getDimension(0, cornerRadius);
            circle = typedarray.getBoolean(1, false);
            pressedColor = typedarray.getColor(4, pressedColor);
            normalColor = typedarray.getColor(3, normalColor);
            strokeWidth = typedarray.getDimension(6, strokeWidth);
            strokeColor = typedarray.getColor(5, 0xff000000);
            selectable = typedarray.getBoolean(2, selectable);
            typedarray.recycle();
        }
        Object shape;
        if(circle)
        {
            shape = new OvalShape();
        } else
        {
            // RoundRectShape takes an x and a y radius for each of the four corners, so all eight
            // entries get the same radius for uniform corners.
            float af[] = new float[8];
            af[0] = cornerRadius;
            af[1] = cornerRadius;
            af[2] = cornerRadius;
            af[3] = cornerRadius;
            af[4] = cornerRadius;
            af[5] = cornerRadius;
            af[6] = cornerRadius;
            af[7] = cornerRadius;
            shape = new RoundRectShape(af, null, null);
        }
        // Both drawables share one Shape instance, so resizing it for one resizes it for the other
        // too.
        normalDrawable = new ShapeDrawable(((android.graphics.drawable.shapes.Shape) (shape)));
        if(strokeWidth > 0.0F)
        {
            normalDrawable.getPaint().setStyle(android.graphics.Paint.Style.STROKE);
            normalDrawable.getPaint().setStrokeWidth(strokeWidth);
            normalDrawable.getPaint().setColor(strokeColor);
            normalDrawable.setPadding((int)strokeWidth, (int)strokeWidth, (int)strokeWidth, (int)strokeWidth);
        } else
        {
            normalDrawable.getPaint().setColor(normalColor);
        }
        // The pressed shape is always filled with the pressed colour, even when the normal shape
        // is an outline.
        pressedDrawable = new ShapeDrawable(((android.graphics.drawable.shapes.Shape) (shape)));
        pressedDrawable.getPaint().setColor(pressedColor);
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN)
        {
            StateListDrawable statelistdrawable = new StateListDrawable();
            int ai[] = new int[1];
            ai[0] = 0x10100a7;
            statelistdrawable.addState(ai, pressedDrawable);
            if(selectable)
            {
                int ai1[] = new int[1];
                ai1[0] = android.R.attr.state_selected;
                statelistdrawable.addState(ai1, pressedDrawable);
            }
            // The empty state set matches every state, so it goes last; StateListDrawable picks
            // the first matching entry, so anything added after it would never show.
            int ai2[] = new int[0];
            statelistdrawable.addState(ai2, normalDrawable);
            backgroundDrawable = statelistdrawable;
            setBackground(backgroundDrawable);
            return;
        } else
        {
            // On older versions backgroundDrawable stays null and onDraw paints the shapes.
            setBackgroundDrawable(null);
            return;
        }
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if(backgroundDrawable != null)
            backgroundDrawable.setBounds(0, 0, w, h);
    }

    protected void onDraw(Canvas canvas)
    {
        // Normal bounds are inset by the stroke width on every draw so an outline stays inside the
        // view; e.g. 100x40 with stroke 2 gives 2,2,98,38.
        normalDrawable.setBounds((int)strokeWidth, (int)strokeWidth, getWidth() - (int)strokeWidth, getHeight() - (int)strokeWidth);
        if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN)
        {
            // The pressed shape is drawn while pressed, or while selected if selectable; the
            // shared shape is resized to the bounds of whichever drawable is drawn.
            if(!isPressed() && (!isSelected() || !selectable))
            {
                normalDrawable.getShape().resize(normalDrawable.getBounds().width(), normalDrawable.getBounds().height());
                normalDrawable.draw(canvas);
            } else
            {
                pressedDrawable.setBounds(0, 0, getWidth(), getHeight());
                pressedDrawable.getShape().resize(pressedDrawable.getBounds().width(), pressedDrawable.getBounds().height());
                pressedDrawable.draw(canvas);
            }
        }
        // super.onDraw runs after the background shape so the button text is painted over it.
        super.onDraw(canvas);
    }

    private float cornerRadius;
    private boolean circle;
    private Drawable backgroundDrawable;
    private ShapeDrawable normalDrawable;
    private ShapeDrawable pressedDrawable;
    private float strokeWidth;
    boolean selectable;
}
