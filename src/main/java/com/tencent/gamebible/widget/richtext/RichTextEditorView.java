/*
 * Implements a rich text editor as a RecyclerView whose data rows are an ordered list of text and
 * image items, each drawn by a holder the nested adapter creates from the item's type (1 for
 * images, anything else for text). The view and its adapter share editing state: a cursor index
 * counted among data items (headers excluded), a font, an image width, optional horizontal
 * padding, and preview and editing flags, all of which each bind reads to style a row and decide
 * which row gets focus. Content enters through insertRichText, which can merge new text into the
 * text item before it or split the text item under the cursor around an inserted image, and then
 * rebinds every data row. Touch handling decides whether a gesture was a tap; a tap not above the
 * last visible row moves the cursor to the trailing text item and runs an ItemClickTask on
 * ThreadPool. Text and Image are Parcelable so the item list can be written to a Parcel.
 */
package com.tencent.gamebible.widget.richtext;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.recyclerView.HeaderRecyclerAdapter;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions count the header views first, so any data index (cursorPosition, insert
 * positions) must add getHeaderViewsCount() before it is used with RecyclerView lookups or
 * scrolling.
 */
public class RichTextEditorView extends RecyclerView implements View.OnLayoutChangeListener {
    protected RichTextAdapter richTextAdapter;
    /**
     * The text holder currently showing the hint; updateHint clears its hint and resets this field
     * once more than one item exists.
     */
    RichTextHolder focusedHolder;
    /**
     * Screen width minus this view's horizontal padding, computed once in init and used as the
     * default square image size.
     */
    private int editorWidth;
    private RichTextParser richTextParser;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used both for the 15 px tap check and for
     * the below-last-row test in onTapUp.
     */
    private float downX;
    private float downY;

    public static class FontProperty {
        public Typeface typeface;
        public int color;
        public float textSize;
        public float lineSpacing;

        /**
         * Lazily replaces a null typeface with Typeface.DEFAULT, which writes the field, so that
         * equals and hashCode can call getStyle without a null check.
         */
        public Typeface getTypeface() {
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
            return typeface;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null || !(o instanceof FontProperty)) {
                return false;
            }

            FontProperty fontProperty = (FontProperty) o;
            // Only the typeface style is compared, not the family, so two fonts with the same
            // style count as equal; sizes and spacing use exact float equality.
            return color == fontProperty.color && textSize == fontProperty.textSize
                    && getTypeface().getStyle() == fontProperty.getTypeface().getStyle() && lineSpacing == fontProperty.lineSpacing;
        }

        @Override
        public int hashCode() {
            // Uses only color and style, both of which equals also compares, so equal objects
            // always hash alike.
            return color + getTypeface().getStyle();
        }

