/*
 * Shows a dialog offering two choices and reports which one was tapped. The constructor sets the
 * layout and registers the dialog as click handler for both views. onClick then forwards a tap to
 * the matching ActionListener method.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;

/**
 *  选择提示框
 */
public class ActionDialog extends ContentDialog implements View.OnClickListener {

    /**
     * Read at click time, so a listener set after construction still gets clicks; while it is
     * null, taps are ignored.
     */
    private ActionListener listener;

    public ActionDialog(Context context) {
        super(context);
        initWindow();
    }

    private void initWindow(){
        setContentView(R.layout.kr);
        findViewById(R.id.a6u).setOnClickListener(this);
        findViewById(R.id.a6t).setOnClickListener(this);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.a6u:
                if (listener != null) {
                    listener.onFirstAction();
                }
                break;
            case R.id.a6t:
                if (listener != null) {
                    listener.onSecondAction();
                }
                break;
            default:
                break;
        }
    }

    public interface ActionListener {
        public void onFirstAction();

        public void onSecondAction();
    }

}
