/*
 * Lists the publish tasks of one channel with their progress. onCreate2 builds the adapter from
 * getChannelTasks and registers taskListener with PublishManager; onDestroy2 unregisters it.
 * Refreshes go through refreshProgress, which posts PublishRefreshRunnable to ThreadPool. Each row
 * shows the task state, a progress bar that never moves backwards for the same task, and an icon
 * chosen by type. Row buttons resume the task or open a delete confirmation.
 */
package com.tencent.gamebible.channel.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewBinder2;
import unnamed.Logger2;

public class PublishProgressViewController extends BaseFragment
{
    static final String TAG = PublishProgressViewController.class.getSimpleName();

    // publish mgr, listener
    private PublishManager publishManager = PublishManager.getInstance();
    /**
     * The same instance must be passed to addListener and removeListener, so it is created once
     * with the object.
     */
    private PublishListener.PublishListenerAdapter taskListener = new PublishProgressListener(this);

    /**
     * Stays null until onCreate2 runs.
     */
    PublishProgressAdapter adapter;

    // channel Id
    private long channelId;

    /**
     * Fixed for the life of the controller; getChannelTasks filters on it.
     */
    public PublishProgressViewController(long channelId)
    {
        this.channelId = channelId;
    }

    @Override
    protected void onCreate2()
    {
        super.onCreate2();

        // The adapter starts with the tasks as filtered at this moment. The listener is added next
        // and setAdapter runs last.
        adapter = new PublishProgressAdapter(getActivity(), getChannelTasks());

        // 作为监听, 监听发布过程(进度)
        publishManager.addListener(taskListener);

        setAdapter(adapter);
    }

    @Override
    protected void onDestroy2()
    {
        // The listener is removed before super.onDestroy2, so no task callback arrives after
        // teardown has started.
        publishManager.removeListener(taskListener);

        super.onDestroy2();
    }

    @Override
    public void startRefresh()
    {
        super.startRefresh();

        refreshProgress();
    }

    /**
     * Returns at once; the work runs in PublishRefreshRunnable on ThreadPool.
     */
    final void refreshProgress()
    {
        Logger2.debug("task state changed.");

        ThreadPool.getInstance().post(new PublishRefreshRunnable(this));
    }

    /**
     * Builds a new list on every call. Example: channelId 5 and tasks (ch 5, type 3), (ch 5, type
     * 1), (ch 6, type 4) give only the first, because the second has a type outside 3, 4, 7 and
     * the third belongs to another channel.
     */
    final List<PublishBean> getChannelTasks()
    {
        final List<PublishBean> tasks = publishManager.getPublishingBeans();
        final List<PublishBean> tmpTasks = new ArrayList<PublishBean>();

        for (int i = 0; i < tasks.size(); ++i) {
            PublishBean task = tasks.get(i);

            Logger2.debug("task.channelId", task.channelId, "  this.channelId", channelId);
            // 图/文 只显示当前频道的
            if (task.channelId == channelId) {

                switch (task.type) {
                    case 3:
                    case 4:
                    case 7:
                        tmpTasks.add(task);
                        break;

                }
            }
        }

        return tmpTasks;
    }

    /**
     * Passes resource 0 because getView inflates its own row layout.
     */
    static class PublishProgressAdapter extends ArrayAdapter<PublishBean>
    {

