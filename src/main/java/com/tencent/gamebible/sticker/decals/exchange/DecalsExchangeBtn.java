/*
 * Extends the download button with a paid exchange step for decal packages. setExchangeInfo
 * chooses the mode: a package neither bought nor downloaded shows its price with the coin icon, or
 * plain download text when free, and other packages go to the base download setup. A press on an
 * unbought priced package sends an exchange request through ExchangeManager. The callback posts
 * initView on success, which marks the package bought and starts the base download, and it reports
 * the outcome either way. The button serves as its own Finishable, so results that arrive after
 * detach are skipped.
 */
package com.tencent.gamebible.sticker.decals.exchange;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.utils.StringUtil;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.down.DecalsDownloadBtn;

import java.util.Properties;

import unnamed.AccessReportManager;

/**
 * 表情兑换按钮类(继承自DownLoadBtn)
 * 数据通过setExchangeInfo方法设置
 */
public class DecalsExchangeBtn extends DecalsDownloadBtn implements Finishable {
    private static final String TAG = DecalsExchangeBtn.class.getSimpleName();

    /**
     * 兑换用,备注与DownLoadBtn无关
     */
    private RedeemItem exchangeItem;

    private ExchangeListener listener;

    private ActivityRequestCallback<Integer> callback;

    public DecalsExchangeBtn(Context context) {
        this(context, null);
    }

    public DecalsExchangeBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecalsExchangeBtn(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The button is passed as both the target and the Finishable. The callback checks
        // isFinishing, which becomes true once the view is detached, before it touches the button.
        callback = new ExchangeResultCallback(this, this);
    }

    public void setExchangeInfo(RedeemItem item) {
        if (item != null) {
            // A decal package gets the exchange or download setup. Any other redeemable item only
            // shows the exchange text and the icon. A null item changes nothing.
            if (item instanceof DecalPackageInfo) {
                setupPackageButton((DecalPackageInfo) item);
            } else {
                showExchangeButton(item);
            }
        }
    }

    private void showExchangeButton(RedeemItem item) {
        // Only exchangeItem is stored here; packageInfo keeps whatever value it had before.
        exchangeItem = item;
        icon.setVisibility(VISIBLE);
        setBtnText("兑换");
    }

    private void setupPackageButton(DecalPackageInfo decalPackageInfo) {
        // 没有下载也没有购买
        if (!decalPackageInfo.boughtflag && decalPackageInfo.status == 0) {
            // Unbought packages with status 0 show their price instead of the download state.
            setBtnToExchangeMode(decalPackageInfo);
            return;
        }

        // Bought packages, or packages with a nonzero status, skip the price display and use the
        // base class's download setup.
        setDownLoadInfo(decalPackageInfo);
    }

    // 处理特定条件下button,設置button的文字和費用Icon
    private void setBtnToExchangeMode(DecalPackageInfo decalPackageInfo) {
        icon.setVisibility(VISIBLE);
        // For example, price 30 shows "30" next to the coin icon, while a price of 0 or below
        // hides the icon and offers a direct download.
        if (decalPackageInfo.price > 0) {
            setBtnText(StringUtil.toStringSafe(decalPackageInfo.price));
        } else {
            icon.setVisibility(GONE);
            setBtnText("下载");
        }
        // Stored so that startDownload, initView and reportExchangeResult can read the price, the
        // bought flag and the id.
        packageInfo = decalPackageInfo;
    }

    /**
     * 未购买的付费表情先兑换,否则直接开始下载
     */
    @Override
    protected void startDownload() {
        if (packageInfo == null) {
            if (exchangeItem != null) {
            }
        } else {
            // Only an unbought package with a positive price goes through exchange; a free or
            // bought one downloads at once.
            if (!packageInfo.boughtflag && packageInfo.price > 0) {
                ExchangeManager.getInstance().exchangeGoods(packageInfo.getGoodId(), callback);
            } else {
                super.startDownload();
            }
        }
    }

    /**
     * 兑换成功后标记为已购买并开始下载
     */
    final void initView() {
        if (packageInfo != null) {
            // Setting the flag locally makes the next press go straight to download instead of
            // sending another exchange request.
            packageInfo.boughtflag = true;
            icon.setVisibility(GONE);
            // 开始下载操作
            super.startDownload();
        }
    }

    /**
     * 兑换结果上报
     */
    void reportExchangeResult(boolean success) {
        if (packageInfo != null) {
            // The report carries the current user, the package id and its price, and encodes the
            // outcome as 0 for success and -1 for failure.
            Properties p = AccessReportManager.PropertiesBuilder.create()
                    .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                    .addString("package_id", packageInfo.dpId)
                    .addInt("exchange_value_in_youbi", packageInfo.price)
                    .addInt("exchange_result", success ? 0 : -1).build();
            AccessReportManager.getBeaconReporter().reportCustomEventProps("self",
                    "package_exchange_button", p);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listener != null) {
            listener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isFinishing() {
        // detached comes from the base button. Exchange results stop being applied once the view
        // has left the window.
        return detached;
    }
}
