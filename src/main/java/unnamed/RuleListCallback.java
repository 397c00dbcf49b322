/*
 * Receives rule lists for PkRuleFragment. handleResult casts the data to a list of strings and
 * passes it to onRuleLoaded. That method stores the full list, shows at most two rules, and shows
 * the tip view when more exist. It then forwards params[0] to the fragment's listener as a
 * selection and calls refresh(true). Errors only call refresh(false).
 */
package unnamed;

import android.view.View;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.List;

class RuleListCallback extends ActivityRequestCallback {
    final PkRuleFragment owner;

    RuleListCallback(PkRuleFragment owner, Finishable target) {
        super(target);
        this.owner = owner;
    }

    @Override
    protected void handleResult(int id, RequestType type, Object data, Object[] params) {
        onRuleLoaded(id, type, (List<String>) data, params);
    }

    protected void onRuleLoaded(int id, RequestType type, List<String> data,
                                Object... params) {
        // Null data keeps the earlier ruleList and adapter items unchanged.
        if (data != null) {
            owner.ruleList = data;
            // With five rules, for example, ruleList keeps all five, the adapter shows the first
            // two and the tip appears. With two or fewer, all rules show and the tip is hidden.
            if (data.size() > 2) {
                owner.tipView.setVisibility(View.VISIBLE);
                owner.adapter.setItems(data.subList(0, 2));
            } else {
                owner.tipView.setVisibility(View.GONE);
                owner.adapter.setItems(data);
            }
        }
        if(params!=null&&params.length>0){
            // The cast unboxes an Integer; a param of any other type throws ClassCastException.
            int seq = (int) params[0];
            if(owner.listener!=null) {
                owner.listener.onSelected(seq);
            }
        }
        owner.refresh(true);
    }

    @Override
    protected void handleError(int id, RequestType type, int errorNo, String errMsg,
                               Object... params) {
        owner.refresh(false);
    }
}
