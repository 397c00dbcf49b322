/*
 * Shows the manager's publishing beans as a list of progress rows. On create, the fragment wraps
 * the manager's bean list in an adapter and registers a listener with the same manager. The
 * listener is removed on destroy, so those two calls must stay paired. A refresh runs a list
 * refresh task on the thread pool. Each row shows the bean's state, a progress bar scaled to 10000
 * steps and an icon chosen by bean type; its buttons resend the bean or ask before deleting it.
 */
package com.tencent.gamebible.pictext;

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
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;

import java.util.List;

import unnamed.Logger2;
import unnamed.ViewBinder2;

public class PictextPublishProgressViewController extends BaseFragment
{
	static final String TAG = PictextPublishProgressViewController.class.getSimpleName();

	PublishProgressAdapter adapter;
	/**
	 * One shared manager supplies both the adapter data and the listener registration.
	 */
	PublishManager         publishManager = PublishManager.getInstance();

	@Override
	protected void onCreate2()
	{
		super.onCreate2();
		adapter = new PublishProgressAdapter(getActivity(), publishManager.getPublishingBeans());
		publishManager.addListener(publishListener);
		setAdapter(adapter);
	}

	@Override
	protected void onDestroy2()
	{
		publishManager.removeListener(publishListener);
		super.onDestroy2();
	}

	/**
	 * Built by the field initializer, so it already exists when onCreate2 registers it.
	 */
	private PublishListener.PublishListenerAdapter publishListener = new PublishProgressListener(this);

	@Override
	public void startRefresh()
	{
		super.startRefresh();
		// Progress is reloaded by a task on the thread pool, not on the calling thread.
		loadProgress();
	}

	final void loadProgress()
	{
		ThreadPool.getInstance();
		ThreadPool.execute(new PublishListRefreshTask(this));
	}

	static class PublishProgressAdapter extends ArrayAdapter<PublishBean>
	{
		public PublishProgressAdapter(Context context, List<PublishBean> data)
		{
			// Resource id 0 is never inflated, because getView below inflates its own layout.
			super(context, 0, data);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// A null convertView means a new row: inflate it, bind it, size the icon and set the
			// bar range once, then keep the holder in the tag for recycled rows.
			if (convertView == null)
			{
				convertView = View.inflate(getContext(), R.layout.ht, null);
				holder = new ViewHolder(convertView);

				// The icon image is clipped to a 32 dp square, converted to pixels for this
				// display.
				int size = com.tencent.component.utils.DisplayUtils.dpToPx(parent.getContext(), 32.0F);
				holder.ivIcon.getAsyncOptions().setClipSize(size, size);

				holder.pbPrgress.setMax(10000);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			PublishBean item = getItem(position);
			Logger2.log("position:", position, "item", item);
			// State 3 shows both buttons with one label and bar drawable; every other state hides
			// them and uses the other pair. Both branches set all four, so a recycled row never
			// keeps the previous item's look.
			switch (item.state)
			{
				case 3:
				{
					holder.btnDelete.setVisibility(View.VISIBLE);
					holder.btnResend.setVisibility(View.VISIBLE);
					holder.tvLabel.setText(R.string.pv);
					Drawable drawable = getContext().getResources().getDrawable(R.drawable.dv);
					holder.pbPrgress.setProgressDrawable(drawable);
					break;
				}
				default:
				{
					holder.btnDelete.setVisibility(View.GONE);
					holder.btnResend.setVisibility(View.GONE);
					holder.tvLabel.setText(R.string.pw);
					Drawable drawable = getContext().getResources().getDrawable(R.drawable.dx);
					holder.pbPrgress.setProgressDrawable(drawable);
				}
			}

			// The fraction is scaled to the 10000 max set above: 0.25 gives 2500, a quarter-full
			// bar.
			int progress = (int) (10000.0f * item.progress);
			int oldProgress = holder.pbPrgress.getProgress();
			// the bar never moves backwards for the same item
			holder.pbPrgress.setProgress(holder.publishBean == item ? Math.max(progress, oldProgress) : progress);

			// Type 1 shows the first image's path and hides the icon when there is none; type 2
			// shows a fixed drawable. Other types leave the icon as the recycled row had it.
			switch (item.type)
			{
				case 1:
				{
					String url = null;
					if (item.images != null && item.images.size() > 0)
						url = item.images.get(0).path;

					holder.ivIcon.setAsyncImageUrl(url);
					holder.ivIcon.setVisibility(url != null ? View.VISIBLE : View.INVISIBLE);
					break;
				}
				case 2:
				{
					holder.ivIcon.setImageResource(R.drawable.se);
					holder.ivIcon.setVisibility(View.VISIBLE);
					break;
				}
			}

			// Stored last so the progress check above still saw the previous bean; onClick reads
			// it too.
			holder.publishBean = item;
			return convertView;
		}

		static class ViewHolder
		{
			@Bind(R.id.iv) ViewGroup       vgImagesContainer;
			@Bind(R.id.sf) AsyncImageView  ivIcon;
			@Bind(R.id.t1) TextView        tvLabel;
			@Bind(R.id.a18) View           btnResend;
			@Bind(R.id.a19) View           btnDelete;
			@Bind(R.id.oe) ProgressBar     pbPrgress;

			/**
			 * Resend hands the row's bean back to the manager. Delete only opens a confirmation
			 * dialog; the delete itself runs from the positive-button listener.
			 */
			@OnClick({ R.id.a18, R.id.a19 }) public void onClick(View view)
			{
				switch (view.getId())
				{
					case R.id.a18:
					{
						PublishManager.getInstance().resumePublish(publishBean);
						break;
					}
					case R.id.a19:
					{
						MessageDialog.Builder builder = new MessageDialog.Builder(view.getContext());
						builder.setMessage("确定删除？");
						builder.setNegativeButton(view.getContext().getString(R.string.ft), null);
						builder.setPositiveButton(
								view.getContext().getString(R.string.iq),
								new DeletePublishDialogListener(this));
						builder.create().show();
						break;
					}
				}
			}

			PublishBean publishBean;

			ViewHolder(View view)
			{
				ViewBinder2.bind(this, view);
			}
		}
	}
}
