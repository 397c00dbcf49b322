/*
 * Drives the tag step of a publish flow: one game tag, the user's chosen tags, and a list of
 * suggested or followed tags, all kept in sync with a shared PublishParams. Taps on the three flow
 * layouts and the game tag, plus EventCenter events (edit-tags result, typed search text, history
 * tags, swapped params), change publishParams and then rerun the refresh methods that rebuild each
 * adapter and toggle visibility. The follow list and the suggestion list are shown one at a time,
 * depending on whether a game is set. Calls that count or test user tags run between
 * removeSpecialTag and addSpecialTag on publishParams.
 */
package com.tencent.gamebible.publish.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.LifecycleHost;
import com.tencent.gamebible.core.base.ResultCallback;
import com.tencent.gamebible.flowlayout.FlowLayout;
import com.tencent.gamebible.flowlayout.TagFlowLayout;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.publish.business.Game;
import com.tencent.gamebible.publish.business.OutlinkManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.publish.business.TagDataLoader;
import com.tencent.gamebible.widget.TagView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ViewBinder2;
import unnamed.Logger2;
import unnamed.AccessReportManager;

public class PublishTagController extends BasePublishPage implements EventReceiver, LifecycleHost, TagFlowLayout.OnTagClickListener {
    /**
     * User tags the user deleted that the suggestion list did not hold, kept so
     * refreshRecommandTags can show them again as suggestions; cleared whenever the game changes.
     */
    List<Tag> removedUserTags = new ArrayList();
    /**
     * Package-private and only read in this class; it is the first source merged by
     * refreshRecommandTags.
     */
    List<Tag> fetchedRecommandTags = new ArrayList();
    /**
     * Suggested names from publishParams, wrapped as Tags with id 0 so containsTag matches them by
     * name only.
     */
    private List<Tag> paramsRecommandTags = new ArrayList();
    @Bind(R.id.a27)
    protected ImageView userTagIcon;
    @Bind(R.id.a2o)
    protected View vDividerGameAndUsers;
    @Bind(R.id.a2l)
    protected View vDividerUsersAndRecommand;
    @Bind(R.id.a2n)
    protected TagFlowLayout vFollowTags;
    @Bind(R.id.a26)
    protected TagView vGameTag;
    @Bind(R.id.a2m)
    protected TagFlowLayout vRecommandTags;
    @Bind(R.id.a28)
    protected TagFlowLayout vUserTags;
    @Bind(R.id.a2p)
    protected ViewGroup vUserTagsParentView;
    private UserTagAdapter userTagsAdapter;
    private TagListAdapter recommandTagsAdapter;
    private TagListAdapter followTagsAdapter;
    PublishParams publishParams;
    private TagDataLoader tagDataLoader;
    private List<Tag> historyGameTags = new ArrayList();
    /**
     * Only read here, as the second source of refreshFollowTags after the history tags.
     */
    List<Tag> followedGameTags = new ArrayList();
    /**
     * One callback serves the followed-tags, game-tags and search loads started by this
     * controller.
     */
    private ResultCallback<List<Tag>> tagsCallback = new TagDataCallback(this, this);

    @Override
    protected void onInitialize() {
        super.onInitialize();
        // The layout must be set before bind, and bind must run before the adapters, which wrap
        // the bound flow layouts.
        setContentView(R.layout.i9);
        this.publishParams = OutlinkManager.getInstance().getPublishParams();
        loadParamsRecommandTags();
        ViewBinder2.bind(this, getContentView());
        this.userTagsAdapter = new UserTagAdapter(this.vUserTags);
        refreshUserTags();
        this.userTagsAdapter.setOnTagClickListener(this);
        this.recommandTagsAdapter = new TagListAdapter(this.vRecommandTags);
        refreshRecommandTags();
        this.recommandTagsAdapter.setOnTagClickListener(this);
        this.followTagsAdapter = new TagListAdapter(this.vFollowTags);
        this.followTagsAdapter.setOnTagClickListener(this);
        this.followTagsAdapter.setTagType(1);
        // The loader has to exist before refreshGameTag, which may call loadGameTags on it.
        this.tagDataLoader = new TagDataLoader();
        this.tagDataLoader.loadFollowedTags(LoginManager.getInstance().getCurrentUserId(), this.tagsCallback);
        this.removedUserTags.clear();
        refreshRecommandTags();
        refreshGameTag();
        // The event ids registered here match the cases onEvent handles: 1 for the edit-tags
        // result and typed words, 7 and 3 for publish events.
        EventCenter.getInstance().addObserver(this, "EditTagsActivity", 1);
        EventCenter.getInstance().addObserver(this, "publish_input_word", 1);
        EventCenter.getInstance().addObserver(this, "publish", 7, 3);
        OutlinkManager.getInstance().loadTagHistory();
    }

