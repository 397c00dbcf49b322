/*
 * Draws followed and recommended games as a four-column grid of absolutely positioned children
 * inside one FrameLayout, with a header above each section and a footer below the last row.
 * layoutItems rebuilds every child from the two section lists and reuses detached views.
 * addSelectedGame and removeGame change the lists and slide the affected views, the recommended
 * header and the footer to their new places. Each child is tagged with its GameItem or
 * GameSection, so findViewWithTag locates it again. Because GameItem does not override equals,
 * that lookup matches by identity.
 */
package com.tencent.gamebible.game;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import java.util.ArrayList;
import java.util.LinkedList;

public class AddGameSortableView extends FrameLayout {
	/**
	 * Empty common type, so headers and games can share createItemView and view tags.
	 */
	static class SortableItem {

	}

	
	static class GameItem extends SortableItem {
		/**
		 * Set for recommended games: removeGame moves a pinned item to the other section but
		 * discards the view of an unpinned one.
		 */
		public boolean pinned;
		/**
		 * Cell rectangle in content coordinates, set by addSection and addSelectedGame; findItemAt
		 * skips items whose bounds are null or empty.
		 */
		Rect bounds;
		long gameId;
		String name;
		String iconUrl;
		/**
		 * Which section the item sits in; removeGame picks the source and target sections from it
		 * and flips it on a move.
		 */
		boolean selected = false;
		boolean dirty = false;

		public GameItem(boolean selected) {
			this.selected = selected;
		}

		public GameItem() {
		}
	}

	static class GameSection extends SortableItem {
		String title;
		String subtitle;
		ArrayList<GameItem> games = new ArrayList<GameItem>();

		public GameSection(String title) {
			this.title = title;
		}
	}

	/**
	 * Must stay declared before itemWidth. Field initializers run in order and itemWidth divides
	 * by this value, so declared after it, it would still be 0 and the division would throw.
	 */
	int columnCount = 4;
	GameItem pendingItem;
	View dragView;
	FrameLayout contentLayout;
	int itemHeight = DisplayUtils.dpToPx(112.0F);
	/**
	 * Each column is a quarter of the screen width, for example 270 px on a 1080 px wide screen.
	 */
	int itemWidth = InputMethodUtils.getScreenWidth(ComponentContext.getContext()) / columnCount;
	int headerHeight = DisplayUtils.dpToPx(42.0F);
	GameSection selectedSection = new GameSection("已添加");
	GameSection unselectedSection = new GameSection("推荐添加");
	/**
	 * Filled by layoutItems from the old children and emptied after the rebuild, so a view is
	 * reused only within one rebuild.
	 */
	LinkedList<View> recycledItemViews = new LinkedList<View>();
	LinkedList<View> recycledSectionViews = new LinkedList<View>();

	public AddGameSortableView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public AddGameSortableView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * A view built in code is not inflated, so onFinishInflate is called here to create
	 * contentLayout and its listeners; the XML constructors rely on the framework call instead.
	 */
	public AddGameSortableView(Context context) {
		super(context);
		onFinishInflate();
	}

	/**
	 * Copies the entries into the section and rebuilds all children.
	 */
	public void setSelectGames(ArrayList<GameItem> list) {
		selectedSection.games.clear();
		selectedSection.games.addAll(list);
		layoutItems();
	}

	/**
	 * Returns a copy in display order; changing it does not touch the section.
	 */
	public ArrayList<GameItem> getSelectGames() {
		ArrayList<GameItem> list = new ArrayList<GameItem>();
		list.addAll(selectedSection.games);
		return list;
	}
	public ArrayList<GameItem> getUnSelectGames() {
		ArrayList<GameItem> list = new ArrayList<GameItem>();
		list.addAll(unselectedSection.games);
		return list;
	}

	public void setUnSelectGames(ArrayList<GameItem> list) {
		unselectedSection.games.clear();
		unselectedSection.games.addAll(list);
		layoutItems();
	}

	public interface OnGameClickListener {
		public void onGameClick(GameItem item);
	}

	
	public void layoutItems() {
		// collect the current views so they can be reused
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			View item = contentLayout.getChildAt(i);
			if (item.getTag() instanceof GameItem) {
				recycledItemViews.add(item);
			} else if (item.getTag() instanceof GameSection) {
				recycledSectionViews.add(item);
			}
		}

