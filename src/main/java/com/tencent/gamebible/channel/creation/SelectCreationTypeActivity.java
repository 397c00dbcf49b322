/*
 * Lets the user pick a channel type: each of three views in the layout gets its own click
 * listener, created with this activity.
 */
package com.tencent.gamebible.channel.creation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;

public class SelectCreationTypeActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle("选择频道类型");

		setContentView(R.layout.c1);

		findViewById(R.id.n1).setOnClickListener(new CreateNormalChannelClickListener(this));

		findViewById(R.id.n4).setOnClickListener(new CreateType3ChannelClickListener(this));

		findViewById(R.id.n5).setOnClickListener(new CreateType4ChannelClickListener(this));
	}



	/**
	 * Uses a plain Intent with no extras; the context is not null-checked.
	 */
	public static void start(Context fromActivity) {
		fromActivity.startActivity(new Intent(fromActivity, SelectCreationTypeActivity.class));
	}

}
