/*
 * Draws one month as a grid of seven columns with Sunday first and one row per week, with optional
 * cell borders, day numbers and a thicker highlighted border on today. The calendar field holds
 * the shown month and today holds the current date; setDate changes the month and onDraw reads
 * both. Drawing moves calendar's day of month from cell to cell, and drawDayText is the hook
 * subclasses override to paint something else in a cell. Most setters store a value and request a
 * redraw; the cell height setter requests a relayout instead.
 */
package com.tencent.gamebible.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;

import java.util.Calendar;
import java.util.Date;

import com.tencent.gamebible.R;

public class SimpleCalendarView extends View {
    
    
    /**
     * One mutable cell shared by every cell of an onDraw pass: sizes and paints are set once, and
     * setCell moves it to a day, row and column before each drawCell.
     */
    protected static class CellInfo {
        public int cellHeight;
        public int cellWidth;
        
        public int column;
        public int row;
        
        Paint borderPaint;
        Paint textPaint;
        int day;
        
        void setCell(int day, int row, int col) {
            this.day = day;
            this.row = row;
            this.column = col;
        }
    }

    public SimpleCalendarView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public SimpleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SimpleCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }
    
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(2, 2, 2, 2);
    }
    
    public void setOnlyShowCurrentMonth(boolean only) {
        onlyShowCurrentMonth = only;
        postInvalidate();
    }

    public void setOtherDateTextColor(int color) {
        otherDateTextColor = color;
        postInvalidate();
    }

    public void setDateCellHeight(float height) {
        dateCellHeight = height;
        requestLayout();
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setDateTextSize(float size) {
        dateTextSize = size;
        postInvalidate();
    }
    
    public void setDateTextColor(int color) {
        dateTextColor = color;
        postInvalidate();
    }
    
    public void setDateSeparatorLineColor(int color) {
        dateSeparatorLineColor = color;
        postInvalidate();
    }
    
    public void setDateSeparatorLineHighlightColor(int color) {
        dateSeparatorLineHighlightColor = color;
        postInvalidate();
    }
    
    /**
     * Without attrs, dateTextSize and dateCellHeight stay 0, so text has no size and rows share
     * the view height.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a =  context.obtainStyledAttributes(attrs, R.styleable.SimpleCalendarView);
            dateTextSize = a.getDimension(0,
                    DisplayUtils.dpToPx(getContext(), DEFAULT_DATE_TEXT_SIZE_DIP));
            dateSeparatorLineColor = a.getColor(2,
                    dateSeparatorLineColor);
            dateTextColor =
                    a.getColor(1, dateTextColor);
            dateSeparatorLineHighlightColor =
                    a.getColor(3,
                            dateSeparatorLineHighlightColor);
            // -1 when unset, which makes onMeasure and onDraw size rows from the view height
            // instead.
            dateCellHeight = a.getDimension(4, -1.0f);
            onlyShowCurrentMonth =
                    a.getBoolean(5,
                            onlyShowCurrentMonth);
            minWeekRows = a.getInt(7, 0);
            
            // The other-month color is read only when adjacent-month days will be drawn.
            if (!onlyShowCurrentMonth) {
                otherDateTextColor = a.getColor(6, otherDateTextColor);
            }
            
            a.recycle();
        }
        
        setPadding(2, 2, 2, 2);
        // Sunday first, plus a first week of at least one day, makes the week holding the 1st week
        // 1, which drawCellAt turns into row 0.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setMinimalDaysInFirstWeek(1);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a fixed cell height, the measured height is the larger of the cell height and the
        // week count, times the week count, plus vertical padding; the width follows the parent's
        // spec.
        if (dateCellHeight > 0) {
            int maxWeeks = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
            float totalHeight = Math.max(dateCellHeight, maxWeeks) * maxWeeks + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int)totalHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        try {
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The number of rows this month spans under the week rules above, from 4 to 6.
            int maxWeeks = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
            
            CellInfo cell = new CellInfo();
            cell.borderPaint = new Paint();
            cell.borderPaint.setStrokeWidth(1f);
            cell.borderPaint.setStyle(Paint.Style.STROKE);
            cell.borderPaint.setColor(dateSeparatorLineColor);
            // Integer division can leave up to 6 px unused at the right edge.
            cell.cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
            
            if (dateCellHeight > 0f) {
                cell.cellHeight = (int) dateCellHeight;
            } else {
                // Rows share the inner height, and minWeekRows keeps row height steady across
                // months: 604 px high with 2 px padding and 6 rows gives 100 px per row.
                cell.cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / Math.max(minWeekRows, maxWeeks);
            }
            cell.textPaint = new Paint();
            cell.textPaint.setTextSize(dateTextSize);
            cell.textPaint.setAntiAlias(true);
            
            boolean drawHighlight = false;
            // Today is highlighted only when the shown month and year match the current ones.
            int today = this.today.get(Calendar.DAY_OF_MONTH);
            if (this.today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && this.today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                drawHighlight = true;
            }
            
            // fill the cells of last and next month
            if (!onlyShowCurrentMonth) {
                cell.textPaint.setColor(otherDateTextColor);
                
                // Moving calendar to the 1st gives its weekday, with Sunday as 1. A month starting
                // on Wednesday (4) needs 3 cells from the previous month, and with a 30-day
                // previous month they show 28, 29 and 30 in columns 0 to 2.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                int firstCol = calendar.get(Calendar.DAY_OF_WEEK);
                if (firstCol > Calendar.SUNDAY) {
                    int prevMaxDay = getPreviousMonth(calendar).getActualMaximum(Calendar.DAY_OF_MONTH);
                    int cellCount = firstCol - Calendar.SUNDAY;
                    for (int i=0; i<cellCount; ++i) {
                        cell.setCell(prevMaxDay - cellCount + i + 1, 0, i);
                        drawCell(canvas, cell, false);
                    }
                }
                
                // In the same way, a month ending on Thursday (5) gets 7 - 5 = 2 trailing cells,
                // days 1 and 2 in columns 5 and 6 of the last row.
                calendar.set(Calendar.DAY_OF_MONTH, maxDay);
                int lastCol = calendar.get(Calendar.DAY_OF_WEEK);
                if (lastCol < Calendar.SATURDAY) {
                    int cellCount = Calendar.SATURDAY - lastCol;
                    for (int i=0; i<cellCount; ++i) {
                        cell.setCell(1 + i, maxWeeks - 1, i + lastCol);
                        drawCell(canvas, cell, false);
                    }
                }
            }
            
            // draw the text in current month
            for (int i=0; i<maxDay; ++i) {
                int day = i + 1;
                // Today is skipped here and drawn last, so its highlighted border is painted over
                // the thinner borders of its neighbours.
                if (drawHighlight && day == today) {
                    continue;
                }
                
                cell.textPaint.setColor(dateTextColor);
                drawCellAt(canvas, cell, day);
            }
            
            if (drawHighlight) {
                // The shared border paint is changed only after all other cells are done, because
                // the same paint serves every cell.
                cell.borderPaint.setColor(dateSeparatorLineHighlightColor);
                cell.borderPaint.setStrokeWidth(2f);
                drawCellAt(canvas, cell, today);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds a new Calendar for the 1st of the month before the given one, wrapping January back
     * to December of the previous year; the argument is not modified.
     */
    public static Calendar getPreviousMonth(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        if (month == Calendar.JANUARY) {
            month = Calendar.DECEMBER;
            --year;
        } else {
            --month;
        }
        
        Calendar prevMonth = Calendar.getInstance();
        // avoid rolling over into the next month when today's day doesn't exist in the target month
        prevMonth.set(Calendar.DAY_OF_MONTH, 1);
        prevMonth.set(Calendar.MONTH, month);
        prevMonth.set(Calendar.YEAR, year);
        
        return prevMonth;
    }
    
    /**
     * Places a day of the shown month by setting calendar to it: the row is WEEK_OF_MONTH - 1 and
     * the column is DAY_OF_WEEK - 1, so Sunday is column 0 and Saturday column 6. This leaves
     * calendar on that day, so after onDraw the day of month is the last day drawn, while month
     * and year stay the same.
     */
    void drawCellAt(Canvas canvas, CellInfo cell, int day) {
        calendar.set(Calendar.DAY_OF_MONTH, day);
        cell.setCell(day, calendar.get(Calendar.WEEK_OF_MONTH) - 1, calendar.get(Calendar.DAY_OF_WEEK) - 1);
        drawCell(canvas, cell, true);
    }
    
    /**
     * Borders are skipped when the paint is fully transparent, which is the default line color.
     */
    protected void drawCell(Canvas canvas, CellInfo cell, boolean drawRealDay) {
        int left = cell.column * cell.cellWidth + getPaddingLeft();
        int top = getPaddingTop() + cell.row * cell.cellHeight;
        Rect bound = new Rect(left, top, left + cell.cellWidth, top + cell.cellHeight);

        if (cell.borderPaint.getAlpha() != 0) {
            canvas.drawRect(bound, cell.borderPaint);
        }
        
        drawDayText(canvas, cell.textPaint, bound, cell.day, drawRealDay);
    }
    
    /**
     * Centers the number horizontally by its measured width and puts the baseline half the text
     * size below the cell center, so the digits sit roughly mid-cell.
     */
    protected void drawDayText(Canvas canvas, Paint textPaint, Rect bound, int day, boolean drawRealDay) {
        if (textPaint.getAlpha() != 0) {
            String text = String.valueOf(day);
            float measureWidth = textPaint.measureText(text);
            canvas.drawText(text, bound.centerX() - measureWidth / 2, bound.centerY() + dateTextSize / 2, textPaint);
        }
    }
    
    /**
     * Only the month and year matter to drawing, since onDraw overwrites the day; this only
     * redraws, so a fixed-height view keeps the row count it measured earlier.
     */
    public void setDate(Date date) {
        calendar.setTime(date);
        postInvalidate();
    }
    
    public void setDate(long date) {
        calendar.setTimeInMillis(date);
        postInvalidate();
    }

    private final static float DEFAULT_DATE_TEXT_SIZE_DIP = 12f;
    
    /**
     * Text size in pixels; 0 until it is set from attributes or by setDateTextSize.
     */
    float dateTextSize;
    int dateTextColor = Color.GRAY;
    int dateSeparatorLineColor = Color.TRANSPARENT;
    int dateSeparatorLineHighlightColor = Color.TRANSPARENT;
    float dateCellHeight;
    int minWeekRows = 0;
    boolean onlyShowCurrentMonth = true;
    int otherDateTextColor = Color.GRAY;
    
    /**
     * calendar is the month being shown and changes while drawing; today is fixed when the view is
     * created and is not refreshed.
     */
    Calendar calendar = Calendar.getInstance();
    Calendar today = Calendar.getInstance();
}
