// Stand-in for QQ's sign-in screen (com.tencent.tauth), which is not served. No sign-in service is
// rebuilt: the screen grants the request at once with a fresh account id and token, and closes.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class AuthActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase());
		result.putExtra("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
		result.putExtra("expires_in", "7776000");
		result.putExtra("pf", "openmobile_android");
		setResult(RESULT_OK, result);
		finish();
	}
}
