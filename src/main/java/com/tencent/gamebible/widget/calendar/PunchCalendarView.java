/*
 * Extends the simple month grid so that days with a punch record show an icon instead of the day
 * number. setPunchRecordList moves the calendar to the month of the latest record, keeps only
 * records from that month keyed by day of month, and asks for a redraw. drawDayText then looks up
 * each drawn day in that map. Records draw themselves, and a record whose draw returns false falls
 * back to the plain number.
 */
package com.tencent.gamebible.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.tencent.gamebible.R;

import java.util.Calendar;
import java.util.List;

public class PunchCalendarView extends SimpleCalendarView {
    
    /**
     * A punch at a point in time. The meaning of type is left to subclasses, and draw returns
     * whether anything was painted so the caller can fall back to text.
     */
    public abstract static class PunchRecord {
        
        protected long timeMillis;
        protected int type;

        public PunchRecord(long timeMillis, int type) {
            super();
            this.timeMillis = timeMillis;
            this.type = type;
        }
        
        public abstract boolean draw(Canvas canvas, Rect bounds, Paint textPaint);
    }
    
    public static class IconPunchRecord extends PunchRecord {

        protected Drawable drawable;

        /**
         * Types 1 to 10 pick DAY_ICON_IDS[type - 1]; any other type throws inside the try and
         * leaves drawable null, so draw returns false.
         */
        public IconPunchRecord(Context context, long timeMillis, int type) {
            super(timeMillis, type);
            
            try {
                drawable = context.getResources().getDrawable(DAY_ICON_IDS[type - 1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        @Override
        public boolean draw(Canvas canvas, Rect bounds, Paint textPaint) {
            boolean ret = false;
            Drawable dr = drawable;
            if (dr != null) {
                int size = Math.min(bounds.width(), bounds.height());
                int left = bounds.centerX() - size / 2;
                int top = bounds.centerY() - size / 2;
                dr.setBounds(new Rect(left + 6, top + 6, left + size - 6, top + size - 6));
                dr.draw(canvas);
                
                ret = true;
            }
            
            return ret;
        }
    }
    
    final static int[] DAY_ICON_IDS = {
        R.drawable.u8,
        R.drawable.u_,
        R.drawable.ua,
        R.drawable.ub,
        R.drawable.uc,
        R.drawable.ud,
        R.drawable.ue,
        R.drawable.uf,
        R.drawable.ug,
        R.drawable.u9
    };

    /**
     * Maps day of month (1 to 31) to its record, holding only days of the calendar's current
     * month.
     */
    volatile SparseArray<PunchRecord> records = new SparseArray<PunchRecord>();

    public PunchCalendarView(Context context) {
        super(context);
    }

    public PunchCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PunchCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawDayText(Canvas canvas, Paint textPaint, Rect bouds, int day, boolean drawRealDay) {
        PunchRecord punch = records.get(day);
        // 如果有打卡记录，优先显示icon
        if (!drawRealDay || punch == null || !punch.draw(canvas, bouds, textPaint)) {
            super.drawDayText(canvas, textPaint, bouds, day, drawRealDay);
        }
    }

    /**
     * An empty list leaves the date unchanged because the maximum stays 0, and a null list only
     * clears the icons. When two records fall on the same day, the later one in the list replaces
     * the earlier.
     */
    public void setPunchRecordList(List<PunchRecord> list) {
        records.clear();
        
        if (list != null) {
            long maxTimeMillis = 0L;
            for (PunchRecord punch : list) {
                maxTimeMillis = Math.max(punch.timeMillis, maxTimeMillis);
            }
            
            if (maxTimeMillis != 0L) {
                setDate(maxTimeMillis);
            }
            
            Calendar c = Calendar.getInstance();
            for (PunchRecord punch : list) {
                c.setTimeInMillis(punch.timeMillis);
                if (c.get(Calendar.MONTH) == getCalendar().get(Calendar.MONTH)
                        && c.get(Calendar.YEAR) == getCalendar().get(Calendar.YEAR)) {
                    records.put(c.get(Calendar.DAY_OF_MONTH), punch);
                }
            }
        }
        
        postInvalidate();
    }
}
