/*
 * Runs a Qzone share on a pool thread with the helper's SDK object, reporting through the helper's
 * shared listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

class QzoneShareTask implements Runnable {
	final QqShareHelper owner;
	final Activity activity;
	final Bundle bundle;

	QzoneShareTask(QqShareHelper qqshare, Activity activity, Bundle params) {
		this.owner = qqshare;
		this.activity = activity;
		this.bundle = params;
	}

	@Override
	public void run() {
		owner.tencent.shareToQzone(activity, bundle, owner.listener);
	}
}
