/*
 * Turns each SDK callback into a helper event: 1 for completion with its result, 2 with the error,
 * 3 for cancel.
 */
package unnamed;

class QqShareListener implements com.tencent.tauth.IUiListener{
	final QqShareHelper owner;
	
	QqShareListener(QqShareHelper qqshare){
		this.owner = qqshare;
	}

	@Override
	public void onComplete(Object result) {
		owner.notifyEvent(1, result);
	}

	@Override
	public void onError(com.tencent.tauth.UiError error) {
		owner.notifyEvent(2, error);
	}

	@Override
	public void onCancel() {
		owner.notifyEvent(3);
	}
}