		selectedSection.subtitle = "拖动可调整顺序";
		// Detaches every child, the footer included, without an immediate layout pass; the footer
		// is added back below.
		contentLayout.removeAllViewsInLayout();
		// The upper section and its header are always drawn, even with no games. The recommended
		// section is skipped when it is empty, and its header with it.
		int sectionEnd = addSection(selectedSection, 0);
		if (!unselectedSection.games.isEmpty()) {
			addSection(unselectedSection, sectionEnd);
		}
		// Pooled views that were not reused are dropped here.
		recycledItemViews.clear();
		recycledSectionViews.clear();

		if (footerView == null) {
			footerView = View.inflate(getContext(), R.layout.j9, null);
		}

		contentLayout.addView(footerView, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// After a rebuild the footer fades in at its place instead of sliding there.
		updateFooter(true);

	}

	/**
	 * Returns the first game whose non-empty bounds contain the point, or null.
	 */
	GameItem findItemAt(ArrayList<GameItem> items, int x, int y) {
		for (int i = 0; i < items.size(); i++) {
			GameItem gameItem = items.get(i);
			if (gameItem.bounds != null && !gameItem.bounds.isEmpty()
					&& gameItem.bounds.contains(x, y)) {
				return gameItem;
			}

		}

		return null;
	}

	View footerView;

	/**
	 * Appends a game to the upper section without a rebuild. Its new view goes straight to the
	 * next cell; index 5, for example, lands in column 1 of the second row. The footer and the
	 * recommended section then slide to their new places, which moves them only when a row was
	 * added.
	 */
	public void addSelectedGame(GameItem item) {
		selectedSection.games.add(item);
		item.selected = true;
		View view = createItemView(item);
		int[] pos;
		pos = computeItemPosition(0, 0, selectedSection.games.indexOf(item));
		item.bounds = new Rect(pos[0], pos[1], pos[0] + itemWidth, pos[1]
				+ itemHeight);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				itemWidth, itemHeight);
		params.leftMargin = pos[0];
		params.topMargin = pos[1];
		contentLayout.addView(view, params);
		updateFooter(false);
		
