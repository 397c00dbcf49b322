/*
 * Screen that hosts a PersonalLabelFragment for one user. start puts userId and type into the
 * intent. onCreate reads them back, picks the action bar title from type, and passes both values
 * to the fragment as arguments.
 */
package com.tencent.gamebible.personalcenter.label;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;

/**
 * 个人主页下的标签
 */
public class PersonalLabelActivity extends ActionBarActivity {

    private com.tencent.component.app.BaseFragment fragment;

    private int type = 0;

    private long userId = 0L;

    public static void start(Context context, long userId, int type) {
        // A null context makes this call do nothing.
        if (context != null) {
            Intent intent = new Intent(context, PersonalLabelActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hf);

        if (getIntent() != null) {
            // A missing extra leaves both values at 0, and that type gives the second title.
            type = getIntent().getIntExtra("type", 0);
            userId = getIntent().getLongExtra("userId", 0L);
            // Only type 1 gets the first title, and every other value gets the second.
            if (type == 1) {
                setActionBarTitle(getString(R.string.dw));
            } else {
                setActionBarTitle(getString(R.string.dy));
            }
        }

        fragment = new PersonalLabelFragment();
        Bundle bundle = new Bundle();
        // The argument key is user_id, unlike the intent key userId, so the reader of these
        // arguments must use these exact names.
        bundle.putLong("user_id", userId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fy, fragment)
                .commit();
    }

}
