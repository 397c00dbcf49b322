/*
 * Dialog fragment for entering an invitation code. onCreateView shows an optional description
 * taken from the arguments. It starts the submit button disabled and gives it to a text watcher. A
 * click sends the code through this dialog's own InvitationCodeManager, and the outcome reaches
 * the caller through InvitationResultListener. onStart sizes the window to 70% of the screen
 * width.
 */
package com.tencent.gamebible.personalcenter;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.gamebible.R;

public class InvitationCodeDialog extends DialogFragment {

    /**
     * Inflated view kept for the current view lifecycle; onDestroyView clears it so the next
     * lifecycle inflates again.
     */
    private View rootView;
    /**
     * Each dialog instance owns its manager; the submit listener reaches it through this field.
     */
    InvitationCodeManager invitationCodeManager = new InvitationCodeManager();
    /**
     * Optional; the submit callback checks it for null before every call.
     */
    InvitationResultListener listener;

    public void setListener(InvitationResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is truncated to int; for example a 1080 px wide screen gives 756 px, and
            // the height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once per view lifecycle and reused on later calls. Window setup runs
        // only on that inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ef, null);
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        final EditText editText = (EditText) rootView.findViewById(R.id.t9);
        TextView info = (TextView) rootView.findViewById(R.id.t_);
        Button sub = (Button) rootView.findViewById(R.id.ta);
        // The arguments are optional; with no bundle, or an empty "__invitation_desc__" value, the
        // info text is hidden.
        Bundle bundle = getArguments();
        String desc = null;

        if (bundle != null) {
            desc = bundle.getString("__invitation_desc__");
        }

        if (!TextUtils.isEmpty(desc)) {
            info.setVisibility(View.VISIBLE);
            info.setText(desc);
        } else {
            info.setVisibility(View.GONE);
        }

        // The button is reset to disabled on every view creation, and the watcher gets the button
        // so it can change its state.
        sub.setEnabled(false);
        editText.addTextChangedListener(new InvitationCodeTextWatcher(this, sub));
        sub.setOnClickListener(new InvitationCodeSubmitListener(this, editText));

        return rootView;
    }

    public void showInvitationDialog(FragmentManager manager) {
        // Shows under a fixed tag in the given FragmentManager.
        show(manager, "__input_invitation_code_dialog__");
    }

    /**
     * Called with true after an accepted code, and with false when the server rejects the code or
     * the request fails.
     */
    public interface InvitationResultListener {
        void onResult(boolean result);
    }
}
