/*
 * View holders for the rich text editor's list: ImageHolder shows an image in a CursorImageView
 * whose hidden edit text receives keys typed beside the image, and TextHolder wraps an editable
 * field bound to a Text item. Both change state held by the shared adapter (editorModel): its item
 * list, cursorPosition and pendingFocus. bind fills a view from its item, setFocusState shows or
 * hides the caret, and touches, typing and delete keys move the cursor or merge, insert and remove
 * items before asking the adapter to rebind. Image heights follow the drawable's aspect ratio, are
 * recomputed when an asynchronous load ends, and a posted task then refreshes the rows from that
 * image down.
 */
package com.tencent.gamebible.widget.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.component.ui.widget.drawable.DrawableWrapper;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.lanvevan.qqface.FaceInputEditText;

import unnamed.AsyncImageHolder;

/**
 * Base holder whose item view reports key, touch and text events to the holder itself; the
 * before/on text hooks are empty, so subclasses act only in afterTextChanged.
 */
public abstract class RichTextHolder<V extends View, T extends RichTextEditorView.AbsRichText> extends RecyclerView.ViewHolder
        implements View.OnKeyListener, View.OnTouchListener, TextWatcher {
    /**
     * No constructor here sets this adapter, yet bind and every listener dereference it, so it
     * must be assigned before the holder is bound.
     */
    protected RichTextEditorView.RichTextAdapter editorModel;

    public abstract void bind(T t);

    public RichTextHolder(View itemView) {
        super(itemView);
    }

    /**
     * Default does nothing; subclasses toggle their caret and, for images, attach the input
     * listeners.
     */
    public void setFocusState(boolean hasFocus) {
    }

    public V getView() {
        return (V) this.itemView;
    }

    public FaceInputEditText getEditText() {
        return (FaceInputEditText) getView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Holder for one image item; its CursorImageView pairs an AsyncImageView with a hidden edit
     * text that takes characters and delete keys typed next to the image.
     */
    public static class ImageHolder extends RichTextHolder implements AsyncImageHolder.AsyncImageListener {
        RichTextEditorView.Image image;
        ImageView removeButton;

        @Override
        public void bind(RichTextEditorView.AbsRichText richText) {
            bind((RichTextEditorView.Image) richText);
        }

        @Override
        public View getView() {
            return getImageView();
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            try {
                // On release of delete: removes this image, moves cursorPosition back one and
                // rebuilds the whole list; errors are printed and the key is never consumed.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                    editorModel.remove(getImage());
                    editorModel.cursorPosition--;
                    editorModel.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void afterTextChanged(Editable s) {
            CursorImageView cursorView = (CursorImageView) this.itemView;
            // Detaching first means one change is handled per focus; setFocusState attaches the
            // watcher again when the image regains focus.
            cursorView.editText.removeTextChangedListener(this);
            if (cursorView.isCursorVisible2()) {
                // text typed beside an image goes into the neighbouring text item
                int index;
                // At the end, the target is the item after the image; otherwise it is the item
                // before it, clamped to 0. With getLayoutPosition() = 3 and one header, index is 3 at the end and
                // 1 at the start.
                if (cursorView.getCursorAtEndPosition()) {
                    index = getLayoutPosition() - editorModel.getHeaderCount() + 1;
                } else {
                    index = getLayoutPosition() - editorModel.getHeaderCount() - 1 < 0 ? 0 : getLayoutPosition() - editorModel.getHeaderCount() - 1;
                }
                RichTextEditorView.AbsRichText richText = null;
                if (index >= 0 && index < editorModel.getItemCount()) {
                    richText = editorModel.getItem(index);
                }
                // Typing "a" with the cursor after the image and "world" next gives "aworld" with
                // cursor 1; with the cursor before the image the text is appended to the previous
                // item, caret at its end.
                if (richText != null && richText instanceof RichTextEditorView.Text) {
                    RichTextEditorView.Text text = (RichTextEditorView.Text) richText;
                    if (cursorView.getCursorAtEndPosition()) {
                        text.text = s.toString() + text.text;
                        text.cursor = s.length();
                    } else {
                        text.text = text.text + s.toString();
                        text.cursor = text.text.length();
                    }
                    editorModel.cursorPosition = index;
                } else {
                    // No neighbouring text: with the cursor before the image the index becomes the
                    // image's own, so the new Text lands ahead of it, e.g. an image at item 0 gets
                    // the new text at 0.
                    RichTextEditorView.Text text = new RichTextEditorView.Text(s.toString());
                    if (!cursorView.getCursorAtEndPosition()) {
                        index = getLayoutPosition() - editorModel.getHeaderCount();
                    }
                    editorModel.cursorPosition = index;
                    editorModel.insert(text, index);
                }
                // pendingFocus makes the data observer focus the item at cursorPosition when
                // notifyDataSetChanged reports the change.
                cursorView.setCursorVisible(false);
                editorModel.pendingFocus = true;
                editorModel.notifyDataSetChanged();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A release over the image puts the cursor on this item, after the image when the raw
            // x exceeds half the view's width and before it otherwise.
            if (event.getAction() == MotionEvent.ACTION_UP && getImageView() != null) {
                CursorImageView cursorView = (CursorImageView) this.itemView;
                editorModel.cursorPosition = getLayoutPosition() - editorModel.getHeaderCount();
                cursorView.setCursorAtEndPosition(event.getRawX() > cursorView.getWidth() / 2.0F);
                // Rebinds all item rows, then opens the keyboard on the hidden edit text so typing
                // reaches afterTextChanged; false lets the touch continue.
                editorModel.notifyItemRangeChanged(editorModel.getHeaderCount(), editorModel.getItemCount());
                InputMethodUtils.showSoftInput(cursorView.getContext(), cursorView.editText);
            }
            return false;
        }

        public ImageHolder(Context context) {
            super(new CursorImageView(context));
            getImageView().setAsyncImageListener(this);
            ((CursorImageView) itemView).editText.setOnTouchListener(this);
            getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The remove button is overlaid at the right edge with 10dp padding and deletes the
            // image through ImageRemoveListener.
            removeButton = new ImageView(context);
            getImageView().setForeground(0);
            removeButton.setImageResource(R.drawable.uw);
            int padding = DisplayUtils.dpToPx(10.0F);
            removeButton.setPadding(padding, padding, padding, padding);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            ((CursorImageView) itemView).addView(removeButton, params);
            removeButton.setOnClickListener(new ImageRemoveListener(this));
        }

        public AsyncImageView getImageView() {
            return ((CursorImageView) itemView).imageView;
        }

        @Override
        public FaceInputEditText getEditText() {
            return ((CursorImageView) itemView).editText;
        }

        @Override
        public void onLoadStart(AsyncImageHolder holder) {
        }

        @Override
        public void onLoadSuccess(AsyncImageHolder holder) {
            // Success and failure both recompute the height from whatever drawable the view holds
            // once loading ends.
            resizeImage(getImageView());
        }

        @Override
        public void onLoadFail(AsyncImageHolder holder) {
            resizeImage(getImageView());
        }

        public RichTextEditorView.Image getImage() {
            return image;
        }

        @Override
        public void setFocusState(boolean hasFocus) {
            CursorImageView cursorView = (CursorImageView) this.itemView;
            cursorView.setCursorVisible(hasFocus);
            // The edit text is cleared before the watcher is re-added, so clearing leftover
            // characters cannot trigger afterTextChanged.
            cursorView.editText.removeTextChangedListener(this);
            if (hasFocus) {
                cursorView.editText.setText("");
                cursorView.editText.addTextChangedListener(this);
                cursorView.editText.setOnKeyListener(this);
            }
        }

        public void bind(RichTextEditorView.Image image) {
            this.image = image;
            AsyncImageView imageView = getImageView();
            // Preview mode drops the 15dp margin and the image touch listener, so images cannot
            // take the cursor there.
            int margin = editorModel.previewMode ? 0 : InputMethodUtils.dpToPx(15.0F, getImageView().getContext());
            if (editorModel.previewMode) {
                ((CursorImageView) itemView).imageView.setOnTouchListener(null);
            } else {
                ((CursorImageView) itemView).imageView.setOnTouchListener(this);
            }
            // An Image width of 1080 with a 45px margin and no padding gives an image view 1035
            // wide, while the row spans the full 1080.
            int width = image.width - margin - itemView.getPaddingLeft() - itemView.getPaddingRight();
            boolean widthChanged = imageView.getLayoutParams().width != width;
            imageView.getLayoutParams().width = width;
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(image.width, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                itemView.getLayoutParams().width = image.width;
            }
            // Items without a path show the drawable held by the Image; others load asynchronously
            // from the path.
            if (TextUtils.isEmpty(image.getPath())) {
                imageView.setImageDrawable(image.getDrawable());
            } else {
                imageView.setAsyncImage(image.getPath());
            }
            int height = computeImageHeight(imageView, width);
            // Heights are set and rows refreshed only when the size differs, so the rebind caused
            // by that refresh does not post again for an unchanged image.
            if (height != imageView.getLayoutParams().height || widthChanged) {
                itemView.getLayoutParams().height = height;
                imageView.getLayoutParams().height = height;
                ThreadPool.post(new ImageResizeTask(this));
            }
        }

        /**
         * Called when loading ends; an unlaid view (width 0) gives a computed height of 0, which
         * falls back to 100dp.
         */
        void resizeImage(ImageView view) {
            if (view != null && getImage() != null) {
                int height = computeImageHeight(view, view.getWidth());
                itemView.getLayoutParams().height = height;
                view.getLayoutParams().height = height;
                ThreadPool.post(new ImageRefreshTask(this));
            }
        }

        /**
         * Height that keeps the drawable's aspect ratio at the view's width
         * (or the given width while the view is not laid out), 100dp as fallback.
         */
        public static int computeImageHeight(ImageView view, int defaultWidth) {
            int height;
            if (view == null) {
                // With no view the result is -1, the value of LayoutParams.MATCH_PARENT.
                height = -1;
            } else {
                Drawable drawable = view.getDrawable();
                if (drawable instanceof DrawableWrapper
                        && ((DrawableWrapper) drawable).getWrappedDrawable() != null) {
                    drawable = ((DrawableWrapper) drawable).getWrappedDrawable();
                }
                if (drawable != null && drawable.getIntrinsicWidth() > 0) {
                    int viewWidth = view.getWidth();
                    int width = viewWidth != 0 ? viewWidth : defaultWidth;
                    // Integer math: a 600x400 drawable at width 900 gives 400*900/600 = 600.
                    height = drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth();
                    if (height <= 0) {
                        height = InputMethodUtils.dpToPx(100.0F, view.getContext());
                    }
                } else {
                    height = InputMethodUtils.dpToPx(100.0F, view.getContext());
                }
            }
            return height;
        }
    }

    /**
     * Holder for a text item; every edit in the field is written straight back into the bound
     * Text.
     */
    public static class TextHolder extends RichTextHolder<FriendlyEditText, RichTextEditorView.Text> {
        RichTextEditorView.Text text;

        public TextHolder(Context context) {
            // Below Lollipop a different layout resource is inflated; either way the row is
            // transparent and spans the parent's width.
            super(View.inflate(context, Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? R.layout.du : R.layout.dt, null));
            getView().setBackgroundColor(0);
            getView().setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        public RichTextEditorView.Text getTextItem() {
            return text;
        }

        @Override
        public void bind(RichTextEditorView.Text text) {
            this.text = text;
            FriendlyEditText editText = getView();
            // Watchers are cleared before setText and this one added after it, so loading the text
            // neither fires the watcher nor keeps watchers from an earlier binding; the caret then
            // goes to the end.
            editText.removeAllTextChangedListeners();
            editText.setText(text.text);
            editText.addTextChangedListener(this);
            editText.setOnTouchListener(this);
            editText.setOnKeyListener(this);
            editText.setSelection(editText.getText().length());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only while the caret is hidden: the field takes focus, this item becomes the
            // cursor position and TextFocusTask is posted to run after this event.
            if (event.getAction() == MotionEvent.ACTION_UP && getView() != null && !getView().isCursorVisible()) {
                getView().requestFocus();
                getView().setCursorVisible(true);
                editorModel.cursorPosition = getLayoutPosition() - editorModel.getHeaderCount();
                getView().postDelayed(new TextFocusTask(this), 0L);
            }
            return false;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both text and cursor of the item follow the field on each edit.
            getTextItem().text = s.toString();
            getTextItem().cursor = getView().getSelectionEnd();
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            try {
                // Delete on key press is handled only when the field is empty or the caret is at
                // its start; returning false never blocks the field's own deletion.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && (TextUtils.isEmpty(text.text) || getView().getSelectionStart() <= 0)) {
                    int position = getLayoutPosition() - this.editorModel.getHeaderCount();
                    // cursorPosition drops by one either way: it stays on this text when a
                    // preceding image is removed, and moves to the previous text when this item is
                    // removed instead.
                    if (position > 0) {
                        position--;
                        RichTextEditorView.AbsRichText previous = this.editorModel.getItem(position);
                        this.editorModel.cursorPosition--;
                        if (!(previous instanceof RichTextEditorView.Text)) {
                            this.editorModel.remove(previous);
                        } else {
                            this.editorModel.remove(getTextItem());
                        }
                        this.editorModel.notifyItemRangeChanged(this.editorModel.getHeaderCount(), this.editorModel.getItemCount());
                    } else if (getTextItem().text.length() == 0 && position < this.editorModel.getItemCount()) {
                        // First and empty item followed by text: this item is removed, the next
                        // one slides to index 0 with its caret at 0, and rows are rebound.
                        if (position == 0 && this.editorModel.getItem(position + 1) instanceof RichTextEditorView.Text) {
                            position++;
                            RichTextEditorView.AbsRichText next = this.editorModel.getItem(position);
                            this.editorModel.cursorPosition = 0;
                            if (!(next instanceof RichTextEditorView.Text)) {
                                this.editorModel.remove(next);
                            } else {
                                this.editorModel.remove(getTextItem());
                                ((RichTextEditorView.Text) next).cursor = 0;
                            }
                            this.editorModel.notifyItemRangeChanged(this.editorModel.getHeaderCount(), this.editorModel.getItemCount());
                        }
                    } else {
                        // Otherwise, e.g. a first item holding text with the caret at 0, only a
                        // leading image span is deleted.
                        deleteLeadingImageSpan(getView().getText());
                    }
                }
            } catch (Exception e) {
                // ignored
            }
            return false;
        }

        /** Removes an image span sitting at the very start of the text. */
        static boolean deleteLeadingImageSpan(Editable editable) {
            // Only spans overlapping the first 10 characters are fetched, and the first one
            // returned is deleted up to its end if it starts at 0.
            ImageSpan[] spans = editable.getSpans(0, Math.min(10, editable.length()), ImageSpan.class);
            if (spans != null && spans.length > 0) {
                ImageSpan span = spans[0];
                if (editable.getSpanStart(span) == 0) {
                    editable.delete(0, editable.getSpanEnd(span));
                    return true;
                }
            }
            return false;
        }

        @Override
        public void setFocusState(boolean hasFocus) {
            if (getView() != null) {
                getView().setCursorVisible(hasFocus);
                if (hasFocus) {
                    getView().requestFocus();
                    // -1 means no saved caret, so focus goes to the end ("hello" gets 5); a saved
                    // caret is clamped to the text length, and losing focus resets it to -1.
                    if (getTextItem().cursor == -1) {
                        getTextItem().cursor = getTextItem().text.length();
                    }
                    getView().setSelection(Math.min(getTextItem().cursor, getTextItem().text.length()));
                } else {
                    getTextItem().cursor = -1;
                    getView().clearFocus();
                }
            }
        }
    }
}
