/*
 * Lays a list of cells out in lines and draws them, and turns touches into cell clicks. onMeasure
 * calls layoutCells with the width it is offered. That splits text cells into one Segment per
 * line, keeps image cells whole and records each line's height, stopping at maxLines. onDraw lays
 * out again only when its width differs from layoutWidth, which relayout resets after setText,
 * setTextSize or setMaxLine. Touches map back through cellAt to a segment's source cell, so a link
 * split over lines is one target.
 */
package com.lanvevan.celltextview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * A text view made of cells (text, user names, links, face images). Cells are laid out in lines
 * that wrap at the view's width; a text cell may break across lines, an image cell is kept whole.
 * Tapping a clickable cell tells the cell click listener; a long click offers to copy the text.
 */
public class CellTextView extends View {
	static final String TAG = "CellTextView";

	/** Delayed press on a clickable cell: it is shown highlighted. */
	static final int EVENT_PRESS = 6;

	public interface OnCellClickListener {
		void onCellClick(TextCell cell, View view);

		/**
		 * Returns true when it handles the long click itself, instead of the copy dialog.
		 */
		boolean onCellLongClick(View view, CopyListener copyListener);
	}

	public interface CopyListener {
		void onCopy();

		void onCancel();
	}

	/**
	 * The part of a cell that stands on one line, and where.
	 */
	public static class Segment {
		/**
		 * source is the cell from the list given to setText. cell is what is drawn: the same
		 * object when the whole text fits on one line, else a piece holding only this line's text.
		 */
		public final TextCell source;
		public final TextCell cell;
		public final Rect position = new Rect();
		public int line;

		Segment(TextCell source, TextCell cell) {
			this.source = source;
			this.cell = cell;
		}
	}

	private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private ArrayList<TextCell> cells = new ArrayList<TextCell>();
	private ArrayList<Segment> segments = new ArrayList<Segment>();
	private ArrayList<Integer> lineHeights = new ArrayList<Integer>();
	/**
	 * -1 means there is no valid layout, which makes onDraw lay out again.
	 */
	private int layoutWidth = -1;
	private int textColor = Color.BLACK;
	private int linkColor = Color.BLUE;
	private int linkBackgroundColor = 0x330000FF;
	/**
	 * Integer.MAX_VALUE stands for no limit; setMaxLine maps 0 or less to it.
	 */
	private int maxLines = Integer.MAX_VALUE;
	private boolean overflowing;
	private int maxWidth = Integer.MAX_VALUE;
	private int lineSpacingExtra;
	private boolean canBreakInWord = true;
	private boolean cellClickable = true;
	private TextCell pressedCell;

	/**
	 * While true, onDraw paints the link background behind every segment, not only the pressed
	 * one.
	 */
	boolean copyMode;
	boolean delayedEventFired;
	TextCell touchedCell;
	OnCellClickListener longClickInterceptor;
	final CopyListener copyListener = new CopyCallback(this);
	private final InvalidateHandler handler = new InvalidateHandler(this);

	public CellTextView(Context context) {
		this(context, null);
	}

