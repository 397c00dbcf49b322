/*
 * Lets the user drag a picture container up to open it or down to close it, by touching either its
 * grid or its header view. onTouch passes each event to onGridTouch or onHeaderTouch. Both share
 * one set of state: downRawY, isDragging, orientation, the dragOffset field and containerResized.
 * During a move they scroll the container and darken the photo background in proportion to the
 * scroll. On release they call expand or collapse, whose ValueAnimator listeners go on scrolling
 * the container and, once the animation ends, call applyOpenState to set the layout height. All
 * sizes are read once, in the constructor.
 */
package com.tencent.gamebible.picture.view;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

import unnamed.Logger2;

/**
 * 图片浏览界面的下拉和上推事件的监听，包括对两个方向的滑动手势的处理
 */
public class PictureDragHandler implements View.OnTouchListener
{
	//拖拽方向
	private static final int ORIENTATION_UP = 1;
	private static final int ORIENTATION_DOWN = 2;

	/**
	 * Current vertical scroll of the container in pixels: 0 means closed and maxDragOffset means
	 * open. Moves overwrite it, and expand or collapse set it to their target as soon as the
	 * animation starts.
	 */
	int dragOffset = 0;
	
	//展开后图片容器的高度
	private int maxContentHeight;
	
	//内容收起时的高度
	private int minContentHeight;
	
	/**图片容器的最大滑动距离*/
	private int maxDragOffset;
	
	/**表示要曝光或者隐藏缩略图的临界距离*/
	private int dragThreshold;	
	
	/** 整体容器View*/
	View container;	
	GridView gridView;
		
	/**按下点的RawY坐标，-1表示无按下事件*/
	public int downRawY = -1;
	
	/**是否正在拖拽推动中*/
	private boolean isDragging = false;
	
	/**
	 * Raw Y at which a downward grid drag started, that is, the first move seen once the grid was
	 * at its top, or -1 if there is none.
	 */
	private int dragDownStart = -1;
	
	/**true-已展开，false-已收起*/
	private boolean isOpen = false;
	/**
	 * Direction of the latest non-zero move, which decides how the scroll is computed and which
	 * release rule applies.
	 */
	private int orientation = ORIENTATION_UP;
	public int touchDownY;  //按下点的Y坐标
	
	private View headerView;
	View.OnClickListener clickListener;
	private PhotoView photoView;
	
	/**
	 * Makes sure applyContainerHeight runs only once per gesture. It is reset on up or cancel.
	 */
	boolean containerResized = false;
	
