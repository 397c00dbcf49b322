/*
 * Plays a 22-frame guide animation from drawables that a background thread preloads into one
 * shared FrameCache. startAnimation sets running, triggers a redraw and starts a tick chain. Each
 * FrameTickRunnable raises frameIndex and posts another tick after frameDelay ms, while draw
 * paints the current frame and asks for another redraw after the same delay. A frame appears only
 * once FrameCache has loaded it, and one not yet cached is skipped. When frameIndex passes 21,
 * draw stops playback, notifies the listener, quits the loader thread and empties the cache.
 */
package com.tencent.gamebible.game.guidepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.login.LoginActivity;

/**
 * 引导动画
 */

public class GuideStartAnimView extends View {

    /**
     * Package-visible so FrameTickRunnable can read it; startAnimation sets it and draw clears it
     * after the last frame.
     */
    boolean running = false;
    /**
     * Used both as the delay between index ticks and as the delay between redraws.
     */
    private int frameDelay = 30;    //  每隔30毫秒更换下一帧
    private int frameDuration = 660;    //  动画播放总事件
    /**
     * Current frame, 0 to 21 while playing. FrameTickRunnable raises it and draw resets it to 0
     * once it goes past 21.
     */
    int frameIndex = 0;

    private int width;
    private int height;

    private OnAnimationEndListener animationEndListener;

    /**
     * The tick now queued, kept so scheduleNextFrame can remove it before posting a new one; only
     * the newest tick stays queued.
     */
    private Runnable frameTick;

    public GuideStartAnimView(Context context) {
        super(context);
    }

