/*
 * Shows the guide page: a three-column grid of recommended games the user can tick, and a confirm
 * button that follows the ticked games. initViews reads cached guide info from GuidePageManager.
 * If there is none, it shows a loading dialog and asks the manager to fetch it. The fragment
 * listens on the "guide_page" source, rebuilds the grid on event 1 and shows a retry view on event
 * 2 when the grid is empty. Cell clicks flip isChoose on elements of guideInfo.gameList, and
 * confirmChoose reads those same objects. The confirm button is enabled only while at least one
 * game is ticked.
 */
package com.tencent.gamebible.game.guidepage;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.LoadingDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.game.gamedetail.GameFollowRequest;
import com.tencent.gamebible.game.guidepage.view.GuideStartAnimView;
import com.tencent.gamebible.game.guidepage.view.GuideTagLayout;
import com.tencent.gamebible.jce.GameBible.TGuideInfoV271Rsp;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendGameInfoV271;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.GuidePageManager;
import unnamed.PreferenceHelper;
import unnamed.ViewDelegate;

public class GuidePageFragment extends ViewDelegate implements View.OnClickListener, EventReceiver, Finishable {
    private RecyclerView recyclerView;
    private TextView confirmButton;
    private GuideGameAdapter adapter;
    private TextView retryView;
    /**
     * Package-private so that GuideLoginCallback can start the animation and dismiss the dialog.
     */
    GuideStartAnimView startAnimView;
    LoadingDialog loadingDialog;
    private GameFollowRequest followManager;

    private TGuideInfoV271Rsp guideInfo;
    /**
     * Created when the field is initialised, with this fragment as both the owner and the
     * Finishable given to the callback.
     */
    private ActivityRequestCallback<ArrayList<Long>> followCallback = new GuideLoginCallback(this, this);

    private int sourceType = 0;
    private int displayMode = 1;



