// Stand-in for the QQ SDK (com.tencent.tauth), which is not served: receives a sign-in or share result.
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
