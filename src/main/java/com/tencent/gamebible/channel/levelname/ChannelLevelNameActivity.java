/*
 * Lets a channel manager turn level titles on or off and rename them. On creation the screen
 * requests the title info, and TitleInfoListener fills levelNames, switchStatus, the switch and
 * the adapter from the reply. Toggling the switch saves the loaded names with the new status.
 * Finishing an edit saves the typed names with the current switchStatus, and CustomizeListener
 * then reloads the title info. The listeners read and write this activity's package-private fields
 * directly.
 */
package com.tencent.gamebible.channel.levelname;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTitleInfoRsp;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

public class ChannelLevelNameActivity extends ActionBarActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, Finishable {
    static final String TAG = ChannelLevelNameActivity.class.getSimpleName();
    
    @Bind(R.id.nq)SwitchButton levelNameSwitchBtn;
    @Bind(R.id.nr)PullToRefreshListView lvNameListView;
    /**
     * Set by TitleInfoListener and null until a complete title map has arrived. Both save paths
     * build their name map from it.
     */
    List<LevelNameItem> levelNames;
    private TextView editButton;
    LevelNameRequestManager requestManager;
    ChannelLevelNameAdapter levelNameAdapter;
    private boolean editing = false;
    /**
     * Holds 1 when titles are on and 0 when off. TitleInfoListener sets it from the server,
     * SwitchStatusListener updates it after a successful toggle, and it is sent unchanged when
     * custom names are saved.
     */
    int switchStatus = 0;
    long channelId;
    
    /**
     * Each request has its own callback, so a toggle reply and a rename reply are handled
     * differently even though both use the same update request.
     */
    private ActivityRequestCallback switchCallback = new SwitchStatusListener(this, this);
    private ActivityRequestCallback customizeCallback = new CustomizeListener(this, this);
    ActivityRequestCallback<TGetPindaoTitleInfoRsp> titleInfoCallback = new TitleInfoListener(this, this);

    // Gives the title info listener access to the private list builder
    static List<LevelNameItem> levelNamesFrom(ChannelLevelNameActivity activity, Map<Integer, String> levelNameMap) {
        return activity.buildLevelNames(levelNameMap);
    }
    
    public static void start(Context context, long channelId) {
        final Intent intent = new Intent(context, ChannelLevelNameActivity.class);
        intent.putExtra("channel_id", channelId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c7);
        ButterKnife.bind(this);
        
        collectListeners();
    }
    
    private void collectListeners() {
        // A missing extra gives channel id 0.
        channelId = getIntent().getLongExtra("channel_id", 0);
        
        setActionBarTitle("等级头衔");
        levelNameAdapter = new ChannelLevelNameAdapter();
        lvNameListView.getInnerListView().setAdapter(levelNameAdapter);
        lvNameListView.setMode(0);
        // createHeaderView assigns editButton as a side effect, so this line must run before the
        // click listener is set below.
        lvNameListView.getInnerListView().addHeaderView(createHeaderView());
        
        requestManager = new LevelNameRequestManager();
        requestManager.requestTitleInfo(channelId, titleInfoCallback);// 发起等级头衔信息请求

        // The switch listener is attached only after the request is sent. TitleInfoListener
        // detaches and reattaches it when it sets the switch from the server state.
        levelNameSwitchBtn.setOnCheckedChangeListener(this);
        editButton.setOnClickListener(this);
    }
    
    /**
     * 创建等级名列表
     */
    private List<LevelNameItem> buildLevelNames(final Map<Integer, String> levelNameMap) {
        if(levelNameMap == null) {
            return null;
        }

        List<LevelNameItem> newItems = new ArrayList<LevelNameItem>();
        for(int i = 1; i <= levelNameMap.size(); i++) {
            if(levelNameMap.containsKey(i)) {
                newItems.add(new LevelNameItem(i, levelNameMap.get(i)));
            }
        }
        if(newItems.size() != levelNameMap.size()) {
            return null;
        }
        return newItems;
    }

    private View createHeaderView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.c5, null);
        editButton = (TextView) headView.findViewById(R.id.no);
        return headView;
    }
    
    /**
     * Clearing the flags makes every field start empty, showing its default name as a hint, the
     * next time edit mode draws the rows.
     */
    private void clearEditedFlags() {
        if(levelNames == null) {
            return;
        }
        for(int i = 0; i < levelNames.size(); i++) {
            levelNames.get(i).edited = false;
        }
    }
    
    /**
     * Keys are list positions plus one, not item.level. With ignoreNames false, an item whose name
     * is empty falls back to defaultName. For example, names ["", "x"] with defaults ["a", "b"]
     * give {1:a, 2:x}. A null list gives a null map.
     */
    public Map<Integer, String> buildNameMap(List<LevelNameItem> newItems, boolean ignoreNames) {
        if(newItems == null) {
            return null;
        }
        Map<Integer, String> newNameMap = new HashMap<Integer, String>();
        for(int i = 0; i < newItems.size(); i++) {
            if(ignoreNames) {// 忽略新名字，全部取默认名字
                newNameMap.put(i + 1, newItems.get(i).defaultName);
            } else {
                if(!TextUtils.isEmpty(newItems.get(i).name)) {
                    newNameMap.put(i + 1, newItems.get(i).name);
                } else {// 若新名字为空，则取默认名字
                    newNameMap.put(i + 1, newItems.get(i).defaultName);
                }
            }
        }
        return newNameMap;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {// 开关按钮发生变化
        // The toggle sends each item's defaultName, which is the name the item was created with
        // from the last load, so unsaved typing is not sent.
        Map<Integer, String> newNameMap = buildNameMap(levelNames, true);
        
        if(isChecked) {
            requestManager.saveLevelNames(channelId, 1, newNameMap, switchCallback);
            lvNameListView.setVisibility(View.VISIBLE);
            
            reportEvent(this, "channel_rank_function_open", channelId);
        } else {
            requestManager.saveLevelNames(channelId, 0, newNameMap, switchCallback);
            lvNameListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {// 点击编辑按钮
        editing = !editing;
        if(editing) {
            editButton.setText("完成");
        } else {// 点击完成按钮时，要提交修改
            editButton.setText("编辑");
            clearEditedFlags();// 去掉全部已编辑标记
            Map<Integer, String> newNameMap = buildNameMap(levelNames, false);
            // The current switchStatus is passed so that a rename does not change the on/off
            // state.
            requestManager.saveLevelNames(channelId, switchStatus, newNameMap, customizeCallback);// 提交修改
            hideKeyboard();// 隐藏软键盘
            
            reportEvent(this, "channel_rank_customize", channelId);
        }
        
        // 刷新数据
        levelNameAdapter.setEditable(editing);
    }

    public String getTag() {
        return TAG;
    }
    
    private void hideKeyboard() {
        InputMethodManager imInManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imInManager != null) {
            imInManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    
    /**
     * Sends a page event, tagged with the channel id, to the access report beacon.
     */
    private void reportEvent(NamedItem pageId, String event, long channelId) {
        Properties properties = new AccessReportManager.PropertiesBuilder()
                .addLong("channel_id", channelId).build();
        AccessReportManager.getBeaconReporter().reportPageEventProps(pageId, event, properties);
    }
}