    private void loadParamsRecommandTags() {
        // A null or empty list adds nothing; each name becomes a Tag of type 0.
        if (this.publishParams.getRecomandTags() != null && !this.publishParams.getRecomandTags().isEmpty()) {
            for (int i = 0; i < this.publishParams.getRecomandTags().size(); i++) {
                this.paramsRecommandTags.add(new Tag(0, (String) this.publishParams.getRecomandTags().get(i)));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed controller.
        EventCenter.getInstance().removeObserver(this);
        super.onDestroy();
    }

    private void refreshGameTag() {
        // Without a game the tag is styled as a non-deletable centred placeholder and the follow
        // list replaces the suggestions, so the user can pick a game from it.
        if (!this.publishParams.hasGameTag()) {
            this.vGameTag.setVisibility(View.VISIBLE);
            this.vGameTag.setTagType(1);
            this.vGameTag.setGravity(17);
            this.vGameTag.setDeletable(false);
            this.vGameTag.setTextColor(getContext().getResources().getColor(R.color.p));
            this.vRecommandTags.setVisibility(View.GONE);
            this.vFollowTags.setVisibility(View.VISIBLE);
        } else {
            this.vGameTag.setVisibility(View.VISIBLE);
            this.vGameTag.setDeletable(true);
            this.vGameTag.setText(this.publishParams.getGame().gameName);
            this.vGameTag.setTextColor(getContext().getResources().getColor(R.color.n));
            this.vGameTag.setGravity(17);
            // Long.MIN_VALUE marks a game with no id; such a game still shows its name but no game
            // tags are fetched.
            if (this.publishParams.getGame().gameId != Long.MIN_VALUE) {
                this.tagDataLoader.loadGameTags(this.publishParams.getGame().gameId, this.tagsCallback);
            }
            addSpecialTag();
            refreshUserTags();
            this.vGameTag.setTagType(1);
            this.vRecommandTags.setVisibility(View.VISIBLE);
            this.vFollowTags.setVisibility(View.GONE);
        }
        notifyContentChanged();
    }

    private void refreshUserTags() {
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the icon keeps its space even when
        // hidden.
        this.userTagIcon.setVisibility(this.publishParams.getUserTags().isEmpty() ? 4 : 0);
        // Without a usable game name the special tag is taken out before the adapter gets the
        // list.
        if (this.publishParams.getGame() == null || this.publishParams.getGame().gameName == null || TextUtils.isEmpty(this.publishParams.getGame().gameName)) {
            removeSpecialTag();
        }
        this.userTagsAdapter.setTags(this.publishParams.getUserTags());
        if (this.publishParams.getUserTags().size() > 0) {
            this.vDividerGameAndUsers.setVisibility(View.VISIBLE);
            this.vUserTagsParentView.setVisibility(View.VISIBLE);
            // The container grows to 87 dp when the user-tag row is shown and shrinks to 55 dp
            // when it is hidden.
            findViewById(R.id.tm).setMinimumHeight(DisplayUtils.dpToPx(getContext(), 87.0f));
            return;
        }
        this.vDividerGameAndUsers.setVisibility(View.GONE);
        this.vUserTagsParentView.setVisibility(View.GONE);
        findViewById(R.id.tm).setMinimumHeight(DisplayUtils.dpToPx(getContext(), 55.0f));
    }

    private void addSpecialTag() {
        this.publishParams.addSpecialTag();
    }

    private int removeSpecialTag() {
        return this.publishParams.removeSpecialTag();
    }

    @Override
    public boolean onTagClick(View v, int position, FlowLayout parent) {
        if (parent.getId() == R.id.a28) {
            Tag tag = (Tag) ((TagFlowLayout) parent).getAdapter().getItem(position);
            // A user tag of type 2 is not deleted; it removes the special tag and asks the publish
            // flow to open tag editing.
            if (tag.type == 2) {
                removeSpecialTag();
                postEditTagsEvent();
            } else {
                Logger2.log("删除标签：", tag);
                this.publishParams.removeUserTag(tag);
                // A deleted tag is remembered only when the suggestion list lacks it, so after
                // refreshRecommandTags it shows as a suggestion once, not twice.
                if (!containsTag(this.recommandTagsAdapter.getTags(), tag)) {
                    this.removedUserTags.add(tag);
                }
                addSpecialTag();
                refreshUserTags();
                refreshRecommandTags();
                notifyContentChanged();
                AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "feed_tag_delete", null);
            }
        } else if (parent.getId() == R.id.a2n) {
            Tag t = (Tag) ((TagFlowLayout) parent).getAdapter().getItem(position);
            // Null taps and type -1 tags are ignored; a tag with a blank name reports the event
            // but leaves the game unchanged.
            if (!(t == null || -1 == t.type)) {
                Game game = new Game();
                game.gameName = t.name;
                game.gameId = t.gameId;
                if (game.gameName != null && game.gameName.trim().length() > 0) {
                    this.publishParams.setGame(game);
                    refreshGameTag();
                    // Old deleted tags belonged to the previous game, so they are dropped before
                    // the suggestions are rebuilt.
                    this.removedUserTags.clear();
                    refreshRecommandTags();
                }
                AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "feed_game_tag_add", null);
            }
        } else {
            Tag tag = (Tag) ((TagFlowLayout) parent).getAdapter().getItem(position);
            // Tapping a selected suggestion unselects it; tapping an unselected one adds it, up to
            // five.
            if (tag.type != -1) {
                if (isTagSelected(tag)) {
                    this.publishParams.removeUserTag(tag);
                } else {
                    // The count is taken between removeSpecialTag and addSpecialTag; with five
                    // tags already chosen, the special tag is put back, the row redrawn, a toast
                    // shown, and nothing added.
                    removeSpecialTag();
                    // at most 5 user tags
                    if (this.publishParams.getUserTags().size() >= 5) {
                        addSpecialTag();
                        refreshUserTags();
                        DisplayUtils.showToast(R.string.gg);
                        return true;
                    }
                    addUserTag(tag);
                }
                refreshRecommandTags();
                AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "feed_suggest_tag_add", null);
            }
        }
        return true;
    }

    final void refreshRecommandTags() {
        // Sources merge in order fetched, params, removed, so on a duplicate the earlier copy
        // wins; for example fetched "RPG" id 5 and params "rpg" id 0 yield only the fetched tag.
        List<Tag> toatalTags = new ArrayList();
        collectUniqueTags(toatalTags, this.fetchedRecommandTags);
        collectUniqueTags(toatalTags, this.paramsRecommandTags);
        collectUniqueTags(toatalTags, this.removedUserTags);
        Iterator it = toatalTags.iterator();
        while (it.hasNext()) {
            // Tags already chosen, or equal to the game name, are dropped so a suggestion is never
            // also selected.
            if (isTagSelected((Tag) it.next())) {
                it.remove();
            }
        }
        Logger2.log("total recommand tags:", Integer.valueOf(toatalTags.size()), " ", toatalTags);
        this.recommandTagsAdapter.setTags(toatalTags);
        // 0 is VISIBLE and 8 is GONE, so the suggestions hide exactly when the follow list shows.
        this.vRecommandTags.setVisibility(this.vFollowTags.getVisibility() == 0 ? 8 : 0);
    }

    /**
     * Appends each tag that containsTag does not find in the collection, keeping first-seen order;
     * later duplicates within the input are skipped too.
     */
    private void collectUniqueTags(List<Tag> tagCollection, List<Tag> uncollectTags) {
        for (int i = 0; i < uncollectTags.size(); i++) {
            Tag tag = uncollectTags.get(i);
            if (!containsTag(tagCollection, tag)) {
                tagCollection.add(tag);
            }
        }
    }

    private void handleEditTagsResult(Intent data) {
        // "game_tag" carries a Game and "tag" a list of user tags; either may be absent, and each
        // present one is applied on its own.
        Serializable gameTagInfoObj = data.getSerializableExtra("game_tag");
        Serializable recommandTagsObj = data.getSerializableExtra("tag");
        if (gameTagInfoObj != null) {
            Game game = (Game) gameTagInfoObj;
            // A blank game name only resets the game tag view to the placeholder look;
            // publishParams is not changed in this branch.
            if (game.gameName == null || game.gameName.trim().length() <= 0) {
                this.vGameTag.setVisibility(View.VISIBLE);
                this.vGameTag.setTagType(1);
                this.vGameTag.setText(R.string.h2);
                this.vGameTag.setGravity(17);
                this.vGameTag.setDeletable(false);
                this.vGameTag.setTextColor(getContext().getResources().getColor(R.color.p));
                this.vRecommandTags.setVisibility(View.GONE);
                this.vFollowTags.setVisibility(View.VISIBLE);
            } else {
                this.publishParams.setGame(game);
                refreshGameTag();
                this.removedUserTags.clear();
                refreshRecommandTags();
            }
            notifyContentChanged();
        }
        if (recommandTagsObj != null) {
            setUserTags((ArrayList) recommandTagsObj);
        }
    }

    private void setUserTags(List<Tag> userTags) {
        // The list is replaced, not merged, so tags missing from the result are dropped.
        this.publishParams.getUserTags().clear();
        this.publishParams.addUserTag(userTags);
        addSpecialTag();
        refreshUserTags();
        refreshRecommandTags();
        notifyContentChanged();
    }

    private void addUserTag(Tag tag) {
        // A null or already chosen tag shows a toast instead of being added, but the refreshes
        // below still run.
        if (tag == null || isTagSelected(tag)) {
            DisplayUtils.showToast(R.string.gh);
        } else {
            this.publishParams.addUserTag(tag);
        }
        addSpecialTag();
        refreshUserTags();
        refreshRecommandTags();
        notifyContentChanged();
    }

    private boolean isTagSelected(Tag tag) {
        // The name is trimmed for the game-name test only; containsTag compares names as they are.
        String tagName = tag.name.trim();
        return containsTag(this.publishParams.getUserTags(), tag) || (this.publishParams.getGame() != null && tagName.equalsIgnoreCase(this.publishParams.getGame().gameName));
    }

    @OnClick({2131493931})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a26:
                // Tapping a set game clears it and rebuilds every list; tapping the placeholder
                // opens tag editing instead.
                if (this.publishParams.hasGameTag()) {
                    this.publishParams.setGame(null);
                    this.vGameTag.setText(getContext().getString(R.string.h2));
                    removeSpecialTag();
                    refreshUserTags();
                    this.removedUserTags.clear();
                    refreshRecommandTags();
                    refreshGameTag();
                } else {
                    removeSpecialTag();
                    postEditTagsEvent();
                }
            default:
        }
    }

    public void onPublishParamsChanged(PublishParams params) {
        this.publishParams = params;
        removeSpecialTag();
        // The remove-then-add pair reapplies the special tag to the new params before the lists
        // are rebuilt from them.
        addSpecialTag();
        this.removedUserTags.clear();
        refreshRecommandTags();
        refreshGameTag();
    }

    final void refreshFollowTags() {
        List<Tag> tags = new ArrayList();
        // History tags come first, so a game both in history and followed keeps its history entry.
        collectUniqueTags(tags, this.historyGameTags);
        collectUniqueTags(tags, this.followedGameTags);
        this.followTagsAdapter.setTags(tags);
        Logger2.log("History And Follow Game Tags:", tags);
    }

    @Override
    public boolean validate() {
        // Valid only with a non-empty game name and at least one user tag, counted while the
        // special tag is out.
        Game game = this.publishParams.getGame();
        boolean hasGame = game != null && !TextUtils.isEmpty(game.gameName);
        int nRemoveSpecialTagCount = removeSpecialTag();
        boolean hasUserTag = this.publishParams.getUserTags() != null && !this.publishParams.getUserTags().isEmpty();
        // The special tag is put back only when removeSpecialTag reported removing one.
        if (nRemoveSpecialTagCount > 0) {
            addSpecialTag();
        }
        // The adapter is reset so the user-tag row matches the list as it stands after the check.
        this.userTagsAdapter.setTags(this.publishParams.getUserTags());
        if (hasGame && hasUserTag) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSubmittable(PublishParams publishParams) {
        return true;
    }

    @Override
    public String getPublishBlockReason() {
        Game game = this.publishParams.getGame();
        if (game == null || game.gameName == null || TextUtils.isEmpty(game.gameName)) {
            Logger2.log("终止发送图文：没有选择游戏");
            return getContext().getString(R.string.gu);
        }
        List tags = new ArrayList();
        tags.add(new Tag(0, game.gameName));
        removeSpecialTag();
        if (this.publishParams.getUserTags().isEmpty()) {
            Logger2.log("终止发送图文：没有设置标签");
            addSpecialTag();
            return getContext().getString(R.string.gv);
        }
        return null;
    }

    private boolean containsTag(List<Tag> tags, Tag tag) {
        for (int i = 0; i < tags.size(); i++) {
            Tag tagInList = tags.get(i);
            // Ids decide only when both are non-zero and equal; any other pair falls back to a
            // case-insensitive name match. For example ids 5 and 7 named "RPG" and "rpg" still
            // match, while ids 5 and 5 named "A" and "B" match by id.
            boolean isIdEquals = tagInList.id != 0 && tag.id != 0 && tagInList.id == tag.id;
            if (!isIdEquals) {
                if (tagInList.name.equalsIgnoreCase(tag.name)) {
                    return true;
                }
            } else if (isIdEquals) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onEvent(Event event) {
        if ("publish_input_word".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    String str = (String) event.params[0];
                    // Empty text starts no search.
                    if (!TextUtils.isEmpty(str)) {
                        this.tagDataLoader.searchTags(str, this.tagsCallback);
                        return;
                    }
                    return;
                default:
            }
        }
        if ("publish".equals(event.source.name)) {
            switch (event.what) {
                case 3:
                    if (event.params.length > 0 && (event.params[0] instanceof List)) {
                        List<Tag> tags = (List) event.params[0];
                        // An empty history list keeps the old history, but the follow list is
                        // rebuilt either way.
                        if (tags.size() > 0) {
                            this.historyGameTags.clear();
                            this.historyGameTags.addAll(tags);
                        }
                        refreshFollowTags();
                        Logger2.log("followedTags init History:", tags);
                        return;
                    }
                    return;
                case 7:
                    onPublishParamsChanged((PublishParams) event.params[0]);
                    return;
                default:
            }
        } else if ("EditTagsActivity".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    Logger2.log(event.params);
                    // params[0] must be the Intent returned by tag editing.
                    handleEditTagsResult((Intent) event.params[0]);
                    return;
                default:
            }
        }
    }

    @Override
    public EditText getInputView() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    private void postEditTagsEvent() {
        // Posts event 6 on "publish" with no parameters; the tap handlers and onClick use it to
        // request tag editing.
        EventCenter.getInstance().post("publish", 6, new Object[0]);
    }
}