    @Override
    protected void onCreate2() {
        super.onCreate2();
        inflateView(R.layout.fp);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public GuidePageFragment(int type){
        sourceType = type;
    }

    private void initViews(){
        confirmButton = (TextView)findView(R.id.ww);
        recyclerView = (RecyclerView)findView(R.id.wy);
        startAnimView = (GuideStartAnimView)findView(R.id.x0);
        retryView = (TextView)findView(R.id.wz);
        confirmButton.setOnClickListener(this);
        retryView.setOnClickListener(this);
        // Created before the cache check below, because the no-cache branch shows it straight
        // away.
        loadingDialog = new LoadingDialog(getActivity());

        followManager = new GameFollowRequest();

        adapter = new GuideGameAdapter(getActivity(), this);
        ArrayList<TGuideRecommendGameInfoV271> tGuideRecommendGameInfoList = new ArrayList<TGuideRecommendGameInfoV271>();
        // When the cache is empty, the list stays empty and setupGameList leaves the confirm
        // button disabled until event 1 fills the grid.
        guideInfo = GuidePageManager.getInstance().getGuideInfoV271();
        if(guideInfo != null && guideInfo.gameList != null){
            //过滤gameId为0的数据
            for(int i = 0; i < guideInfo.gameList.size(); i++){
                if(guideInfo.gameList.get(i).gameId != 0){
                    tGuideRecommendGameInfoList.add(guideInfo.gameList.get(i));
                }
            }
        }else{
            loadingDialog.show();
            GuidePageManager.getInstance().requestRecommendTags();
        }
        setupGameList(tGuideRecommendGameInfoList);

        // Event codes 1 (guide info ready) and 2 (request failed) from the "guide_page" source
        // both land in onEvent.
        EventCenter.getInstance().register(this, "guide_page", 1, 2);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Unregistering stops manager events from touching views after the fragment is destroyed.
        EventCenter.getInstance().unregister(this);
    }

    private void toggleGameChoose(View view){
        Object[] useTag = (Object[]) view.getTag();
        // Ignores any view whose tag is not the item and holder pair set by
        // GuideGameAdapter.onBindViewHolder.
        if(useTag == null || useTag.length < 2 || !(useTag[0] instanceof TGuideRecommendGameInfoV271) || !(useTag[1] instanceof GuideGameAdapter.GuideGameViewHolder)){
            return;
        }
        TGuideRecommendGameInfoV271 selectedGame = (TGuideRecommendGameInfoV271) useTag[0];
        GuideGameAdapter.GuideGameViewHolder experienceGuideTagViewHolder = (GuideGameAdapter.GuideGameViewHolder) useTag[1];
        if(selectedGame != null){
            if(selectedGame.isChoose){
                // The icon is changed directly on the holder instead of rebinding, so the grid
                // does not need a refresh.
                experienceGuideTagViewHolder.chooseIcon.setImageResource(R.drawable.a2v);
                selectedGame.isChoose = false;
                boolean hasTagChosen = false;
                for(int i = 0; i< guideInfo.gameList.size(); i++){
                    if(guideInfo.gameList.get(i).isChoose){
                        hasTagChosen = true;
                        break;
                    }
                }
                //上报取消选择
                if (getActivity() instanceof GuidePageActivity) {
                    AccessReportManager.getBeaconReporter().reportCustomEventProps(((GuidePageActivity) getActivity()).getPageName(), "game_unchoose_tag", new AccessReportManager.PropertiesBuilder().addLong("game_id", selectedGame.gameId).build());
                }
            }else{
                experienceGuideTagViewHolder.chooseIcon.setImageResource(R.drawable.a2j);
                selectedGame.isChoose = true;
                //上报选择
                if (getActivity() instanceof GuidePageActivity) {
                    AccessReportManager.getBeaconReporter().reportCustomEventProps(((GuidePageActivity) getActivity()).getPageName(), "game_choose_tag", new AccessReportManager.PropertiesBuilder().addLong("game_id", selectedGame.gameId).build());
                }
            }
            // Enablement is worked out again over the whole list. For example, with two games
            // ticked, unticking one keeps the button enabled, and unticking the last one disables
            // it.
            if (guideInfo != null && guideInfo.gameList != null) {
                //有游戏被选中，则confirm按钮可点击
                if(hasChosenGame(guideInfo.gameList)){
                    confirmButton.setEnabled(true);
                }else{
                    confirmButton.setEnabled(false);
                }
            }
        }
    }

    /**
     * The key is "GUIDE_TIPS_SHOW" followed by the current user id, so each user keeps a separate
     * flag. commit writes synchronously. The method does nothing when no preferences are
     * available.
     */
    public static void setGuideTipsShown(Context context, boolean isShown) {
        SharedPreferences preferences = PreferenceHelper.getCachePreferences(context);
        if (preferences == null) {
            return;
        }
        preferences.edit().putBoolean("GUIDE_TIPS_SHOW" + LoginManager.getInstance().getCurrentUserId(), isShown).commit();
    }

    @Override
    public void onClick(View v) {
        // One listener serves the confirm button (ww), every game cell (abj, the item layout id in
        // GuideGameViewHolder) and the retry view (wz).
        switch (v.getId()){
            case R.id.ww: {
                confirmChoose();
                break;
            }
            case R.id.abj:{
                toggleGameChoose(v);
                break;
            }
            case R.id.wz:{
                 //重试
                GuidePageManager.getInstance().requestRecommendTags();
                // The dialog is dismissed again by event 1 or event 2 when the retried request
                // ends.
                loadingDialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns false for a null list or an empty list, and true as soon as one item is ticked.
     */
    private boolean hasChosenGame(List<TGuideRecommendGameInfoV271> data){
        if(data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChoose) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        // Events from any other source are ignored, even though registration is limited to
        // "guide_page".
        String eventName = event.source.name;
        if (!"guide_page".equals(eventName)) {
            return;
        }

        switch (event.what) {
            case 1: {
                // Replaces the guideInfo that toggleGameChoose and confirmChoose read, so later
                // clicks act on the freshly loaded list.
                guideInfo = GuidePageManager.getInstance().getGuideInfoV271();

                ArrayList<TGuideRecommendGameInfoV271> data = new ArrayList<TGuideRecommendGameInfoV271>();
                if(guideInfo != null && guideInfo.gameList != null) {
                    for (int i = 0; i < guideInfo.gameList.size(); i++) {
                        if (guideInfo.gameList.get(i).gameId != 0) {
                            data.add(guideInfo.gameList.get(i));
                        }
                    }
                }

                adapter.setData(data);
                // The layout manager and adapter are set again here, because the cached path may
                // have bound an empty grid.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                recyclerView.setAdapter(adapter);
                loadingDialog.dismiss();
                if(hasChosenGame(data)){
                    confirmButton.setEnabled(true);
                }else{
                    confirmButton.setEnabled(false);
                }

                // Retry shows only when nothing is left after filtering. For example, a list whose
                // every gameId is 0 still shows retry.
                if(adapter.getDataCount() > 0){
                    retryView.setVisibility(View.GONE);
                }else{
                    retryView.setVisibility(View.VISIBLE);
                }
            }
                break;
            // On failure, an already filled grid stays in place and only the dialog closes.
            case 2: {
                loadingDialog.dismiss();
                if(adapter.getDataCount() > 0){
                    retryView.setVisibility(View.GONE);
                }else{
                    retryView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    private void setupGameList(ArrayList<TGuideRecommendGameInfoV271> data) {
        if(data != null){
            // Works out the row count as the ceiling of size divided by 4. For example, 10 games
            // give 3 rows, 8 games give 2 rows and 0 games give 0 rows.
            int rowCount = data.size() % 4 == 0 ? data.size()/4 : (data.size()/4 + 1);
            List<GuideTagLayout> leftTags = new ArrayList<GuideTagLayout>();
            for(int i = 0; i < rowCount; i++){
                GuideTagLayout tagLayout = new GuideTagLayout(getActivity());
                GuidePageAdapter pageAdapter = new GuidePageAdapter(this);
                List<TGuideRecommendGameInfoV271> data2 = new ArrayList<TGuideRecommendGameInfoV271>();
                // Caps the slice at the list size. With 10 games, row 2 covers indices 8 and 9
                // only.
                int count = (i + 1) * 4 > data.size() ? data.size() : (i+1) * 4 ;
                for(int j = i * 4; j < count; j++){
                    data2.add(data.get(j));
                }
                tagLayout.setAdapter(pageAdapter);
                leftTags.add(tagLayout);
            }

            adapter.setData(data);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The grid itself lays out 3 columns per row, independent of the groups of 4 above.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setAdapter(adapter);

            // Items that arrive already ticked enable the button straight away.
            if(hasChosenGame(data)){
                confirmButton.setEnabled(true);
            }else{
                confirmButton.setEnabled(false);
            }
        }
    }


    private void confirmChoose(){
        if(guideInfo != null && guideInfo.gameList != null) {
            loadingDialog.show();

            //选中的游戏
            ArrayList<Long> chosenGameList = new ArrayList<Long>();
            for(int j = 0; j< guideInfo.gameList.size(); j++){
                if(guideInfo.gameList.get(j).isChoose){
                    chosenGameList.add(guideInfo.gameList.get(j).gameId);
                }
            }
            if(chosenGameList.size() > 0){
                // The follow result goes to GuideLoginCallback through followCallback, which
                // dismisses the dialog shown above.
                followManager.followGames(chosenGameList, followCallback);
            }
        }
    }
}
