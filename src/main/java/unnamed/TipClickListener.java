/*
 * Footer click handler: hides the tip and gives the adapter the full ruleList that
 * RuleListCallback stored, replacing the two-rule preview.
 */
package unnamed;

import android.view.View;

class TipClickListener implements View.OnClickListener {
    final PkRuleFragment owner;

    TipClickListener(PkRuleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.tipView.setVisibility(View.GONE);
        owner.adapter.setItems(owner.ruleList);
    }
}