	/**
	 * Example: a 1000 px container with a 300 px grid at density 3 (48 dp = 144 px) gives
	 * maxDragOffset 556 and maxContentHeight 1556, and the threshold is 40 dp = 120 px. The views
	 * must already be laid out, since getHeight returns 0 before layout.
	 */
	public PictureDragHandler(View container)
	{
		// initialize parameters
		this.dragThreshold = DisplayUtils.dpToPx(ComponentContext.getContext(), 40f);
		clickListener = new CollapseClickListener (this);
		this.container = container;
		this.gridView = (GridView) container.findViewById(R.id.a3n);
		this.headerView = container.findViewById(R.id.a_d);
		this.photoView =  (PhotoView) container.findViewById(R.id.a_c);
		
		minContentHeight = container.getHeight();
		
		//图片容器顶部在上滑时要留出48dp的区域
		maxDragOffset = minContentHeight - gridView.getHeight() - DisplayUtils.dpToPx(container.getContext(), 48f);
		maxContentHeight = minContentHeight + maxDragOffset;
				
		// Sets the layout height to the height just measured and schedules a grid refresh.
		applyOpenState(false);
		
		// Because onTouch returns false unless a drag happened, a plain tap on the header still
		// reaches its onClick and collapses the picture, while a drag returns true and suppresses
		// the click.
		gridView.setOnTouchListener(this);
		headerView.setOnTouchListener(this);
		headerView.setOnClickListener(clickListener);
		Logger2.log("maxContentHeight:",maxContentHeight," minContentHeigth:",minContentHeight," maxDragOffset:",maxDragOffset);
	}
	
	
	/**
	 * Touches on any view other than the grid or the header are not consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		if (v == gridView) {
			handled = onGridTouch(v, event);
		} else if (v == headerView) {
			handled = onHeaderTouch(v, event);
		}
		return handled;
	}
	
	/**
	 * Uses raw screen Y only. Any non-zero vertical move on the header starts a drag, in either
	 * direction.
	 */
	private boolean onHeaderTouch(View v, MotionEvent event)
	{
		// 是否处理完成 
		boolean handled = false;
		final int currentY = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Logger2.log("event ACTION_DOWN", "y:", currentY);
			downRawY = currentY;
			break;
		case MotionEvent.ACTION_MOVE:
			// 记录最初的按下位置
			if (downRawY == -1) {
				downRawY = currentY;
				Logger2.log("event AACTION_DOWN \u6ca1\u6709\u56de\u8c03ACTION_DOWN\u4e8b\u4ef6\uff0cdownRawY=", downRawY);
				handled = true;
				return handled;
			}
			
			// A positive value means the finger moved down.
			int move = currentY - downRawY;
			
			StringBuilder sb = new StringBuilder();
			if (downRawY != -1) {
				
				int moveAbs = Math.abs(move);
				// A move that returns to the start point changes no state and is not consumed.
				if (moveAbs == 0)
					return false;
				else{
					if (move > 0) 
					{
						isDragging = true;
						orientation = ORIENTATION_DOWN;
					}
					else if (move < 0)
					{
						isDragging = true;
						orientation = ORIENTATION_UP;		
					}
				}
				
				if(!containerResized)
				{
					applyContainerHeight(orientation);
					containerResized = true;
				}
				
				sb.append(" dragOffset=").append(move);
				sb.append(" Y=").append(currentY).append(" DownY=").append(downRawY);
				sb.append(" RawY=" + currentY);
				sb.append(" orientation:").append(orientation == ORIENTATION_DOWN ? "DOWN" : "UP");
				sb.append(" maxDragOffset:" + maxDragOffset);
				sb.append(" isOpen:" + isOpen);
				
				if (isDragging) {
					
					int scrollToY;

					switch(orientation)
					{
						// Upward: the distance moved becomes the scroll, capped at maxDragOffset,
						// and an open container stays pinned there. Example with max 556 while
						// closed: a move of -200 scrolls to 200, and -700 scrolls to 556.
						case ORIENTATION_UP:
					
							move = Math.abs(move);
							if(isOpen)
								move = maxDragOffset;
							scrollToY = 0 + move;
							//不能大于最大值
							scrollToY = Math.min(scrollToY, maxDragOffset);
							
							sb.append(" scrollToY=" + scrollToY);
							break;
						// Downward: when open, the scroll is max minus the move, so a 100 px move
						// from 556 gives 456. When closed, it is the previous offset minus the
						// move. Both are floored at 0.
						default:
							if(isOpen)
							{
								scrollToY = maxDragOffset - move;
							}
							else
							{
								scrollToY = dragOffset - move;
							}
							
							if (scrollToY < 0)
								scrollToY = 0;	
							
							sb.append(" scrollToY=" + scrollToY);
					}
					
					
					
					// Stores the scroll so the release decision and the animations start from
					// where the finger left the container.
					dragOffset = scrollToY;
					container.scrollTo(0, scrollToY);
					updateBackgroundAlpha(scrollToY);
					handled = true;
				}
				else
				{
					handled = isDragging;
				}
				
				Logger2.log("event ACTION_MOVE","isDragging:",isDragging, sb.toString());	
			}
			
			break;

		// On release, an upward drag opens if the scroll passed the threshold (200 > 120 opens,
		// 100 closes). A downward drag closes only if it is more than the threshold away from
		// fully open: 456 is 100 px away, so it reopens, while 300 is 256 px away, so it closes.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isDragging) {
				if(ORIENTATION_UP == orientation)
				{	
					if(dragOffset > dragThreshold)
					{
						expand() ;
					}
					else
					{
						collapse();
					}
				}
				else
				{
					//此时需要计算从当前位置到最底部的差距
					if(maxDragOffset - dragOffset > dragThreshold)
					{
						collapse();
					}
					else
					{
						expand() ;
					}
				}
			}
			// Clearing these fields ends the gesture, so the next touch starts fresh. The returned
			// value is whether a drag took place.
			containerResized = false;
			handled = isDragging;
			isDragging = false;
			dragDownStart = -1;
			downRawY = -1;
			break;
		}

		return handled;
	}

	/**
	 * A downward drag starts only once the grid is scrolled to its top. An upward drag starts only
	 * when the finger is above the grid's top edge (local Y < 0) or a drag is already running.
	 * Otherwise the grid scrolls its own content.
	 */
	private boolean onGridTouch(View v, MotionEvent event) {
		boolean handled = false;
		//相对gridview的Y坐标
		final int currentY = (int) event.getY();
		final int currentRawY = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Logger2.log("event ACTION_DOWN", "getRawY:", currentRawY);
			downRawY = currentRawY;
			touchDownY = currentY;
			break;
		case MotionEvent.ACTION_MOVE:
			// 记录最初的按下位置
			if (downRawY == -1) {
				downRawY = currentRawY;
				touchDownY = currentY;
				Logger2.log("event AACTION_DOWN \u6ca1\u6709\u56de\u8c03ACTION_DOWN\u4e8b\u4ef6\uff0cdownRawY=", downRawY);
				// Unlike the header, a missed ACTION_DOWN here is recorded but not consumed, so
				// the grid still receives the move.
				return handled;
			}

			int fingureMoveOffset = currentRawY - downRawY;
			
			StringBuilder sb = new StringBuilder();
			sb.append(" touchRawY=").append(currentRawY).append(" DownRawY=").append(downRawY);
			sb.append(" touchY:" +currentY).append(" DownY:" +touchDownY);
			sb.append(" fingureMoveOffset=").append(fingureMoveOffset);
			
			// This local variable shadows the field. The field, this.dragOffset, still holds the
			// container's last scroll.
			int dragOffset = 0;
			if (downRawY != -1) {
				
				//如果没有位移，退出
				if (fingureMoveOffset == 0) {
					return handled;
				}
				else{
					// The distance is measured from where the grid reached its top, not from the
					// down point, so content scrolling before that point is not counted. Example:
					// dragDownStart 800 and current 900 give 100.
					if (fingureMoveOffset > 0) {
						if(isGridAtTop())
						{
							isDragging = true;
							orientation = ORIENTATION_DOWN;
							if (dragDownStart == -1)
								dragDownStart = currentRawY;
							dragOffset = currentRawY - dragDownStart;
						}
						
					} else if (fingureMoveOffset < 0) 
					{
						//正摸Y坐标，在grid顶部的下面，则算作是无效区域，不拦截，让grid响应
						if(currentY >= 0 && !isDragging)
						{
							if (currentY > 0)
								sb.append("touchY>0");
						}
						else
						{
							// The down Y plus the move, clamped to 0 or less and later made
							// positive, becomes the scroll. Example: touchDownY 50 with a move of
							// -250 gives -200, so the container scrolls to 200.
							isDragging = true;
							orientation = ORIENTATION_UP;		
							dragOffset = touchDownY + fingureMoveOffset;	
							
							if(dragOffset > 0)
							{
								dragOffset = 0;
							}
							sb.append(" touchY<0");
						}
					}
				}
				
				sb.append(" dragDownStart:" + dragDownStart);
				sb.append(" isDragging:" + isDragging);
				
				sb.append( " dragOffset:" + dragOffset);
				sb.append(" orientation:").append(orientation==ORIENTATION_DOWN?"DOWN":"UP");
				if (isDragging) 
				{
					if(!containerResized)
					{
						applyContainerHeight(orientation);
						containerResized = true;
					}
					int scrollToY = 0;
					
					switch(orientation)
					{
						case ORIENTATION_UP:
							// An open container stays pinned at maxDragOffset during an upward
							// drag.
							if(isOpen)
								scrollToY = maxDragOffset;
							else
							{
								dragOffset = 0 + Math.abs(dragOffset);
								//不能大于最大值
								scrollToY = Math.min(dragOffset, maxDragOffset);
							}
							
							sb.append(" scrollToY=" + scrollToY);
							
							break;
						default:
							// When open, the scroll is max minus the distance moved since the grid
							// reached its top. When closed, it is the stored scroll minus that
							// distance. Both are floored at 0.
							if(isOpen)
							{
								scrollToY = maxDragOffset - dragOffset;
							}
							else
							{
								scrollToY = this.dragOffset - dragOffset;
							}
							
							if (scrollToY < 0)
								scrollToY = 0;	
							sb.append(" scrollToY=" + scrollToY);
					}	
					
					
					
					// Writes the scroll back to the field that expand, collapse and the release
					// rules read.
					this.dragOffset = scrollToY;
					container.scrollTo(0, scrollToY);
					updateBackgroundAlpha(scrollToY);
					handled = true;
				}
				else
				{
					handled = isDragging;
				}
				
				sb.append(" handled:" +handled);
				Logger2.log( sb.toString());
			}
			break;

		// The release rules and the reset of the gesture fields are the same as for the header.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Logger2.log("currentDragOffset:",this.dragOffset,"handled:",isDragging);

			if (isDragging) {
				if(ORIENTATION_UP == orientation)
				{
					if(this.dragOffset > dragThreshold)
					{
						expand() ;
					}
					else
					{
						collapse();
					}					
				}
				else
				{
					//此时需要计算从当前位置到最底部的差距
					if(maxDragOffset - this.dragOffset > dragThreshold)
					{
						collapse();
					}
					else
					{
						expand() ;
					}					
				}
			}
			containerResized = false;
			handled = isDragging;
			isDragging = false;
			dragDownStart = -1;
			downRawY = -1;
			break;
		}

		return handled;
	}

	/**
	 * True only when the first adapter item is visible and its top sits exactly at the grid's top
	 * padding. An empty grid has no child, so a downward drag never starts on it.
	 */
	private boolean isGridAtTop() {
		View child = gridView.getChildAt(0);
		if (child != null) {
			return child.getTop() == gridView.getPaddingTop() && gridView.getFirstVisiblePosition() == 0;
		}
		return false;
	}
	
	/**
	 * Alpha rises linearly with the scroll, up to 154 at maxDragOffset, with a black color.
	 * Example: a scroll of 278 out of 556 gives 77, shifted into the alpha byte as 0x4D000000.
	 */
	void updateBackgroundAlpha(int scrollToY)
	{
		//按滑动距离的比例计算背景透明度，最大为154
		int v = ((int) ((float) scrollToY / maxDragOffset * 154)) << 24;
	    photoView.setBackgroundColor(v);
	}

	/**
	 * 展开图片
	 *
	 */
	private void expand() {
		
		// The duration is proportional to the distance left, 400 ms for a full travel and never
		// less than 120 ms. Example: going from 200 to 556 gives a rate of 0.64, so 256 ms.
		ValueAnimator valueAnimator = new ValueAnimator(); 
		
		float rate = (float)Math.abs(maxDragOffset - dragOffset) /maxDragOffset;
		long duration = Math.max(120, (long)(rate * 400));
		Logger2.log("duration=",duration,"from:", dragOffset, "to:", maxDragOffset);
		
		valueAnimator.setDuration(duration); // 设置动画时长
		valueAnimator.setIntValues(dragOffset, maxDragOffset); // 设置属性值
		//动画变化时，更新背景透明度
		valueAnimator.addUpdateListener(new ScrollUpdateListener (this)); 
		valueAnimator.addListener(new ExpandEndListener (this));
		 
		valueAnimator.start(); // 启动动画
		// The state is set when the animation starts, not when it ends, so a touch arriving during
		// the animation already sees the container as open.
		isOpen = true;
		dragOffset = maxDragOffset;
		
	}
	
	final void collapse()
	{
		ValueAnimator valueAnimator = new ValueAnimator(); 
		
		// Example: collapsing from 456 with a max of 556 gives a rate of 0.82, so 328 ms. Starting
		// at 0 still takes 120 ms.
		float rate = (float)(Math.abs(dragOffset)) / maxDragOffset;
		long duration = Math.max(120, (long)(rate * 400));
		int from = dragOffset;
		int to = 0;
		Logger2.log("duration=",duration,"from:",from, "to:", to);
		
		valueAnimator.setDuration(duration); // 设置动画时长
		valueAnimator.setIntValues(dragOffset, to); // 设置属性值
		 
		valueAnimator.addUpdateListener(new CollapseUpdateListener (this)); 
		valueAnimator.addListener(new CollapseEndListener (this));
		valueAnimator.start(); // 启动动画
		
		// As with expand, the closed state is recorded at once, before the animation finishes.
		isOpen = false;
		dragOffset = 0;
	}

	/**
	 * 拖拽开始时把容器的高度设为展开后的高度
	 * 
	 * */
	private void applyContainerHeight(int orientation)
	{
		ViewGroup.LayoutParams lp = container.getLayoutParams();
		lp.height = maxContentHeight;
		container.setLayoutParams(lp);
		Logger2.log("orientation:",orientation==ORIENTATION_UP?"UP":"DOWN", "set container's height=", maxContentHeight);
	}
	
	/**
	 * 
	 * @param open true-表示展开图片，false-表示收起图片
	 */
	void applyOpenState(boolean open)
	{
		ViewGroup.LayoutParams lp = null;
		
		if (open) 
		{
			lp = container.getLayoutParams();
			lp.height = maxContentHeight;
			container.setLayoutParams(lp);
			Logger2.log("OPEN, set container's height=", maxContentHeight);
		}
		else
		{
			lp = container.getLayoutParams();
			lp.height = minContentHeight;
			container.setLayoutParams(lp);
			
			Logger2.log("CLOSE set container's height=", minContentHeight);
		}

		container.postInvalidateDelayed(100);
		
		container.postDelayed(new GridRefreshTask (this), 200);
	}
}
