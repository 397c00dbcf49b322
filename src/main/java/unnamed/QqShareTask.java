/*
 * Runs a QQ share on a pool thread with the helper's SDK object, reporting through the helper's
 * shared listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

class QqShareTask implements Runnable {
	final QqShareHelper owner;
	final Activity activity;
	final Bundle bundle;

	QqShareTask(QqShareHelper qqshare, Activity activity, Bundle params) {
		this.owner = qqshare;
		this.activity = activity;
		this.bundle = params;
	}

	@Override
	public void run() {
		owner.tencent.shareToQQ(activity, bundle, owner.listener);
	}
}
