/*
 * Shows one recommended game of the day as a card with cover, icon, name and description.
 * onCreate2 inflates the card, registers DailyRecDataCallback for stored data and asks
 * DailyRecommendController for today's game through DailyRecRequestCallback; startRefresh repeats
 * that request. Both callbacks write gameInfo and call showGameInfo, which binds the card, or
 * binds nothing when there is no game. The controller is also the Finishable given to its request
 * callback.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.recommond.data.DailyRecGameInfo;
import com.tencent.gamebible.channel.recommond.DailyRecommendController;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.game.dailyrecomand.DailyRecGameActivity;
import com.tencent.gamebible.game.gamedetail.v2.GameDetailV2Activity;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class DailyRecController extends RefreshableViewController  implements View.OnClickListener, Finishable {
    private static final String TAG = DailyRecController.class.getSimpleName();

    private DailyRecommendController dailyRecManager;

    /**
     * Set by onDestroy2 and returned by isFinishing.
     */
    private boolean finishing = false;

    /**
     * Package-private so the request and data callbacks can set it. Null means no card is shown
     * and taps on the cover only log.
     */
    DailyRecGameInfo gameInfo;

    private View contentView;
    private GameBibleAsyncImageView coverImage;

    private GameBibleAsyncImageView iconImage;
    private TextView nameView;
    private TextView descView;
    /**
     * Field initializers run before onCreate2, so both callbacks exist by the time they are
     * registered there.
     */
    private ActivityRequestCallback requestCallback = new DailyRecRequestCallback(this, this);

    private EntityDao.ResultCallback<DailyRecGameInfo> dataCallback = new DailyRecDataCallback(this);

    @Override
    protected void onCreate2() {
        super.onCreate2();
        ConditionalLog.debug(TAG, "DailyRecController#onCreate");
        contentView = getInflater().inflate(R.layout.or, null);

        dailyRecManager = new DailyRecommendController();
        contentView.findViewById(R.id.ol).setOnClickListener(this);
        coverImage = (GameBibleAsyncImageView) contentView.findViewById(R.id.xq);
        // Corners are rounded with a 4 dp radius: through an image processor for the cover, and
        // through a rounding config for the icon.
        coverImage.setImageProcessor(new RadiusDrawableEffect(InputMethodUtils.dpToPx(4.0f, getActivity())));
        coverImage.setOnClickListener(this);
        contentView.findViewById(R.id.ai4).setOnClickListener(this);
        iconImage = (GameBibleAsyncImageView) contentView.findViewById(R.id.fc);
        iconImage.setRoundingConfig(RoundingConfig.fromRadius(DisplayUtils.dpToPx(getActivity(), 4.0f)));
        nameView = (TextView) contentView.findViewById(R.id.ft);
        descView = (TextView) contentView.findViewById(R.id.ai5);

        // Registered before the request, so a stored result can fill the card before the server
        // answers. DailyRecUpdateRunnable ignores the stored result if the server answered first.
        dailyRecManager.registerDailyListener(dataCallback);
        dailyRecManager.requestTodayRecommend(requestCallback);
    }

    @Override
    public void startRefresh() {
        dailyRecManager.requestTodayRecommend(requestCallback);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // From here on isFinishing returns true.
        finishing = true;
    }

    @Override
    public boolean isFinishing() {
        return finishing;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The more button opens the full daily list and reports the all-click event.
            case R.id.ol:
                DailyRecGameActivity.launch(getActivity());
                AccessReportManager.getBeaconReporter().reportPageEvent((NamedItem) getActivity(), "today_game_recommend_all_click");
                break;
            // The cover and the ai4 view both open the game's detail page and report the game id.
            // With no game loaded they only log.
            case R.id.xq:
            case R.id.ai4:
                if (gameInfo == null) {
                    ConditionalLog.debug(TAG, "launch detail page fail for game info not found");
                } else {
                    ConditionalLog.info(TAG, String.format("launch detail page on click v by id %1$s", v.getId()));
                    GameDetailV2Activity.start(getActivity(), gameInfo.gameId);
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) getActivity(),
                            "today_game_recommend_click",
                            AccessReportManager.PropertiesBuilder.create().addLong("game_id", gameInfo.gameId).build());
                }
                break;
        }
    }

    /**
     * Touches views, so it has to run on the UI thread. The data callback gets there through
     * ThreadPool.runOnUiThread, while the request callback calls it directly.
     */
    final void showGameInfo() {
        if (gameInfo != null) {
            coverImage.setAsyncImageUrl(gameInfo.recommendPicUrl);
            iconImage.setAsyncImageUrl(gameInfo.gameIconUrl);
            nameView.setText(gameInfo.gameName);
            descView.setText(gameInfo.recommendDesc);
            bindView(contentView);
        } else {
            bindView((View) null);
        }
    }

}
