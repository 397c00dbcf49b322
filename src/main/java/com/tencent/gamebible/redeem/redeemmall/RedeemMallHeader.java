/*
 * Header of the redeem mall that shows the account total and four reward rows. On create it
 * inflates the layout, finds the views and registers for "goods" events. It then asks the loader
 * for the account, and through RedeemMallHeaderLoader on the thread pool for the ways to earn.
 * Both answers go to RedeemMallHeaderCallback, which fills the views, and a "goods" event with
 * code 1 replaces the shown total.
 */
package com.tencent.gamebible.redeem.redeemmall;

import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.jce.GameBible.GetWaysToGetYouBiRsp;

import java.text.DecimalFormat;

import unnamed.ConditionalLog;
import unnamed.Refreshable;
import unnamed.GoodsRepository;

public class RedeemMallHeader extends BaseViewFragment implements EventReceiver, Finishable {
    
    TextView totalView;
    TextView rewardCount1View;
    TextView rewardCount2View;
    TextView rewardCount3View;
    TextView rewardCount4View;
    TextView rewardName1View;
    TextView rewardName2View;
    TextView rewardName3View;
    TextView rewardName4View;
    GoodsRepository loader;
    ActivityRequestCallback<GetWaysToGetYouBiRsp> waysCallback = new RedeemMallHeaderCallback(this, this);
    /**
     * Told to refresh after each answer that is shown; RedeemMallActivity uses this call to add
     * its goods list.
     */
    Refreshable refreshable;
    
    public RedeemMallHeader(Refreshable refreshable) {
        this.refreshable = refreshable;
    }
    
    @Override
    protected void onCreate2() {
        super.onCreate2();
        inflateView(R.layout.mn);
        setupViews();
    }
    
    private void setupViews() {
        totalView = (TextView) findView(R.id.abo);
        rewardCount1View = (TextView) findView(R.id.abq);
        rewardCount2View = (TextView) findView(R.id.abs);
        rewardCount3View = (TextView) findView(R.id.abu);
        rewardCount4View = (TextView) findView(R.id.abw);
        rewardName1View = (TextView) findView(R.id.abr);
        rewardName2View = (TextView) findView(R.id.abt);
        rewardName3View = (TextView) findView(R.id.abv);
        rewardName4View = (TextView) findView(R.id.abx);
        
        loader = new GoodsRepository();
        EventCenter.getInstance().register(this, "goods", 1, 2);
        
        // The views are found before the requests go out, because the callback writes to them.
        loader.loadMineAccount(waysCallback);
        ThreadPool.execute(new RedeemMallHeaderLoader(this), 50);
    }
    
    String formatAccount(int account) {
        // Groups digits by thousands in the default locale; for example 1234567 becomes
        // "1,234,567" where the grouping separator is a comma.
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        String accountStr = decimalFormat.format((double) account);
        ConditionalLog.debug("MineAccountController.formatAccount", "accountStr = " + accountStr);
        return accountStr;
    }
    
    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventCenter.getInstance().unregister(this);
    }
    
    @Override
    public void onEvent(Event event) {
        if ("goods".equals(event.source.name)) {
            switch (event.what) {
            case 1:
                // Here the new total is the second value and the first is not read; it is shown
                // through formatAccount, like the total from an account answer.
                if (event.params != null && event.params.length >= 2 && event.params[1] instanceof Integer) {
                    int count = (Integer) event.params[1];
                    totalView.setText(formatAccount(count));
                }
                break;
            }
        }
    }

}
