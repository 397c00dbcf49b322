/*
 * Queues incoming live gifts and shows them one at a time in a single view added to the given
 * container. New gifts enter pendingGifts, and dispatchGiftSender decides from the view's state
 * what happens next. It either posts 201 to show the head gift, posts 203 to merge the head into
 * the gift on screen, or makes the view leave early for the current user's own gift.
 * GiftManagerHandler runs those messages on the creating thread's looper, and the view's exit
 * callback sends 202, which reposts 201 after 300 ms while gifts remain.
 */
package com.tencent.gamebible.live.gift;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.LiveGiftInfo;

/**
 * 直播礼物展示管理器
 *
 */
public class LiveGiftDisplayManager {
    /**
     * 等待展示队列
     */
    private ArrayList<LiveGiftInfo> pendingGifts;

    /**
     * 展示VIEW集合
     */
    private SparseArray<LiveGiftShowView> giftViews;

    /**
     * 展示容器
     */
    private ViewGroup container;

    /**
     * When true, the handler drops every display message it receives.
     */
    private boolean paused = false;

    /**
     * A null container is rejected at once, since every view added later goes into it.
     */
    public LiveGiftDisplayManager(ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new IllegalArgumentException("viewGroup is null...");
        }

        container = viewGroup;
        initCollections();
    }

    private void initCollections() {
        giftViews = new SparseArray<LiveGiftShowView>();
        pendingGifts = new ArrayList<LiveGiftInfo>();
    }

    /**
     * Collapses a batch to one entry per sender. Only gift chat messages (msgType 2) with a
     * positive sender id count, and each repeat adds one to that sender's first entry. For
     * example, three gifts from sender 7 give one entry with the first entry's count plus 2.
     */
    public void addChatMessages(ArrayList<TUserLiveChatMsg> messages) {
        if (messages == null || messages.size() <= 0) {
            return;
        }

        HashMap<Long, LiveGiftInfo> giftsMap = new HashMap<Long, LiveGiftInfo>();
        LiveGiftInfo giftInfo;
        for (TUserLiveChatMsg msg : messages) {
            if (msg == null || msg.liveChatMsg == null) {
                continue;
            }

            // 只处理礼物消息
            if (msg.liveChatMsg.msgType != 2) {
                continue;
            }

            giftInfo = LiveGiftInfo.fromChatMessage(msg);
            if (giftInfo == null || giftInfo.senderId <= 0) {
                continue;
            }

            if (giftsMap.containsKey(giftInfo.senderId)) {
                LiveGiftInfo existedGift = giftsMap.get(giftInfo.senderId);
                if (existedGift != null) {
                    existedGift.giftCount++;
                    giftsMap.put(giftInfo.senderId, existedGift);
                }
            } else {
                giftsMap.put(giftInfo.senderId, giftInfo);
            }
        }

        // The queue receives entries in HashMap iteration order, so arrival order across senders
        // is not kept.
        addGifts(giftsMap);
    }

    public void addGifts(HashMap<Long, LiveGiftInfo> gifts) {
        if (gifts == null || gifts.size() <= 0) {
            return;
        }

        // Dispatch uses the sender of the first newly added entry; it stays 0 if that entry is
        // null.
        long dispatchUserId = 0;
        int curGiftSize = pendingGifts.size();

        pendingGifts.addAll(gifts.values());

        LiveGiftInfo curGiftInfo;
        if (pendingGifts.size() >= curGiftSize + 1) {
            curGiftInfo = pendingGifts.get(curGiftSize);
            if (curGiftInfo != null) {
                dispatchUserId = curGiftInfo.senderId;
            }
        }

        dispatchGiftSender(dispatchUserId);
    }

    /**
     * The current user's own gift may be merged into the head of the queue by enqueueGift instead
     * of being appended.
     */
    public void addGift(LiveGiftInfo giftInfo) {
        if (giftInfo != null) {
            enqueueGift(giftInfo);
            dispatchGiftSender(giftInfo.senderId);
        }
    }

    /**
     * 分发礼物
     */
    public void dispatchGiftSender(long senderId) {
        // With nothing on screen, or the view already leaving, the head of the queue is shown
        // next.
        LiveGiftShowView curView = getGiftView();
        if (!curView.isShowing() || curView.isLeaving()) {
            handler.sendEmptyMessage(201);
        } else if (senderId != 0 && senderId != getGiftView().getCurGiftSender()) {
            long userId = LoginManager.getInstance().getCurrentUserId();
            if (senderId == userId) {
                if (getGiftView().getGiftState() == 1) {
                    getGiftView().setGiftState(5);
                } else {
                    getGiftView().startExitAnim();
                }
            }
        } else {
            // The same sender, or a sender id of 0, keeps the view up longer and merges the head
            // gift into it.
            getGiftView().resetHideTimer();
            handler.sendEmptyMessage(203);
        }
    }

    /**
     * A field initializer, so it runs before the constructor body and binds to the constructing
     * thread's looper; that thread must have one.
     */
    Handler handler = new GiftManagerHandler(this, Looper.myLooper());


    /**
     * 展示下一个礼物
     */
    final void showNextGift() {
        if (pendingGifts == null || pendingGifts.size() <= 0) {
            return;
        }

        // The head is removed even when it is null, so a null entry is skipped rather than
        // blocking the queue.
        LiveGiftInfo curGiftInfo = pendingGifts.get(0);
        if (curGiftInfo != null) {
            LiveGiftShowView curGiftView = getGiftView();
            if (curGiftView.getParent() == null) {
                container.addView(curGiftView);

                // 动画开始前先设为完全透明
                curGiftView.setAlpha(0);
            }
            curGiftView.bindGiftInfo(curGiftInfo);
            curGiftView.startEnterAnim();
        }

        // 移除取出的元素
        pendingGifts.remove(0);
    }

    /**
     * 合并下一个礼物
     */
    final void mergeNextGift() {
        if (pendingGifts == null || pendingGifts.size() <= 0) {
            return;
        }

        LiveGiftInfo curGiftInfo = pendingGifts.get(0);
        if (curGiftInfo != null) {
            LiveGiftShowView curGiftView = getGiftView();
            // If the view stopped showing meanwhile, this returns without removing, so the head
            // stays queued for the next show.
            if (!curGiftView.isShowing() || curGiftView.isLeaving()) {
                return;
            }


            // The view keeps a running total while only the increment animates. For example, 3 on
            // screen plus a queued 2 stores 5 and animates +2.
            int upNum = curGiftInfo.giftCount;
            LiveGiftInfo oldGiftInfo = curGiftView.getCurGiftInfo();
            if (oldGiftInfo != null) {
                curGiftInfo.giftCount = upNum + oldGiftInfo.giftCount;
            }

            curGiftView.setCurGiftInfo(curGiftInfo);
            curGiftView.onGiftNumIncrease(upNum);
        }
        // 移除取出的元素
        pendingGifts.remove(0);
    }

    /**
     * Reached from the view's exit callback; the 300 ms delay separates one gift's exit from the
     * next entry.
     */
    final void scheduleNextGift() {
        if (pendingGifts != null && pendingGifts.size() > 0) {
            handler.sendEmptyMessageDelayed(201, 300);
        }
    }


    /**
     * Only key 0 is used, so one view is created lazily, registered with viewCallback and reused
     * for every gift.
     */
    public LiveGiftShowView getGiftView() {
        LiveGiftShowView showView = null;
        if (giftViews != null) {
            showView = giftViews.get(0);
        }

        if (showView == null) {
            showView = new LiveGiftShowView(container.getContext());
            giftViews.put(0, showView);
            showView.setAnimCallBack(viewCallback);
        }
        return showView;
    }



    /**
     * 将礼物放入缓存队列
     *
     */
    private void enqueueGift(LiveGiftInfo giftInfo) {
        if (giftInfo == null) {
            return;
        }

        long uid = LoginManager.getInstance().getCurrentUserId();
        // The current user's own gifts merge into a leading own entry instead of queuing
        // separately.
        if (uid == giftInfo.senderId) {
            mergeSameSenderGift(giftInfo);
        } else {
            pendingGifts.add(giftInfo);
        }
    }

    /**
     * 合并实体相同的礼物，修改显示个数即可
     *
     *
     * @param giftInfo 礼物封装对象
     */
    private void mergeSameSenderGift(LiveGiftInfo giftInfo) {
        // Only the leading run of the user's own entries is scanned, and the first of them takes the
        // new gift's count. The
        // new gift is appended only when the queue does not start with one, including when the
        // queue is empty.
        boolean needMerge = false;
        long uid = LoginManager.getInstance().getCurrentUserId();

        for (LiveGiftInfo giftInfo_next : pendingGifts) {
            if (giftInfo_next.senderId != uid) {
                break;
            }
            needMerge = true;
            giftInfo_next.giftCount += giftInfo.giftCount;
            break;
        }

        if (!needMerge) {
            pendingGifts.add(giftInfo);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    private Animator.AnimatorListener animListener = new GiftDisplayAnimListener(this);

    /**
     * Given to the view in getGiftView, so its exit end sends 202 back to this manager's handler.
     */
    private LiveGiftShowView.GiftAnimCallback viewCallback = new GiftViewCallbackAdapter(this);
}
