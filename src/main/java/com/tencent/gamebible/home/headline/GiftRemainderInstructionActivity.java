/*
 * Screen that shows the remaining gift count. start puts the count into the launch intent under
 * "REMAINDER_NUM"; onCreate reads it back, using 0 when the extra is absent, binds the views
 * through ButterKnife and writes the count into arGiftNum after a label.
 */
package com.tencent.gamebible.home.headline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;

public class GiftRemainderInstructionActivity extends ActionBarActivity {

    @Bind(R.id.ia)
    TextView arGiftNum;

    private int remainderNum;

    /**
     * A null context skips the launch silently; getActivity() returns null when the calling
     * fragment is detached.
     */
    public static void start(Context context, int remainderNum) {
        if (context != null) {
            Intent intent = new Intent(context, GiftRemainderInstructionActivity.class);
            intent.putExtra("REMAINDER_NUM", remainderNum);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ay);
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // set; arGiftNum stays null until this call.
        ButterKnife.bind(this);
        setLayoutMode(0);

        Intent intent = getIntent();
        if (intent != null) {
            remainderNum = intent.getIntExtra("REMAINDER_NUM", 0);
        }
        setActionBarTitle("说明");
        arGiftNum.setText("剩余棒棒糖  " + remainderNum);
    }
}