		layoutSection(unselectedSection, null, 0);

	}

	/**
	 * Applies a finished follow or unfollow to an item already in the grid; null is ignored.
	 */
	public void removeGame(GameItem item) {
		if (item == null) {
			return;
		}
		View itemView = contentLayout.findViewWithTag(item);
		GameSection sourceSection;
		GameSection targetSection;
		if (item.selected) {
			sourceSection = selectedSection;
			targetSection = unselectedSection;
		} else {
			sourceSection = unselectedSection;
			targetSection = selectedSection;
		}
		sourceSection.games.remove(item);
		
		// A pinned item is appended to the other section and switches state; an unpinned one
		// leaves both lists.
		if (item.pinned) { 
			targetSection.games.add(item);
			item.selected = !item.selected;
		}
		
		// Runs after the lists have changed, so the footer is placed from the new counts.
		updateFooter(false);

		// Passing the moving view excludes it from both passes; it gets its own animation below.
		layoutSection(sourceSection, itemView, 0);
		layoutSection(targetSection, itemView, 0);

		// 重新布局
		if (item.pinned) {
			// The target cell has offset 0 in the upper section. In the recommended section the
			// offset is the selected count, so its rows sit below all selected rows.
			int[] pos = computeItemPosition(
					targetSection == selectedSection ? 0 : selectedSection.games
							.size(), targetSection == selectedSection ? 0 : 1,
					targetSection.games.indexOf(item));
			animateToPosition(itemView, pos[0], pos[1]);
			// Rebinding swaps the selection mark to match the flipped state.
			bindItemView(item, itemView, true);
		} else {
			contentLayout.removeView(itemView);
		}

	}

	private void updateFooter(boolean justCreate) {
		if (footerView != null) {
			// Cell of the last recommended game. With none, the index is -1, and -1 / 4 truncates
			// to 0, which gives the top of the first row. With 3 selected and 5 recommended, the
			// cell top in dp is 42 + 112 + 42 + 112 = 308, so the footer goes at 420.
			int[] pos = computeItemPosition(selectedSection.games.size(), 1,
					unselectedSection.games.size() - 1);
			// below the last recommended row, or in place of the missing recommended header
			int y = pos[1]
					+ (unselectedSection.games.isEmpty() ? 			  
							contentLayout.findViewWithTag(unselectedSection) != null ? 0: -headerHeight
							: itemHeight);
			// Before the footer has been measured its height reads 0, so 68 dp is assumed.
			int footerHeight = footerView.getHeight() == 0 ? DisplayUtils.dpToPx(68): footerView.getHeight();
			
			int h2 = y + footerHeight;
			
			// The content frame is sized to end at the footer's bottom.
			contentLayout.getLayoutParams().height = h2;
			if (justCreate) {
				footerView.setY(y);
				footerView.setAlpha(0);
				footerView.animate().alpha(1).setDuration(200).start();
			} else {
				animateToPosition(footerView, 0, y);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Inflates the content frame into this view; SortDragListener receives touches and long
		// presses on it.
		View.inflate(getContext(), R.layout.jb, this);

		contentLayout = (FrameLayout) findViewById(R.id.a4d);
		SortDragListener listener = new SortDragListener(this);
		contentLayout.setOnTouchListener(listener);
		contentLayout.setOnLongClickListener(listener);
	}

	/**
	 * Returns null, and starts nothing, for a missing view or one already at the target.
	 */
	ViewPropertyAnimator animateToPosition(View view, float x, float y) {
		if (view != null && (view.getX() != x || view.getY() != y)) {

			// Game views get ReorderAnimationListener. Other views get null, which clears any
			// listener left on the view's shared animator by an earlier call.
			if (view.getTag() != null && view.getTag() instanceof GameItem) {
				return animateToPositionWithListener(view, x, y,
						new ReorderAnimationListener(this, view, x, y));
			}
			return animateToPositionWithListener(view, x, y, null);
		}
		return null;
	}

	ViewPropertyAnimator animateToPositionWithListener(View view, float x,
			float y, Animator.AnimatorListener listener) {
		ViewPropertyAnimator viewPropertyAnimator = view
				.animate()
				.x(x)
				.y(y)
				.setDuration(200)
				.setListener(listener);
		viewPropertyAnimator.start();
		return viewPropertyAnimator;
	}

	/**
	 * Slides the views of games startPos to endPos - 1 to their computed cells, skipping
	 * pendingGameView. For the recommended section the header also moves, to one header height
	 * above its first row.
	 */
	void layoutSectionRange(GameSection actionSection, View pendingGameView,
			int startPos, int endPos) {
		int sectionIndex = actionSection == selectedSection ? 0 : 1;
		int index = startPos;

		if (sectionIndex == 1) {
			int[] pos = computeItemPosition(selectedSection.games.size(),
					sectionIndex, 0);

			animateToPosition(contentLayout.findViewWithTag(actionSection), 0,
					pos[1] - headerHeight);
		}

		while (index < endPos) {
			int[] pos;
			GameItem item = actionSection.games.get(index);
			View itemView = contentLayout.findViewWithTag(item);
			if (itemView != pendingGameView) {
				pos = computeItemPosition(
						actionSection == unselectedSection ? selectedSection.games
								.size() : 0, sectionIndex, index);
				animateToPosition(itemView, pos[0], pos[1]);
			}
			index++;
		}
	}

	void layoutSection(GameSection action, View pendingGameView, int startPos) {
		layoutSectionRange(action, pendingGameView, startPos,
				action.games.size());
	}

	// rowOffset: number of selected games laid out above; sectionIndex: 0 selected, 1 recommended
	int[] computeItemPosition(int rowOffset, int sectionIndex, int gameIndex) {
		// Each section adds its own header height. A selected offset adds (rowOffset - 1) / 4 + 1
		// rows, which is rowOffset / 4 rounded up. With 5 selected games, recommended index 6
		// lands at x = 2 columns and y = 42 + 224 + 42 + 112 = 420 dp.
		int top = 0;
		if (sectionIndex == 0)
			top = 0;
		else
			top = headerHeight;

		if (rowOffset > 0) {
			top += itemHeight + (rowOffset - 1) / columnCount * itemHeight;
		}

		int x = (gameIndex % columnCount) * itemWidth;
		int y = top + headerHeight + (gameIndex / columnCount) * itemHeight;
		return new int[] { x, y };
	}

	/**
	 * Adds a header at top and the section's games in rows below it, recording each game's bounds.
	 * Returns the y just under the last row; with no games it returns headerHeight alone.
	 */
	private int addSection(GameSection section, int top) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, headerHeight);
		params.topMargin = top;


		View itemView = createItemView(section);

		contentLayout.addView(itemView, params);

		params = null;
		for (int i = 0; i < section.games.size(); i++) {
			params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
			params.topMargin = top + headerHeight + i / columnCount * itemHeight;
			params.leftMargin = (i % columnCount) * itemWidth;
			GameItem gameItem = section.games.get(i);
			gameItem.bounds = new Rect(params.leftMargin, params.topMargin,
					params.leftMargin + itemWidth, params.topMargin
							+ itemHeight);
			View itemview = createItemView(gameItem);

			contentLayout.addView(itemview, params);
		}

		return params == null ? 0 + headerHeight
				: params.topMargin + itemHeight + 0;
	}

	/**
	 * Takes a pooled view of the same kind if one is left, otherwise inflates one. The translation
	 * reset and the new tag make a reused view act like a new one.
	 */
	public View createItemView(SortableItem item) {
		View itemView;
		if (item instanceof GameSection) {
			itemView = recycledSectionViews.poll();
			if (itemView == null) {
				itemView = View.inflate(getContext(), R.layout.ja, null);
			}
			TextView tvName = (TextView) itemView.findViewById(R.id.ct);

			if (TextUtils.isEmpty(((GameSection) item).subtitle)) {
				tvName.setText(((GameSection) item).title);
			} else {

				// The subtitle follows four spaces and is drawn at 80 percent size in another
				// color; both spans start at the end of the title.
				SpannableString spanString = new SpannableString(
						((GameSection) item).title + "    "
								+ ((GameSection) item).subtitle);
				spanString.setSpan(new RelativeSizeSpan(0.8f),
						((GameSection) item).title.length(),
						spanString.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanString.setSpan(
						new ForegroundColorSpan(getResources().getColor(
								R.color.k)), ((GameSection) item).title
								.length(), spanString.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				tvName.setText(spanString);
			}
		} else {
			itemView = recycledItemViews.poll();
			if (itemView == null) {
				itemView = View.inflate(getContext(), R.layout.j_, null);
			}
			GameBibleAsyncImageView iconView = (GameBibleAsyncImageView) itemView
					.findViewById(R.id.cs);
			iconView.loadImage(((GameItem) item).iconUrl);

			TextView tvName = (TextView) itemView.findViewById(R.id.ny);
			tvName.setText(((GameItem) item).name);
			bindItemView((GameItem) item, itemView, true);
		}

		itemView.setDuplicateParentStateEnabled(false);
		itemView.setTranslationX(0);
		itemView.setTranslationY(0);
		itemView.setTag(item);
		return itemView;
	}

	/**
	 * Sets the selection mark from gameItem.selected only when selectEnabled is true, and gives
	 * the icon a transparent foreground.
	 */
	void bindItemView(GameItem gameItem, View itemView, boolean selectEnabled) {
		GameBibleAsyncImageView iconView = (GameBibleAsyncImageView) itemView
				.findViewById(R.id.cs);
		iconView.loadImage(gameItem.iconUrl);
		iconView.setForeground(new ColorDrawable(0));
		TextView tvName = (TextView) itemView.findViewById(R.id.ny);
		tvName.setText(gameItem.name);
		if (selectEnabled) {
			ImageView imgSelect = (ImageView) itemView
					.findViewById(R.id.a4c);
			if (gameItem.selected) {
				imgSelect.setImageResource(R.drawable.uv);
			} else {
				imgSelect
						.setImageResource(R.drawable.su);
			}
		}
	}

	/**
	 * Holds touch state only. No handler is defined here, so any concrete subclass must implement
	 * onClick, onLongClick and onTouch.
	 */
	abstract static class TouchListenerBase implements OnClickListener,
			OnLongClickListener, OnTouchListener {
		View touchedView;
		float downX;
		float downY;
		boolean moved = false;
		boolean pressEnabled = true;

	}

	OnGameClickListener clickCallback;

	public void setOnClickGameCallBack(OnGameClickListener listener) {
		this.clickCallback = listener;
	}

	/**
	 * Has no effect until layoutItems has created the footer; GameListCallback calls it after
	 * setSelectGames, which creates the footer.
	 */
	public void setFooterClickListener(OnClickListener listener) {
		if (footerView != null) {
			footerView.setOnClickListener(listener);
		}
	}

	public OnGameClickListener getOnClickGameCallBack() {
		return this.clickCallback;
	}

}