    public GuideStartAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideStartAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever their mode, so the view fills the space the parent offers;
        // these sizes also become the frame bounds in drawFrame.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The redraw loop runs apart from the tick chain, which only moves the index; draw shows
        // whatever index the ticks have reached.
        if (running) {
            //  动画播放到最后一帧结束
            if (frameIndex > 21) {
                running = false;
                frameIndex = 0;
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd();
                }

                // Runs after the listener. The loader thread is quit and the cache emptied, so
                // playing again would need FrameCache.startLoader to load the frames afresh.
                resetAnimation();
                FrameCache.getInstance().clearDrawables();
            } else {
                // Draws the current index, then asks for another draw after frameDelay so the
                // screen follows the index that the ticks advance.
                drawFrame(frameIndex, canvas);
                postInvalidateDelayed(frameDelay);
            }
        }
    }

    /**
     * Called by startAnimation and by each tick. It is package-visible so FrameTickRunnable can
     * reach it.
     */
    void scheduleNextFrame() {
        removeCallbacks(frameTick);

        frameTick = new FrameTickRunnable(this);
        postDelayed(frameTick, frameDelay);
    }

    private void drawFrame(int index, Canvas canvas) {

        // Stretches the cached frame to the measured size. A null from the cache, when the loader
        // hasn't reached this index yet, leaves that frame blank.
        Drawable frame = FrameCache.getInstance().getFrameDrawable(index);
        if (frame != null) {
            frame.setBounds(0, 0, width, height);
            frame.draw(canvas);
        }

    }

    /**
     * postInvalidate starts the draw loop and scheduleNextFrame starts the index loop. Both keep
     * going on their own until draw sees that the last frame has passed.
     */
    public void startAnimation() {

        //  先运行动画
        running = true;
        postInvalidate();
        scheduleNextFrame();
    }

    /**
     * Only stops the background loader; it leaves running, frameIndex and the cached frames as
     * they are.
     */
    public void resetAnimation() {
        FrameCache.getInstance().stopLoader();
    }

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        animationEndListener = listener;
    }

    public interface OnAnimationEndListener {
        public void onAnimationEnd();
    }


    /**
     * 帧缓存
     */
    public static class FrameCache {
        /**
         * Created eagerly and shared by every GuideStartAnimView, so frames loaded before the view
         * exists are there when it plays.
         */
        private static FrameCache instance = new FrameCache();
        public static FrameCache getInstance() {
            return instance;
        }

        /**
         * Non-null only while loading: startLoader creates it and stopLoader quits it and sets it
         * to null.
         */
        HandlerThread loaderThread;
        /**
         * Keyed by drawable resource id, not by frame index. The loader thread writes it and the
         * UI thread reads it, so each access synchronizes on the array itself.
         */
        SparseArray<Drawable> drawables;

        private FrameCache() {
            //   缓存加载完成的Frame, 在帧动画播放完毕之后被回收掉
            drawables = new SparseArray<Drawable>();
        }

        public void startLoader() {
            // Loads only when LoginActivity says the guide should show, and only if no loader
            // exists, so repeated calls start no second thread. Loading starts at frame 0 with no
            // delay.
            if (LoginActivity.shouldShowGuide(ComponentContext.getContext())) {
                if (loaderThread == null) {
                    loaderThread = new HandlerThread("loadDrawableThread");
                    loaderThread.start();

                    postLoad(new Handler(loaderThread.getLooper()), 0, 0);
                }
            }
        }

        int getDrawableResId(final int frameIndex) {
            int resId;
            // Maps frame index 0 to 21 to its drawable resource; any other index gives -1.
            switch (frameIndex) {
                case 0:
                    resId = R.drawable.nz;
                    break;
                case 1:
                    resId = R.drawable.o_;
                    break;
                case 2:
                    resId = R.drawable.od;
                    break;
                case 3:
                    resId = R.drawable.oe;
                    break;
                case 4:
                    resId = R.drawable.of;
                    break;
                case 5:
                    resId = R.drawable.og;
                    break;
                case 6:
                    resId = R.drawable.oh;
                    break;
                case 7:
                    resId = R.drawable.oi;
                    break;
                case 8:
                    resId = R.drawable.oj;
                    break;
                case 9:
                    resId = R.drawable.o0;
                    break;
                case 10:
                    resId = R.drawable.o1;
                    break;
                case 11:
                    resId = R.drawable.o2;
                    break;
                case 12:
                    resId = R.drawable.o3;
                    break;
                case 13:
                    resId = R.drawable.o4;
                    break;
                case 14:
                    resId = R.drawable.o5;
                    break;
                case 15:
                    resId = R.drawable.o6;
                    break;
                case 16:
                    resId = R.drawable.o7;
                    break;
                case 17:
                    resId = R.drawable.o8;
                    break;
                case 18:
                    resId = R.drawable.o9;
                    break;
                case 19:
                    resId = R.drawable.oa;
                    break;
                case 20:
                    resId = R.drawable.ob;
                    break;
                case 21:
                    resId = R.drawable.oc;
                    break;
                default:
                    resId = -1;
            }

            return resId;
        }

        /**
         * 获取已加载的指定帧图片
         */
        Drawable getFrameDrawable(int index) {
            // An out-of-range index looks up key -1, which preloadFrame never stores, so the
            // result is null.
            int resId = getDrawableResId(index);

            synchronized (drawables) {
                return drawables.get(resId);
            }
        }

        /**
         * 从资源加载指定帧的图片，超出最后一帧时停止加载
         */
        final void preloadFrame(int index) {

            // Index 22 is where the chain of LoadFrameRunnable instances ends: instead of loading,
            // it quits the loader thread.
            if (index > 21) {
                stopLoader();
            } else {
                int resId = getDrawableResId(index);

                if (resId != -1) {
                    // Decoding runs on the loader thread outside the lock, so the UI thread waits
                    // only for the short put.
                    Drawable drawable =  ComponentContext.getContext().getResources().getDrawable(resId);

                    synchronized (drawables) {
                        drawables.put(resId, drawable);
                    }
                }
            }
        }

        public void clearDrawables() {
            synchronized (drawables) {
                drawables.clear();
            }

            System.gc();
            System.gc();
        }


        void postLoad(Handler handler, int index, int delay) {
            // Each LoadFrameRunnable loads one frame and calls back here for the next index. This
            // forms a chain on the loader thread's handler that ends when preloadFrame quits the
            // thread.
            handler.postDelayed(new LoadFrameRunnable(this, index, handler), delay);
        }

        /**
         * 停止加载动画图片
         */
        private void stopLoader() {
            // Quitting the HandlerThread drops any loads still queued; setting the field to null
            // lets a later startLoader create a new thread.
            if (loaderThread != null) {
                loaderThread.quit();
                loaderThread = null;
            }
        }

    }


}