        /**
         * Line spacing extra can only be read on API 16 and up; on older versions it stays 0.
         */
        public static FontProperty fromTextView(TextView textView) {
            FontProperty fontProperty = new FontProperty();
            fontProperty.typeface = textView.getTypeface();
            fontProperty.color = textView.getCurrentTextColor();
            fontProperty.textSize = textView.getTextSize();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                fontProperty.lineSpacing = textView.getLineSpacingExtra();
            }
            return fontProperty;
        }

        public static void applyTo(FontProperty fontProperty, TextView textView) {
            if (fontProperty == null || textView == null) {
                return;
            }

            textView.setTextColor(fontProperty.color);
            textView.setTypeface(fontProperty.typeface);
            // getTextSize returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontProperty.textSize);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                // Replaces only the extra spacing and keeps the view's own multiplier.
                textView.setLineSpacing(fontProperty.lineSpacing, textView.getLineSpacingMultiplier());
            }
        }
    }

    public static class ImageSize {
        public int width;
        public int height;
    }

    /**
     * Left and right padding applied to every data row on bind when set; each row keeps its own
     * top and bottom padding.
     */
    static class Padding {
        public int left;
        public int right;
    }

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so it only
     * receives adapter changes while the view is attached.
     */
    RecyclerView.AdapterDataObserver dataObserver = new RichTextDataObserver(this);

    public interface RichTextParser {
    }

    protected static final class RichTextAdapter extends HeaderRecyclerAdapter<RichTextHolder, AbsRichText> {
        protected FontProperty fontProperty;
        protected ImageSize imageSize;
        /**
         * Index among data items of the row that gets focus; bind and insertRichText clamp it into
         * range, since other code can leave it past the end.
         */
        public int cursorPosition;
        protected Padding padding;
        protected boolean inEditing = true;
        protected boolean previewMode = false;
        int maxInputLength = -1;
        boolean pendingFocus = false;
        /**
         * One filter array is shared by the Editable of every text row through
         * onBindDataViewHolder.
         */
        InputFilter[] inputFilters = new InputFilter[]{new TextLengthFilter(this, maxInputLength)};

        OnRichTextItemClickListener itemClickListener;

        public RichTextAdapter(Context context) {
            super(context);
        }

        @Override
        public int getDataItemViewType(int position) {
            // The view type is the item's getType, so Text rows report 0 and Image rows report 1.
            return getItem(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            RichTextHolder viewHolder;

            switch (viewType) {
                // Type 1 gets an image holder; any other type, including 0, gets a text holder.
                case 1:
                    viewHolder = new RichTextHolder.ImageHolder(getContext());
                    break;
                default:
                    viewHolder = new RichTextHolder.TextHolder(getContext());
                    break;
            }

            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder, parent));

            return viewHolder;
        }

        final void onItemChanged(int position) {
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            AbsRichText item = getItem(position);
            RichTextHolder holder = (RichTextHolder) viewHolder;

            // Only left and right are overridden; the row's current top and bottom padding are
            // reused.
            if (padding != null) {
                holder.itemView.setPadding(
                        padding.left
                        , holder.itemView.getPaddingTop()
                        , padding.right
                        , holder.itemView.getPaddingBottom());
            }

            if (item instanceof Image) {
                Image imageItem = (Image) item;
                // An image's width is overwritten from the shared ImageSize on every bind, so
                // setIsPreviewMode's width change takes effect when rows are rebound; height is
                // left as is.
                imageItem.width = imageSize.width;
            } else {
                FontProperty.applyTo(fontProperty, holder.getEditText());
            }

            // Rows are disabled in preview so they ignore clicks.
            holder.itemView.setEnabled(!previewMode);
            holder.editorModel = this;
            holder.bind(item);
            // Image holders may return no edit text, hence the null check before installing the
            // filters.
            if (holder.getEditText() != null) {
                holder.getEditText().getText().setFilters(inputFilters);
            }

            // Clamps the cursor into [0, count-1] before choosing focus; for example cursor 5 with
            // 3 items becomes 2, so exactly the last row is focused.
            if (!previewMode && inEditing) {
                if (cursorPosition < 0) {
                    cursorPosition = 0;
                } else if (cursorPosition >= getDataCount()) {
                    cursorPosition = getDataCount() - 1;
                }

                holder.setFocusState(position == cursorPosition);
            } else {
                holder.setFocusState(false);
            }
        }
    }

    public static interface OnRichTextItemClickListener {
        boolean onItemClick(int position, AbsRichText richText, RichTextEditorView richTextView);
    }

    /**
     * Leaving editing rebinds only the cursor row so it drops focus; entering editing rebinds
     * nothing, and focus returns on the next bind.
     */
    public void setInEditing(boolean inEditing) {
        if (inEditing == richTextAdapter.inEditing) {
            return;
        }

        richTextAdapter.inEditing = inEditing;

        if (!inEditing) {
            richTextAdapter.notifyItemRangeChanged(getHeaderViewsCount() + richTextAdapter.cursorPosition, 1);
        }
    }

    public boolean isInEditing() {
        return richTextAdapter.inEditing;
    }

    public void setIsPreviewMode(boolean previewMode) {
        if (previewMode == richTextAdapter.previewMode) {
            return;
        }

        richTextAdapter.previewMode = previewMode;

        // Both branches set the image width to screen width minus padding and horizontal margins;
        // for example a 1080 px screen with 24 px padding and 16 px margins on each side gives
        // 1080-48-32 = 1000.
        if (richTextAdapter.previewMode) {
            getImageSize().width = InputMethodUtils.getScreenWidth(getContext());
            getImageSize().width -= getPaddingLeft() + getPaddingRight();
            if (getLayoutParams() != null && getLayoutParams() instanceof MarginLayoutParams) {
                getImageSize().width -= ((MarginLayoutParams) getLayoutParams()).leftMargin
                        + ((MarginLayoutParams) getLayoutParams()).rightMargin;
            }
            onPreviewEntered();
        } else {
            getImageSize().width = InputMethodUtils.getScreenWidth(getContext());
            getImageSize().width -= getPaddingLeft() + getPaddingRight();
            if (getLayoutParams() != null && getLayoutParams() instanceof MarginLayoutParams) {
                getImageSize().width -= ((MarginLayoutParams) getLayoutParams()).leftMargin
                        + ((MarginLayoutParams) getLayoutParams()).rightMargin;
            }
            // Leaving preview appends an empty text item if the list is empty or ends in an image,
            // so there is always somewhere to type.
            ensureTrailingText();
        }

        // Rebinds every data row so enabled state, focus and image width follow the new mode.
        richTextAdapter.notifyItemRangeChanged(richTextAdapter.getHeaderCount(), richTextAdapter.getDataCount());
    }

    // Hook called after switching to preview mode; subclasses may override.
    protected void onPreviewEntered() {
    }

    public boolean isPreviewMode() {
        return richTextAdapter.previewMode;
    }

    public RichTextEditorView(Context context) {
        this(context, null);
    }

    public RichTextEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        editorWidth = InputMethodUtils.getScreenWidth(getContext());
        editorWidth -= getPaddingLeft() + getPaddingRight();
        // setAdapter must run first because the overridden setAdapter is what assigns
        // richTextAdapter, which the next lines write to.
        setAdapter(new RichTextAdapter(context));
        setLayoutManager(new LinearLayoutManager(context));

        // A throwaway TextView built from the same attributes turns the XML text styling into the
        // default FontProperty.
        TextView textView = new TextView(context, attrs, defStyle);
        richTextAdapter.fontProperty = FontProperty.fromTextView(textView);

        ImageSize imageSize = new ImageSize();
        // Images default to a square as wide as the editor.
        imageSize.height = imageSize.width = editorWidth;

        setImageSize(imageSize);

        // Without an item animator, inserts and rebinds appear at once rather than animating.
        setItemAnimator(null);

        // Keeps up to 8 recycled holders each for type 0 (text) and type 1 (image).
        getRecycledViewPool().setMaxRecycledViews(0, 8);
        getRecycledViewPool().setMaxRecycledViews(1, 8);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (richTextAdapter != null) {
            richTextAdapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (richTextAdapter != null) {
            richTextAdapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        updateHint();
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);

        // Only children whose holder is a HeaderRecyclerAdapter.ItemViewHolder get the layout
        // listener; removing it first prevents a second registration when a view is reattached.
        if (getChildViewHolder(child) instanceof HeaderRecyclerAdapter.ItemViewHolder) {
            child.removeOnLayoutChangeListener(this);
            child.addOnLayoutChangeListener(this);
        }

        updateHint();
    }

    // Shows the hint on the single text item while the editor holds at most one item.
    void updateHint() {
        try {
            // With zero or one data item the hint goes on the holder at the first data adapter
            // position, if that holder is a text holder and is laid out.
            if (richTextAdapter.getDataCount() <= 1) {
                RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(getHeaderViewsCount());

                if (viewHolder instanceof RichTextHolder.TextHolder) {
                    RichTextHolder.TextHolder textHolder = (RichTextHolder.TextHolder) viewHolder;
                    textHolder.getEditText().setHint(hint);
                    focusedHolder = textHolder;
                }
            } else {
                // With several items the hint is cleared from the holder that last showed it.
                if (focusedHolder != null) {
                    focusedHolder.getEditText().setHint(null);
                    focusedHolder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == 0) {
            if (!isPreviewMode() && isInEditing()) {
            }
        }
    }

    /**
     * Stretches a row that ends above the editor's bottom to fill the remaining height, or resets
     * it to wrap_content when it reaches past the bottom; for example with editor height 1200 and
     * row top 900 and height 100, remaining is 300 > 100, so the row becomes 300 tall. The early
     * returns stop this from looping once the row already fits.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ViewGroup.LayoutParams lp = null;

        if (bottom > getBottom()) {
            if (v.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return;
            }

            lp = v.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            int remaining = getHeight() - top;
            if (remaining <= v.getHeight()) {
                return;
            }

            lp = v.getLayoutParams();
            lp.height = remaining;
            // Bottom gravity keeps the content of a stretched LinearLayout row at its lower edge.
            if (v instanceof LinearLayout) {
                ((LinearLayout) v).setGravity(Gravity.BOTTOM);
            }
        }

        // The changed layout params are picked up through a task posted to the message queue
        // rather than inside this layout callback.
        post(new EditorRefreshTask(this));
    }

    public int getHeaderViewsCount() {
        return richTextAdapter.getHeaderCount();
    }

    public int getFirstVisiblePosition() {
        return ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
    }

    public int getLastVisiblePosition() {
        return ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
    }

    // Moves the cursor to the item at the position (counted in the items) and focuses its row.
    public void focusAt(int position) {
        richTextAdapter.cursorPosition = position;
        scrollToPosition(position + getHeaderViewsCount());
        // The holder is null if the row is not laid out yet after the scroll; in that case focus
        // comes later from bind, which reads cursorPosition.
        RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(position + getHeaderViewsCount());
        if (viewHolder instanceof RichTextHolder) {
            ((RichTextHolder) viewHolder).setFocusState(true);
        }
    }

    public void removeRichView(View child) {
        richTextAdapter.removeHeaderView(child);
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        // Any other adapter type is ignored, so richTextAdapter always holds the adapter that is
        // actually set.
        if (adapter == null || !(adapter instanceof RichTextAdapter)) {
            return;
        }

        richTextAdapter = (RichTextAdapter) adapter;
        super.setAdapter(adapter);
    }

    /* ----------------数据操作---------------- */

    public AbsRichText getCursorRichText() {
        try {
            // An out-of-range cursor or an empty list makes getItem throw, which is swallowed so
            // null is returned.
            return richTextAdapter.getItem(richTextAdapter.cursorPosition);
        } catch (Exception ignore) {
        }

        return null;
    }

    public View getCursorTextView() {
        try {
            // Returns null when the cursor row is not currently laid out.
            return getLayoutManager().findViewByPosition(richTextAdapter.cursorPosition + richTextAdapter.getHeaderCount());
        } catch (Exception ignore) {
        }

        return null;
    }

    public int getCursorPostion() {
        try {
            return richTextAdapter.cursorPosition;
        } catch (Exception ignore) {
        }

        return 0;
    }

    public void appendText(String text) {
        appendRichText(new Text(text));
    }

    public void insertText(String text, int position) {
        insertRichText(new Text(text), position);
    }

    public void appendImage(String imagePath) {
        appendRichText(new Image(imagePath));
    }

    public void insertImage(String imagePath, int position) {
        insertRichText(new Image(imagePath), position);
    }

    public void appendRichText(AbsRichText richText) {
        addRichText(richText, true);
    }

    public void appendRichTexts(List<AbsRichText> richTextList) {
        if (richTextList == null) {
            return;
        }
        for (int i = 0; i < richTextList.size(); i++) {
            appendRichText(richTextList.get(i));
        }
    }

    /**
     * Appends after the last data item; the scroll is skipped in preview, where insertRichText
     * returns -1.
     */
    public void addRichText(AbsRichText richText, boolean scrollToBottom) {
        int position = richTextAdapter.getDataCount();
        position = insertRichText(richText, position);

        if (scrollToBottom && !isPreviewMode()) {
            scrollToPosition(position + 1);
        }
    }

    /**
     * Returns the data index the item was inserted at or merged into, or -1 in preview, where
     * nothing changes.
     */
    public int insertRichText(AbsRichText ritText, int position) {
        if (isPreviewMode()) {
            return -1;
        }

        try {
            // Negative positions become 0; there is no upper clamp, so a position past the end is
            // handed to the adapter as is.
            position = position >= 0 ? position : 0;

            // Brings the cursor back into [0, count-1]; with an empty list it ends at 0.
            if (richTextAdapter.cursorPosition >= richTextAdapter.getDataCount()) {
                richTextAdapter.cursorPosition = richTextAdapter.getDataCount() - 1;
            }

            if (richTextAdapter.cursorPosition < 0) {
                richTextAdapter.cursorPosition = 0;
            }

            // A non-text item splits the text item under the cursor at the cursor.
            if (!(ritText instanceof Text) && richTextAdapter.getDataCount() > 0) {
                AbsRichText absRichText = richTextAdapter.getItem(richTextAdapter.cursorPosition);
                if (absRichText instanceof Text) {
                    String itemText = ((Text) absRichText).text;
                    int cursor = ((Text) absRichText).cursor;

                    // Caret at 0 puts the item before the cursor text, caret at the end puts it
                    // after, and a caret in the middle splits: for "hello" with caret 2 at cursor
                    // index 3, the item keeps "he", the image goes to 4, "llo" goes to 5, and 4 is
                    // returned while the cursor index stays unchanged.
                    if (cursor == 0) {
                        position = richTextAdapter.cursorPosition;
                    } else if (cursor == itemText.length()) {
                        position = richTextAdapter.cursorPosition + 1;
                    } else if (cursor > 0 && cursor < itemText.length()) {
                        position = richTextAdapter.cursorPosition + 1;

                        AbsRichText insertItem = null;

                        insertItem = new Text(itemText.substring(cursor, itemText.length()));

                        ((Text) absRichText).text = itemText.substring(0, cursor);
                        richTextAdapter.insert(ritText, position);
                        richTextAdapter.insert(insertItem, position + 1);

                        return position;
                    }
                }
            }

            // New text after a text item is merged into it instead of added: "a" plus "b" becomes
            // "a\nb", or just "b" if the previous text was empty, and the cursor moves to that
            // item. A non-text item after an empty text item is placed before it, at position-1,
            // and the cursor moves to the empty text, now at position.
            if (position > 0) {
                AbsRichText absRichText = richTextAdapter.getItem(position - 1);
                if (absRichText instanceof Text) {
                    if (ritText instanceof Text) {
                        if (TextUtils.isEmpty(((Text) absRichText).text)) {
                            ((Text) absRichText).text = ((Text) ritText).text;
                        } else {
                            ((Text) absRichText).text = ((Text) absRichText).text + "\n" + ((Text) ritText).text;
                        }

                        richTextAdapter.cursorPosition = position - 1;
                        return position;
                    } else if (TextUtils.isEmpty(((Text) absRichText).text)) {
                        richTextAdapter.insert(ritText, position - 1);
                        richTextAdapter.cursorPosition = position;
                        return position;
                    }
                }
            }

            richTextAdapter.insert(ritText, position);

            // After an image the cursor points at the following index, which may be past the end;
            // later binds clamp it.
            if (ritText instanceof Text) {
                richTextAdapter.cursorPosition = position;
            } else {
                richTextAdapter.cursorPosition = position + 1;
            }

            return position;
        } finally {
            // Runs on every return and exception inside the try, so all data rows are rebound
            // after any change; the preview return happens before the try and skips it.
            richTextAdapter.notifyItemRangeChanged(richTextAdapter.getHeaderCount(), richTextAdapter.getDataCount());
        }
    }

    public List<AbsRichText> getAllRichText() {
        // Returns a new list, but the items themselves are the adapter's objects, so changing them
        // changes the editor's content.
        List<AbsRichText> richTextList = new ArrayList<AbsRichText>();
        int count = richTextAdapter.getDataCount();
        for (int i = 0; i < count; i++) {
            richTextList.add(richTextAdapter.getItem(i));
        }

        return richTextList;
    }

    public List<Image> getAllImage() {
        List<Image> imageList = new ArrayList<Image>();

        int count = richTextAdapter.getDataCount();
        AbsRichText item;
        for (int i = 0; i < count; i++) {
            item = richTextAdapter.getItem(i);
            if (item instanceof Image) {
                imageList.add((Image) item);
            }
        }

        return imageList;
    }

    public RichTextParser getRichTextParser() {
        return richTextParser;
    }

    public void setRichTextParser(RichTextParser richTextParser) {
        this.richTextParser = richTextParser;
    }

    public OnRichTextItemClickListener getOnRichTextItemClickListener() {
        return richTextAdapter.itemClickListener;
    }

    public void setOnRichTextItemClickListener(OnRichTextItemClickListener itemClickListener) {
        richTextAdapter.itemClickListener = itemClickListener;
    }

    public void setFontProperty(FontProperty fontProperty) {
        // Null or an equal font (same color, size, style and spacing) is ignored, avoiding a full
        // rebind.
        if (fontProperty == null || fontProperty.equals(richTextAdapter.fontProperty)) {
            return;
        }

        richTextAdapter.fontProperty = fontProperty;
        richTextAdapter.notifyItemRangeChanged(richTextAdapter.getHeaderCount(), richTextAdapter.getDataCount());
    }

    public FontProperty getFontProperty() {
        return richTextAdapter.fontProperty;
    }

    public void setImageSize(ImageSize imageSize) {
        // The instance is stored, not copied, and setIsPreviewMode later changes its width in
        // place; nothing is rebound here.
        richTextAdapter.imageSize = imageSize;
    }

    public ImageSize getImageSize() {
        return richTextAdapter.imageSize;
    }

    /**
     * Default hint put on the lone text item by updateHint; setHint replaces it.
     */
    String hint = "\u5728\u8fd9\u91cc\u8f93\u5165\u95ee\u9898\u63cf\u8ff0";

    // A tap below the last item moves the cursor to the trailing text item and reports the click.
    private void onTapUp() {
        try {
            if (tapPending) {
                ensureTrailingText();

                // Acts only when a click listener is set and the down point is not above the
                // bottom of the last visible row.
                if (richTextAdapter.itemClickListener != null
                        && !(downY < getLayoutManager().findViewByPosition(getLastVisiblePosition()).getBottom())) {
                    int newCursor = richTextAdapter.getDataCount() - 1;
                    AbsRichText richText = richTextAdapter.getItem(newCursor);
                    // If the last item is not text, the current cursor item is reported instead.
                    if (richText.getType() != 0) {
                        newCursor = richTextAdapter.cursorPosition;
                        richText = getCursorRichText();
                    }

                    // The old and new cursor rows are both rebound so the old one loses focus and
                    // the new one gains it.
                    richTextAdapter.notifyItemChanged(richTextAdapter.cursorPosition + richTextAdapter.getHeaderCount());

                    richTextAdapter.cursorPosition = newCursor;

                    richTextAdapter.notifyItemChanged(richTextAdapter.cursorPosition + richTextAdapter.getHeaderCount());

                    ThreadPool.execute(new ItemClickTask(this, richText));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.downX = e.getRawX();
                this.downY = e.getRawY();
                // Every down gesture arms a tap unless the view is in preview.
                tapPending = !isPreviewMode();
                break;
            }

            case MotionEvent.ACTION_UP: {
                onTapUp();
                break;
            }

            case MotionEvent.ACTION_MOVE:
                // Moving more than 15 px on either axis from the down point turns the gesture into
                // a scroll and cancels the tap.
                if (Math.abs(e.getRawY() - this.downY) > 15
                        || Math.abs(e.getRawX() - this.downX) > 15) {
                    this.tapPending = false;
                }
                break;

        }

        // Every event is still passed to RecyclerView so scrolling keeps working; its result is
        // returned.
        return super.onTouchEvent(e);
    }

    /**
     * Set on ACTION_DOWN, cleared by movement, and read by onTapUp on ACTION_UP.
     */
    private boolean tapPending = true;

    // Makes sure the last item is a text item so that typing can continue after it.
    protected void ensureTrailingText() {
        try {
            // Appends an empty Text when the list is empty or ends in a non-text item; failures
            // are swallowed.
            if ((richTextAdapter.getDataCount() == 0)) {
                richTextAdapter.addItem(new Text());
            } else {
                AbsRichText absRichText = richTextAdapter.getItem(richTextAdapter.getDataCount() - 1);
                if (!(absRichText instanceof Text)) {
                    richTextAdapter.addItem(new Text());
                }
            }
        } catch (Exception ignore) {
        }
    }

    public void setHint(String hintText) {
        hint = hintText;

        // Only an empty list is refreshed right away; otherwise the new hint shows up when
        // updateHint next runs on a child attach or detach.
        if ((richTextAdapter.getDataCount() == 0)) {
            richTextAdapter.notifyDataSetChanged();
        }
    }

    public void setMaxInputLength(int length) {
        richTextAdapter.maxInputLength = length;
    }

    /**
     * cursor is the caret offset within text, which insertRichText reads to split the text around
     * an inserted image.
     */
    public static class Text extends AbsRichText {
        public static final Parcelable.Creator<Text> CREATOR = new TextCreator();
        public int cursor = 0;
        public String text = "";

        public Text() {
        }

        protected Text(Parcel parcel) {
            // Reads cursor and then text, which must stay in the same order as writeToParcel.
            cursor = parcel.readInt();
            text = parcel.readString();
        }

        public Text(String text) {
            this.text = text;
            // The caret starts at the end of the given text; with null text it stays at 0.
            if (text != null) {
                cursor = text.length();
            }
        }

        @Override
        public final int getType() {
            return 0;
        }

        @Override
        public String getContent() {
            // Null text is reported as an empty string.
            return text == null ? "" : text.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(cursor);
            parcel.writeString(text != null ? text.toString() : null);
        }
    }

    public static class Image extends AbsRichText {
        public static final Parcelable.Creator<Image> CREATOR = new ImageCreator();
        /**
         * The drawable is not written to the Parcel; only path, width, height and extra are, in
         * the order the Parcel constructor reads them.
         */
        private Drawable drawable;
        private String path;
        public int width;
        public int height;
        public int extra;

        public Image(String path) {
            this.path = path;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
            // Clearing the drawable keeps the old image from remaining attached to a new path.
            drawable = null;
        }

        @Override
        public final int getType() {
            return 1;
        }

        @Override
        public String getContent() {
            return getPath();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(path);
            parcel.writeInt(width);
            parcel.writeInt(height);
            parcel.writeInt(extra);
        }

        protected Image(Parcel parcel) {
            path = parcel.readString();
            width = parcel.readInt();
            height = parcel.readInt();
            extra = parcel.readInt();
        }
    }

    /**
     * getType must return 0 for text and 1 for images to match the holder choice in
     * onCreateDataViewHolder.
     */
    public abstract static class AbsRichText implements Parcelable {
        public abstract int getType();

        public abstract String getContent();
    }
}