        public PublishProgressAdapter(Context context, List<PublishBean> channelTasks)
        {
            super(context, 0, channelTasks);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder vh;
            // A new row gets a holder stored as its tag. A recycled row reuses that tag, so every
            // field below must be reset on each bind.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.ht, null);

                vh = new ViewHolder(convertView);

                // 默认http图片的size
                int imageWidth = DisplayUtils.dpToPx(parent.getContext(), 32.0F);
                // A square clip of 32dp; at a density of 2.0 that is 64x64 pixels.
                vh.ivIcon.getAsyncOptions().setClipSize(imageWidth, imageWidth);

                // A max of 10000 turns the fractional progress into steps of one ten-thousandth.
                vh.pbPrgress.setMax(10000);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            PublishBean publishBean = getItem(position);
            Logger2.debug("position:", position, "item", publishBean);

            Drawable progressDrawable = null;

            // State 3 shows the resend and delete buttons, a different label and a different
            // drawable. Every other state hides both buttons.
            switch (publishBean.state) {
                case 3:
                    vh.btnDelete.setVisibility(View.VISIBLE);
                    vh.btnResend.setVisibility(View.VISIBLE);
                    vh.tvLabel.setText(R.string.pv);

                    // The drawable is set on every bind because a recycled bar may carry the other
                    // state's drawable.
                    progressDrawable = getContext().getResources().getDrawable(R.drawable.dv);
                    vh.pbPrgress.setProgressDrawable(progressDrawable);
                    break;
                default:
                    vh.btnDelete.setVisibility(View.GONE);
                    vh.btnResend.setVisibility(View.GONE);
                    vh.tvLabel.setText(R.string.pw);

                    progressDrawable = getContext().getResources().getDrawable(R.drawable.dx);
                    vh.pbPrgress.setProgressDrawable(progressDrawable);
                    break;
            }

            // A fraction is scaled and truncated: 0.375 gives 3750.
            int progress = (int)(publishBean.progress * 10000);
            // When the row still holds the same bean, the larger value wins, so the bar doesn't go
            // back. Example: the bar is at 6000 and the bean reports 0.55, giving 5500, so 6000
            // stays. A different bean starts from 0.
            int oldProgress = vh.publishBean == publishBean ? vh.pbPrgress.getProgress() : 0;
            vh.pbPrgress.setProgress(Math.max(progress, oldProgress));

            String imageUrl = null;

            // Types 7 and 1 show their first picture, or hide the icon but keep its space when
            // there is none. Type 2 uses a fixed drawable. Other types hide the icon but keep its space.
            switch (publishBean.type) {
                case 7: {
                    // For type 7, makeFriend must be non-null.
                    List<String> fakeUrls = publishBean.makeFriend.getAuthPictures();
                    if (fakeUrls != null && !fakeUrls.isEmpty()) {
                        imageUrl = fakeUrls.get(0);
                    }
                    vh.ivIcon.setAsyncImageUrl(imageUrl);
                    vh.ivIcon.setVisibility(imageUrl == null ? View.INVISIBLE : View.VISIBLE);
                    break;
                }
                case 2:{
                    vh.ivIcon.setImageResource(R.drawable.se);
                    vh.ivIcon.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    if (publishBean.images != null && publishBean.images.size() > 0) {
                        imageUrl = publishBean.images.get(0).path;
                    }
                    vh.ivIcon.setAsyncImageUrl(imageUrl);
                    vh.ivIcon.setVisibility(imageUrl != null ? View.VISIBLE : View.INVISIBLE);
                    break;
                }
                default: {
                    // The URL is cleared so a recycled row stops showing the previous bean's
                    // image.
                    vh.ivIcon.setAsyncImageUrl(null);
                    vh.ivIcon.setVisibility(View.INVISIBLE);
                    break;
                }
            }

            // Stored last. The next bind compares against it, and the buttons act on it.
            vh.publishBean = publishBean;

            return convertView;
        }


        static class ViewHolder
        {
            @Bind(R.id.iv)            ViewGroup vgImagesContainer;
            @Bind(R.id.sf)            AsyncImageView ivIcon;
            @Bind(R.id.t1)            TextView tvLabel;
            @Bind(R.id.a18)           View btnResend;
            @Bind(R.id.a19)           View btnDelete;
            @Bind(R.id.oe)            ProgressBar pbPrgress;

            /**
             * The bean this row currently shows; onClick reads it.
             */
            PublishBean publishBean;

            ViewHolder(View it)
            {
                ViewBinder2.bind(this, it);
            }

            /**
             * Resend passes the holder's current bean to resumePublish. Delete only opens a
             * dialog; the positive button's PublishDeleteClickListener receives this holder.
             */
            @OnClick({R.id.a18, R.id.a19})
            public void onClick(View v)
            {
                switch (v.getId()) {
                    case R.id.a18: {
                        PublishManager.getInstance().resumePublish(this.publishBean);
                        break;
                    }
                    case R.id.a19: {
                        MessageDialog.Builder builder = new MessageDialog.Builder(v.getContext());
                        builder.setMessage("确定删除？");
                        builder.setNegativeButton(v.getContext().getString(R.string.ft), null);
                        builder.setPositiveButton(v.getContext().getString(R.string.iq), new PublishDeleteClickListener(this));
                        builder.create().show();
                        break;
                    }
                }
            }

        }
    }
}
