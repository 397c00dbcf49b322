/*
 * Draws an optional drawable over a host view and turns taps on it into decor clicks. The host
 * forwards its draw and touch events to DecorableImpl, and the setters record state and invalidate
 * the view. Layout is lazy: changing the drawable, gravity or size marks the bounds dirty, and the
 * next draw recomputes alignment from the view's current size. The drawable is drawn and
 * hit-tested only while isOn holds and a drawable is set.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public interface Decorable {
	public class DecorableImpl implements Decorable {
		private View view;
		private Context context;
		private Decorable owner;

		private Drawable drawable;
		private boolean checked = false;
		private boolean selectedEnabled = false;

		// 1 centers the drawable, see computeHorizontalAlign/computeVerticalAlign
		private int gravity = 1;
		/**
		 * A value of zero or below means the drawable's intrinsic size is used instead.
		 */
		private int drawableWidth = -1;
		private int drawableHeight = -1;
		/**
		 * Offset from the view's top-left chosen by gravity and cached by updateBounds; the
		 * margins are added on top at draw and hit-test time.
		 */
		private int alignX;
		private int alignY;
		private int marginLeft;
		private int marginTop;
		private boolean boundsDirty = false;
		private boolean touchDown = false;
		private OnDecorClickListener clickListener;

		public DecorableImpl(View view, AttributeSet attrs) {
			this.view = view;
			context = view.getContext();
			// A host that implements Decorable becomes the object reported to click listeners
			// instead of this helper.
			if (view instanceof Decorable) {
				setOwner((Decorable) view);
			}
		}

		public void setChecked(boolean value) {
			if (checked != value) {
				checked = value;
				view.invalidate();
			}
		}

		public void setSelectedEnabled(boolean value) {
			if (selectedEnabled != value) {
				selectedEnabled = value;
				view.invalidate();
			}
		}

		public void setDrawable(Drawable drawable) {
			if (this.drawable != drawable) {
				this.drawable = drawable;
				boundsDirty = true;
				view.invalidate();
			}
		}

		public void setDrawableResource(int resId) {
			Resources res = context.getResources();
			Drawable d = res.getDrawable(resId);
			setDrawable(d);
		}

		public void setGravity(int value) {
			if (gravity != value) {
				gravity = value;
				boundsDirty = true;
				view.invalidate();
			}
		}

		/**
		 * Offsets do not dirty the bounds because they are added to the cached alignment on every
		 * use rather than stored in it.
		 */
		public void setOffset(int dx, int dy) {
			if (marginLeft != dx || marginTop != dy) {
				marginLeft = dx;
				marginTop = dy;
				view.invalidate();
			}
		}

		public void setSize(int width, int height) {
			if (drawableWidth != width || drawableHeight != height) {
				drawableWidth = width;
				drawableHeight = height;
				boundsDirty = true;
				view.invalidate();
			}
		}

		public boolean isOn() {
			return checked || (selectedEnabled && view.isSelected());
		}

		public void setClickListener(OnDecorClickListener listener) {
			clickListener = listener;
		}

		protected void setOwner(Decorable owner) {
			this.owner = owner;
		}

		/**
		 * A click counts only when both the down and the up land inside the drawable; an up or
		 * cancel anywhere else clears the pending press. Returns true only for events it consumes.
		 */
		public boolean onTouchEvent(MotionEvent event) {
			int action = event.getAction();
			if (hitTest(event)) {
				if (action == MotionEvent.ACTION_DOWN) {
					touchDown = true;
					return true;
				} else if (action == MotionEvent.ACTION_UP && touchDown) {
					notifyClick();
					touchDown = false;
					return true;
				}
			}
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_CANCEL) {
				touchDown = false;
			}
			return false;
		}

		public void draw(Canvas canvas) {
			if (boundsDirty) {
				updateBounds();
				boundsDirty = false;
			}
			if (!shouldDraw()) {
				return;
			}
			int dx = getDrawableLeft();
			int dy = getDrawableTop();
			if (dx != 0 || dy != 0) {
				canvas.translate(dx, dy);
			}
			drawable.draw(canvas);
		}

		public void updateBounds() {
			if (drawable == null) {
				return;
			}
			int w = view.getWidth();
			int h = view.getHeight();
			int dw = getDrawableWidth();
			int dh = getDrawableHeight();
			// Example: a view 100 wide, a drawable 20 wide and gravity 1 give alignX = (100 - 20)
			// / 2 = 40; gravity 3 gives 80.
			alignX = computeHorizontalAlign(w, dw, gravity);
			alignY = computeVerticalAlign(h, dh, gravity);
			// Bounds start at the origin, and the position is applied by translating the canvas in
			// draw.
			drawable.setBounds(0, 0, dw, dh);
		}

		private int getDrawableWidth() {
			return drawableWidth > 0 ? drawableWidth : drawable
					.getIntrinsicWidth();
		}

		private int getDrawableHeight() {
			return drawableHeight > 0 ? drawableHeight : drawable
					.getIntrinsicHeight();
		}

		private int getDrawableLeft() {
			return alignX + marginLeft;
		}

		private int getDrawableTop() {
			return alignY + marginTop;
		}

		private static int computeHorizontalAlign(int space, int width,
				int gravity) {
			int result = 0;
			// Codes 8 and 9 fall to the default here and so center horizontally, while 6 and 7
			// center vertically; codes 2 to 5 together pick the four corners.
			switch (gravity) {
			// left aligned
			case 2:
			case 5:
			case 6:
				result = 0;
				break;
			// right aligned
			case 3:
			case 4:
			case 7:
				result = space - width;
				break;
			default:
				result = (space - width) / 2;
				break;
			}
			return result;
		}

		private static int computeVerticalAlign(int space, int height,
				int gravity) {
			int result = 0;
			switch (gravity) {
			// top aligned
			case 2:
			case 3:
			case 8:
				result = 0;
				break;
			// bottom aligned
			case 4:
			case 5:
			case 9:
				result = space - height;
				break;
			default:
				result = (space - height) / 2;
				break;
			}
			return result;
		}

		private void notifyClick() {
			if (clickListener != null) {
				Decorable t = (owner != null ? owner : this);
				clickListener.onDecorClick(t);
			}
		}

		private boolean shouldDraw() {
			return isOn() && drawable != null;
		}

		private boolean hitTest(MotionEvent event) {
			if (!shouldDraw() || clickListener == null) {
				return false;
			}

			int x = (int) event.getX();
			int y = (int) event.getY();
			int left = getDrawableLeft();
			int right = left + getDrawableWidth();
			int top = getDrawableTop();
			int bottom = top + getDrawableHeight();
			// Edges are inclusive, so a touch exactly on the right or bottom border still counts.
			if (x >= left && x <= right && y >= top && y <= bottom) {
				return true;
			}
			return false;
		}

	}

	interface OnDecorClickListener {
		void onDecorClick(Decorable decorable);
	}

}