	public CellTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CellTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, CellTextViewResources.Styleable.CellTextView, defStyle, 0);
			paint.setTextSize(a.getDimension(CellTextViewResources.Styleable.CellTextView_android_textSize, paint.getTextSize()));
			textColor = a.getColor(CellTextViewResources.Styleable.CellTextView_android_textColor, textColor);
			maxWidth = a.getDimensionPixelSize(CellTextViewResources.Styleable.CellTextView_android_maxWidth, maxWidth);
			maxLines = a.getInt(CellTextViewResources.Styleable.CellTextView_android_maxLines, maxLines);
			// singleLine wins over maxLines, whatever order the attributes come in.
			if (a.getBoolean(CellTextViewResources.Styleable.CellTextView_android_singleLine, false))
				maxLines = 1;
			lineSpacingExtra = a.getDimensionPixelSize(CellTextViewResources.Styleable.CellTextView_android_lineSpacingExtra, 0);
			canBreakInWord = a.getBoolean(CellTextViewResources.Styleable.CellTextView_canBreakInWord, true);
			CharSequence text = a.getText(CellTextViewResources.Styleable.CellTextView_android_text);
			a.recycle();
			if (text != null)
				setText(text.toString());
		}
	}

	public void setText(String text) {
		ArrayList<TextCell> list = new ArrayList<TextCell>();
		// null or empty text gives no cells; otherwise the whole string is one plain cell of kind
		// 0, which cannot be clicked.
		if (text != null && text.length() > 0)
			list.add(new TextCell(0, text));
		setText(list);
	}

	public void setText(ArrayList<TextCell> cells) {
		this.cells = cells != null ? cells : new ArrayList<TextCell>();
		relayout();
	}

	public ArrayList<TextCell> getCells() {
		return cells;
	}

	public float getTextSize() {
		return paint.getTextSize();
	}

	/**
	 * The side of an image cell (a face) shown with text of the given size.
	 */
	public int cellSizeFor(float textSize) {
		// Rounded to whole pixels, so 14.6 gives 15.
		return Math.round(textSize);
	}

	/**
	 * The size in pixels.
	 */
	public void setTextSize(int size) {
		paint.setTextSize(size);
		relayout();
	}

	public void setTextColor(int color) {
		textColor = color;
		invalidate();
	}

	public void setTextColorLink(int color) {
		linkColor = color;
		invalidate();
	}

	/**
	 * The colour behind a pressed link (and behind all text while it is offered for copying).
	 */
	public void setTextColorLinkBackground(int color) {
		linkBackgroundColor = color;
		invalidate();
	}

	public void setMaxLine(int lines) {
		maxLines = lines > 0 ? lines : Integer.MAX_VALUE;
		relayout();
	}

	public void setCellClickable(boolean clickable) {
		cellClickable = clickable;
	}

	public void setOnCellClickListener(OnCellClickListener listener) {
		longClickInterceptor = listener;
	}

	/**
	 * Whether a long click offers to copy the text.
	 */
	public void setLongclickable(boolean longClickable) {
		setOnLongClickListener(longClickable ? new CellLongClickListener(this) : null);
		setLongClickable(longClickable);
	}

	/**
	 * The text of the cells that can be copied.
	 */
	public String getCopiedText() {
		StringBuilder sb = new StringBuilder();
		// Whole cells are read, not the laid-out pieces, so text past maxLines is copied too;
		// cells with null text add nothing.
		for (TextCell cell : cells) {
			if (cell.isSelectable() && cell.getText() != null)
				sb.append(cell.getText());
		}
		return sb.toString();
	}

	static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboard != null)
			clipboard.setPrimaryClip(ClipData.newPlainText(TAG, text));
	}

	private void relayout() {
		// Resetting layoutWidth makes onDraw lay out again if no measure pass runs first;
		// requestLayout lets the measured size follow the new content.
		layoutWidth = -1;
		requestLayout();
		invalidate();
	}

	public int getLineCount() {
		return lineHeights.size();
	}

	/**
	 * Whether the last layout left text out because of maxLines.
	 */
	public boolean isOverflowing() {
		return overflowing;
	}

	/**
	 * Lays the cells out in lines no wider than width.
	 */
	private void layoutCells(int width) {
		segments = new ArrayList<Segment>();
		lineHeights = new ArrayList<Integer>();
		layoutWidth = width;
		overflowing = false;
		int fontHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
		int x = 0, line = 0, lineHeight = fontHeight;
		for (TextCell cell : cells) {
			// Cells left once maxLines lines are filled are dropped, and the view reports
			// overflow.
			if (line >= maxLines) {
				overflowing = true;
				break;
			}
			String text = cell.getText();
			// Image cells, and cells without text, are placed whole. They move to a new line only
			// when the current one is not empty, so a cell wider than the line still takes a line
			// of its own.
			if (cell.getCellType() == 1 || text == null) {
				int w = (int) Math.ceil(cell.measureWidth(paint));
				if (x > 0 && x + w > width) {
					lineHeights.add(lineHeight);
					line++;
					x = 0;
					lineHeight = fontHeight;
					if (line >= maxLines) {
						overflowing = true;
						break;
					}
				}
				Segment s = new Segment(cell, cell);
				s.line = line;
				s.position.set(x, 0, x + w, 0);
				segments.add(s);
				x += w;
				lineHeight = Math.max(lineHeight, cell.measureHeight(paint));
				continue;
			}
			int start = 0;
			// Each pass either places one run that fits in the width left on the line, or ends a
			// line at a newline.
			while (start < text.length() && line < maxLines) {
				if (text.charAt(start) == '\n') {
					lineHeights.add(lineHeight);
					line++;
					x = 0;
					lineHeight = fontHeight;
					start++;
					continue;
				}
				int newline = text.indexOf('\n', start);
				int end = newline < 0 ? text.length() : newline;
				int count = paint.breakText(text, start, end, true, width - x, null);
				if (count < end - start && !canBreakInWord) {
					// When words must stay whole, the run is cut after the last space at or before
					// the cut point. With "hello world" and 8 characters fitting, the space at 5
					// gives count 6, so "hello " stays and "world" moves down. With no space after
					// start, the character cut stands.
					int space = text.lastIndexOf(' ', start + count);
					if (space > start)
						count = space + 1 - start;
				}
				// Nothing fits after earlier segments: close the line and retry the same text at x
				// = 0, consuming nothing.
				if (count <= 0 && x > 0) {
					lineHeights.add(lineHeight);
					line++;
					x = 0;
					lineHeight = fontHeight;
					continue;
				}
				// At the start of a line at least one character is placed even if it is wider than
				// the line, so the loop always advances.
				count = Math.max(count, 1);
				TextCell piece = (start == 0 && start + count == text.length()) ? cell : cell.piece(start, start + count);
				int w = (int) Math.ceil(paint.measureText(text, start, start + count));
				Segment s = new Segment(cell, piece);
				s.line = line;
				s.position.set(x, 0, x + w, 0);
				segments.add(s);
				x += w;
				start += count;
				// Text left before the newline or the end means the line is full, so the next run
				// starts a new line.
				if (start < end) {
					lineHeights.add(lineHeight);
					line++;
					x = 0;
					lineHeight = fontHeight;
				}
			}
			// Text cut off by the maxLines check in the loop condition marks the layout as
			// overflowing.
			if (start < text.length())
				overflowing = true;
		}
		if (line < maxLines && (x > 0 || lineHeights.isEmpty() && !segments.isEmpty()))
			lineHeights.add(lineHeight);
		int top = 0;
		for (int i = 0, si = 0; i < lineHeights.size(); i++) {
			int h = lineHeights.get(i);
			for (; si < segments.size() && segments.get(si).line == i; si++) {
				Rect p = segments.get(si).position;
				p.top = top;
				p.bottom = top + h;
			}
			top += h + lineSpacingExtra;
		}
	}

	private int contentHeight() {
		int h = 0;
		for (int lh : lineHeights)
			h += lh;
		// Spacing counts only between lines: heights 20 and 24 with spacing 4 give 48.
		return h + Math.max(0, lineHeights.size() - 1) * lineSpacingExtra;
	}

	private int contentWidth() {
		int w = 0;
		for (Segment s : segments)
			w = Math.max(w, s.position.right);
		return w;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		// An unspecified width is taken as very large, so only newlines and maxWidth break lines.
		int available = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : MeasureSpec.getSize(widthMeasureSpec);
		available = Math.min(available, maxWidth);
		int width = Math.max(0, available - getPaddingLeft() - getPaddingRight());
		layoutCells(width);
		// An exact spec keeps its width; otherwise the view shrinks to its widest line plus
		// padding.
		int measuredWidth = mode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
				: contentWidth() + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(measuredWidth, resolveSize(contentHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		if (width != layoutWidth)
			layoutCells(width);
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());
		Paint background = new Paint();
		background.setColor(linkBackgroundColor);
		for (Segment s : segments) {
			// A pressed cell is matched by source, so every line of a split link gets the
			// background.
			if (copyMode || (pressedCell != null && s.source == pressedCell))
				canvas.drawRect(s.position, background);
			s.cell.draw(canvas, paint, s.position.height(), s.position, textColor, linkColor);
		}
		canvas.restore();
	}

	/**
	 * The cell whose part is at a point in view coordinates, or null.
	 */
	TextCell cellAt(int x, int y) {
		x -= getPaddingLeft();
		y -= getPaddingTop();
		for (Segment s : segments) {
			// Returns the source cell, so any piece of a split cell hits the whole cell. Points in
			// the line spacing or past a line's end hit nothing.
			if (s.position.contains(x, y))
				return s.source;
		}
		return null;
	}

	void dispatchEvent(int event, int x, int y, int unused) {
		if (event == EVENT_PRESS) {
			pressedCell = cellAt(x, y);
			invalidate();
		}
	}

	void resetTouchState() {
		// Drops any pending press message, so a quick tap or a cancel never turns the highlight on
		// afterwards.
		handler.removeCallbacksAndMessages(null);
		touchedCell = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				TextCell cell = cellClickable ? cellAt(x, y) : null;
				delayedEventFired = false;
				// Only clickable cells start tracking. The highlight is delayed by the tap timeout
				// and shows only for a touch held that long.
				if (cell != null && cell.isClickable()) {
					touchedCell = cell;
					Message msg = handler.obtainMessage(EVENT_PRESS, x, y);
					handler.sendMessageDelayed(msg, ViewConfiguration.getTapTimeout());
				}
				break;
			}
			case MotionEvent.ACTION_UP: {
				TextCell cell = touchedCell;
				// A click needs the finger to lift over the same cell it went down on.
				boolean clicked = cell != null && cellAt(x, y) == cell;
				resetTouchState();
				pressedCell = null;
				invalidate();
				if (clicked && longClickInterceptor != null) {
					longClickInterceptor.onCellClick(cell, this);
					// Ends any pending long press, so a tap on a cell does not also fire the
					// long-click listener; the event is not passed to super.
					cancelLongPress();
					return true;
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
				resetTouchState();
				pressedCell = null;
				invalidate();
				break;
			default:
				break;
		}
		boolean handled = super.onTouchEvent(event);
		// After a down on a clickable cell, true keeps the rest of the gesture coming even if the
		// base view did not take it.
		return handled || touchedCell != null;
	}
}
