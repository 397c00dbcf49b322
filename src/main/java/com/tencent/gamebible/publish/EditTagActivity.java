/*
 * Lets the user attach one game tag and a list of user tags to a post, and returns both. Intent
 * extras fill the screen; editingTags is the model that userTagAdapter renders in vUserTagLayout,
 * and refreshUserTags must run after each change. IME actions, recommendation picks and tag clicks
 * all end in submitTagEdit, which rejects duplicates, keeps a blank entry while there is room and
 * locks every entry once full. Recommendations come from publish events while the game tag is
 * edited and from the related-tag load for a given game. Back commits pending text, posts the
 * result through EventCenter and animates out; the title button returns the same intent through
 * setResult.
 */
package com.tencent.gamebible.publish;

import com.tencent.component.utils.InputMethodUtils;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.ui.widget.ViewClickListener;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ResultCallback;
import com.tencent.gamebible.flowlayout.FlowLayout;
import com.tencent.gamebible.flowlayout.TagFlowLayout;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.publish.business.EditingTag;
import com.tencent.gamebible.publish.business.Game;
import com.tencent.gamebible.publish.business.GameTagSource;
import com.tencent.gamebible.publish.business.OutlinkManager;
import com.tencent.gamebible.publish.business.TagDataLoader;
import com.tencent.gamebible.publish.business.TagSource;
import com.tencent.gamebible.publish.controller.PictextController;
import com.tencent.gamebible.publish.controller.PublishTopViewURLController;
import com.tencent.gamebible.publish.controller.RelativeGameCard;
import com.tencent.gamebible.publish.controller.RelativeTagCard;
import com.tencent.gamebible.publish.controller.SearchKeywordProvider;
import com.tencent.gamebible.publish.controller.UserTagAdapter;
import com.tencent.gamebible.widget.EditableTagView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ViewBinder2;
import unnamed.Logger2;
import unnamed.AccessReportManager;

/**
 * 标签编辑界面
 */
public class EditTagActivity extends ActionBarActivity implements View.OnFocusChangeListener,
		AdapterView.OnItemClickListener, TextView.OnEditorActionListener,
		EventReceiver, TagFlowLayout.OnTagClickListener {

	@Bind(R.id.hc)
	ViewGroup topBackgroud;

	@Bind(R.id.a23)
	ViewGroup vImageTextContainer;
	@Bind(R.id.a26)
	EditableTagView vGameTag;
	@Bind(R.id.a28)
	TagFlowLayout vUserTagLayout;
	@Bind(R.id.a27)
	View vUserTagIcon;
	@Bind(R.id.a24)
	ScrollView vUserTagLayoutScrllView;  // 包裹tags layout的滑动控件
	@Bind(R.id.tm)
	View allTagsLayout;
	@Bind(R.id.a29)
	ListView vRecommandTagListView;

	/**
	 * Adapter that renders editingTags inside vUserTagLayout; it forwards focus, editor actions
	 * and tag events back to this activity.
	 */
	UserTagAdapter userTagAdapter;
	View titleButton;

	GameTagSource gameTagSource = new GameTagSource(); // 游戏标签数据源
	TagSource tagSource = new TagSource(); // 标签数据源
	TagDataLoader relatedTagLoader = new TagDataLoader();
	/**
	 * Set as vGameTag's view tag when a recommendation is picked for the game tag; onFocusChange
	 * resets that view tag to null.
	 */
	List<Tag> placeholderTags = new ArrayList<Tag>();

	/**
	 * True while the game tag is being typed; decides whether recommendation clicks fill the game
	 * tag and whether publish events refill the list.
	 */
	boolean gameTagEditing = false;
	/**
	 * Copied into the result under "game_tag"; filled from the intent or from a picked
	 * recommendation.
	 */
	Game selectedGame = new Game();
	/**
	 * Shown again in the recommendation list when submitTagEdit hands focus back to an edit view.
	 */
	List<Tag> recommendTags = new ArrayList<Tag>();
	List<Tag> eventTags;

	/**
	 * Receives the related tags requested in initViews for the game passed in the intent.
	 */
	ResultCallback<List<Tag>> callback = new UserTagCallback(this, this);
	private SearchKeywordProvider recommendAdapter;
	/**
	 * Model for the user tag row; entries are locked tags plus at most one blank entry that
	 * ensureEditableTag adds.
	 */
	private ArrayList<EditingTag> editingTags = new ArrayList<EditingTag>();

	private ViewClickListener clickListener = new ViewClickListener() {

		@Override
		public void onClick(View view) {
			// Used both for the title button and for vGameTag: the button finishes with a result,
			// a click anywhere else submits the current edit.
			if (view == titleButton) {
				finishWithResult();
			} else {
				submitTagEdit();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before binding, and binding must run before initViews, which
		// reads the bound fields.
		setContentView(R.layout.i0);
		ViewBinder2.bind(this);
		initActionBar();
		initViews();
		bindDataSources();
		// Subscribes to event 3 from "publish"; onEvent only acts on that pair.
		EventCenter.getInstance().register(this, "publish", 3);
		OutlinkManager.getInstance().loadTags();
	}

	/**
	 * 初始化页面内容
	 */
	private void initViews() {
		// 图文内容
		// 游戏标签
		// 标签建议
		// 用户输入标签
		Serializable images = getIntent().getSerializableExtra("images");
		// The images extra is taken as a raw List; when absent, null is passed on to
		// PictextController.
		List imgs = images != null ? (List) images : null;
		String text = getIntent().getStringExtra("text");
		String gameTagName;

        Serializable gameTag = getIntent().getSerializableExtra("game_tag"); // 游戏标签(具有游戏id)
		// With a game in the intent, its name and id are copied into selectedGame and shown as a
		// deletable fixed tag.
		if (gameTag != null && gameTag instanceof Game) {
			Game game = (Game) gameTag;
			selectedGame.gameName = gameTagName = game.gameName;
			selectedGame.gameId = game.gameId;
			vGameTag.setText(gameTagName);
			vGameTag.setDeletable(true);

			vGameTag.setHint("");
			// 加载指定游戏的推荐标签
			relatedTagLoader.loadRelatedTags(game.gameId, callback);

		} else { // 无游戏标签，输入模式
			vGameTag.setDeletable(false);
			vGameTag.setTagEditable(true);
			vGameTag.setText("");
			vGameTag.setHint(R.string.h2);
			gameTagEditing = true;
			gameTagName = null;
		}

		// Recomputed from the name, so it is false only when the intent supplied a Game with a
		// non-empty name.
		this.gameTagEditing = TextUtils.isEmpty(gameTagName);
		vGameTag.setTagType(1);
		// vGameTag starts without focus; submitTagEdit also clears its focusability again.
		vGameTag.setFocusable(false);
		vGameTag.setFocusableInTouchMode(false);
		vGameTag.setLimiteTextCount(24);
		vGameTag.setTextColor(getResources().getColor(R.color.n));
		vGameTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.a_));
		vGameTag.setOnEditorActionListener(this);
		vGameTag.setOnFocusChangeListener(this);
		vGameTag.setOnClickListener(clickListener);
		vGameTag.addTextChangedListener(new TagClickListener(this));

		recommendAdapter = new SearchKeywordProvider();
		// Rows holding Tag items render with RelativeTagCard, rows holding Game items with
		// RelativeGameCard.
		recommendAdapter.registerCard(Tag.class, RelativeTagCard.class);
		recommendAdapter.registerCard(Game.class, RelativeGameCard.class);
		// 推荐标签（搜索）
		recommendAdapter.setKeyword((String) null);
		vRecommandTagListView.setOnItemClickListener(this);
		vRecommandTagListView.setAdapter(recommendAdapter);
		vRecommandTagListView.setOnTouchListener(new TagDataCallback(this));

		userTagAdapter = new UserTagAdapter();
		vUserTagLayout.setAdapter(userTagAdapter);
		vUserTagLayout.setOnTagClickListener(this);
		userTagAdapter.setOnFocusChangeListener(this);
		userTagAdapter.setOnEditorActionListener(this);
		userTagAdapter.setUserTagListener(new UserTagListener(this));

		// A missing publish_type defaults to 1, the picture-text controller; any type other than 1
		// or 2 adds no controller to the container.
		switch (getIntent().getIntExtra("publish_type", 1)) {
			case 1: // 图文模式
				addController(R.id.a23, new PictextController(imgs, text));
				break;
			case 2: // 外链模式
				text = getIntent().getStringExtra("text");
				String title = getIntent().getStringExtra("title");
                String url = getIntent().getStringExtra("url");
				// The boolean "error" extra is what marks the link controller as coming from
				// outside.
				boolean fromExternal = getIntent().getBooleanExtra("error", false);

				PublishTopViewURLController ctrl = new PublishTopViewURLController(text, url, title);
				ctrl.setFromExternal(fromExternal);
				ctrl.isPaused = true;
				addController(R.id.a23, ctrl);
				break;

			default:
				break;
		}

		Serializable im = getIntent().getSerializableExtra("tag");
		if (im != null) {
			List<Tag> tag = (List<Tag>) im;
			// Incoming tags are copied by name only into new EditingTag entries.
			for (int i = 0; i < tag.size(); i++) {
				Tag t = (Tag) tag.get(i);
				EditingTag editingTag = new EditingTag();
                editingTag.name = t.name;
				editingTags.add(editingTag);
			}

			// A blank entry is added only when a game name exists, fewer than five entries are
			// present and none is already blank; without a game name the user starts with no input
			// entry.
			if (!TextUtils.isEmpty(gameTagName) && editingTags.size() < 5 && !hasEditableTag()) {
				ensureEditableTag();
			}

			refreshUserTags();
		}
	}

	/**
	 * Guards the enter animation so later resumes do not replay it.
	 */
	boolean hasResumed = false;
	/**
	 * Bottom of vImageTextContainer read when animating in; logged again as the start point of the
	 * exit.
	 */
	int imageContainerBottom = 0;

	@Override
	protected void onResume() {
		super.onResume();
		if (!hasResumed) {
			hasResumed = true;  // 仅在首次显示时播放进入动画
			// animateIn reads getBottom of the container, which holds a value only after layout
			// has run, so the call is posted a little after the first resume.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					animateIn();
				}
			}, 50);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here stops further publish events reaching a destroyed activity.
		gameTagSource = null;
		EventCenter.getInstance().unregister(this);
	}

	final void animateIn() {
		imageContainerBottom = vImageTextContainer.getBottom();
		Logger2.debug(new Object[]{"fromY:", 0, "ToY:", imageContainerBottom});
		ValueAnimator animator = new ValueAnimator();
		// The value runs from 0 to 100 over 500 ms and is handed to AnimateInUpdateListener on
		// each frame.
		animator.setFloatValues(0, 100);
		animator.setDuration(500L);
		animator.addUpdateListener(new AnimateInUpdateListener(this));
		animator.addListener(new AnimateInListener(this));
		animator.start();
	}

	private void animateOut() {
		InputMethodUtils.hideSoftInput(this, getCurrentFocus());
		vUserTagLayoutScrllView.smoothScrollTo(0, 0);
		// Posts the result intent as event 1 before animating; buildResultIntent also removes any
		// blank entry from editingTags.
		EventCenter.getInstance().post("EditTagsActivity", 1, buildResultIntent());
		Logger2.debug(new Object[]{"fromY:", imageContainerBottom, "ToY:", 0});
		// Clears the recommendation list so it is empty during the exit animation.
		setRecommendTags(null, null);

		ValueAnimator animator = new ValueAnimator();
		// Same range and duration as the enter animation, played from 100 back to 0.
		animator.setFloatValues(100, 0);
		animator.setDuration(500L);
		animator.addUpdateListener(new AnimateOutUpdateListener(this));
		animator.addListener(new AnimateOutListener(this));
		animator.start();
	}

	/**
	 * 设置游戏推荐标签
	 *
	 * @param tags       设置推荐列表
	 * @param currentTag 刷新当前列表对应tag（游戏标签和用户标签触发的）
	 */
	public void setRecommendTags(List<Tag> tags, String currentTag) {
		// A null list clears both the keyword and the data; currentTag is otherwise passed through
		// as the keyword.
		if (tags != null) {
			recommendAdapter.setKeyword(currentTag);
			recommendAdapter.setData(tags);
		} else {
			recommendAdapter.setKeyword("");
			recommendAdapter.setData(null);
		}
	}

	@Override
	public void onEvent(Event event) {
		if ("publish".equals(event.source.name)) {
			switch (event.what) {
				case 3:
					// The first event parameter is cast to a tag list without checks and kept even
					// when the game tag is not being edited.
					eventTags = (List<Tag>) event.params[0];
					if (gameTagEditing)
						setRecommendTags(eventTags, null);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 提交标签输入/编辑,标记状态可添加下一个(如已满则全部不可编辑)
	 *
	 * @return true:提交成功 false:重复失败
	 */
	final boolean submitTagEdit() {
		// Drops vGameTag's focusability so the game tag leaves input mode whichever view triggered
		// the submit.
		if (this.vGameTag.isFocusable()) {
			this.vGameTag.setFocusable(false);
			this.vGameTag.setFocusableInTouchMode(false);
		}

		boolean hasSameName = isDuplicateTag();

		EditableTagView editView = findEditableTagView();
		// On a duplicate nothing in editingTags changes; the toast shows and the cursor moves to
		// the end of the edit view.
		if (hasSameName) {
			showToast(R.string.h5);
			if (editView != null)
				editView.setSelection(editView.getText().toString().length());
			return false;
		}

		ensureEditableTag();
		// Example: with five entries and none reporting isEditingTag, ensureEditableTag adds
		// nothing, so every entry is locked and the keyboard closes; otherwise focus and the
		// keyboard return to the edit view.
		if ((this.editingTags.size() >= 5) && (!hasEditableTag())) {
			for (EditingTag t : this.editingTags) {
				t.editable = false;
			}
			refreshUserTags();
			InputMethodUtils.hideSoftInput(this, getCurrentFocus());
		} else if (editView != null) {
			editView.requestFocus(); // 重新获取光标
			setRecommendTags(this.recommendTags, null);
			InputMethodUtils.showSoftInput(this, editView);
		}
		postDelayed(new Runnable() {
			@Override
			public void run() {
				EditTagActivity.this.vUserTagLayout.clearFocus();
			}
		}, 10);

		return true;
	}

	/**
	 * Returns true when the trimmed text of the edit view matches, case-sensitively, the name of
	 * any other entry or the trimmed game tag text. Example: entries "abc" and the edit view's own
	 * entry, text "abc " → trimmed "abc" matches → true. With no edit view, the game tag is
	 * compared with null, which yields false.
	 */
	private boolean isDuplicateTag() {
		String editingTag = null;
		boolean found = false; // 存在于用户标签
		EditableTagView editView = findEditableTagView();
		if (editView != null) {
			editingTag = editView.getText().toString().trim();
			EditingTag tag = (EditingTag) editView.getTag();
			for (int i = 0; i < this.editingTags.size(); i++) {
				EditingTag t = this.editingTags.get(i);
				// Skips the entry bound to the edit view itself, so its stored name never counts
				// as a duplicate.
				if (tag != t) {
					String name = t.name;
					if (editingTag.equals(name)) { // 找到相同tag,且该Tag非当前编辑tag
						editView.setSelection(editView.getText().toString().length());  // 光标停于结尾
						found = true;
						break;
					}
				}
			}
		}
		if (!found) { // 未在用户标签找到tag
			String gameTag = this.vGameTag.getText().toString().trim(); // 判断游戏标签
			return gameTag.equals(editingTag);
		}
		return found;
	}

	private boolean hasEditableTag() {
		boolean found = false;
		for (int i = 0; i < this.editingTags.size(); i++) {
			EditingTag tag = this.editingTags.get(i);
			if (tag.isEditingTag()) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Marks entries that report isEditingTag editable and all others locked, then appends a blank
	 * entry if none exists and fewer than five are present. It refreshes the view only when it
	 * appended; a caller that changed only flags must refresh itself. Returns whether an entry was
	 * added.
	 */
	private boolean ensureEditableTag() {
		boolean result = false;
		boolean found = false;
		for (int i = 0; i < this.editingTags.size(); i++) {
			EditingTag editingTag = this.editingTags.get(i);
			if (editingTag.isEditingTag()) {
				editingTag.editable = true;
				found = true;
			} else {
				editingTag.editable = false;
			}
		}

		if ((!found) && (this.editingTags.size() < 5)) {
			EditingTag tag = EditingTag.createEditable();
			this.editingTags.add(tag);
			result = true;
		}

		if (result)
			refreshUserTags();

		return result;
	}

	final void finishWithResult() {
		// -1 is Activity.RESULT_OK; the intent carries the game and the deduplicated tags.
		setResult(-1, buildResultIntent());
		finish();
	}

	@Override
	public void onBackPressed() {
		// Commits pending text before leaving: the first edit view holding non-empty trimmed text
		// stores its name, is locked, and ensureEditableTag may add a fresh blank entry.
		int count = this.vUserTagLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			ViewGroup wrapper = (ViewGroup) this.vUserTagLayout.getChildAt(i);
			if ((wrapper != null) && (wrapper.getChildCount() > 0)) {
				View v = wrapper.getChildAt(0);
				if ((v instanceof EditableTagView)) {
					EditableTagView editView = (EditableTagView) wrapper.getChildAt(0);
					EditingTag tag = (EditingTag) editView.getTag();
					String name = editView.getText().toString().trim();
					if (!TextUtils.isEmpty(name)) {
						tag.name = name;
						tag.editable = false;
						ensureEditableTag();
						break;
					}
				}
			}
		}
		refreshUserTags();
		animateOut();
	}

	/**
	 * Builds the result from selectedGame and editingTags. Entries reporting isEditingTag are
	 * removed from editingTags itself, not just skipped. Other names are kept once, first
	 * occurrence wins, compared ignoring case: "Foo", "foo", "Bar" become "Foo", "Bar".
	 */
	private Intent buildResultIntent() {
		Intent intent = new Intent();
		Game game = this.selectedGame;

		ArrayList<Tag> tags = new ArrayList<Tag>(this.editingTags.size());
		for (Iterator it = this.editingTags.iterator(); it.hasNext(); ) {
			EditingTag tag = (EditingTag) it.next();
			if (tag.isEditingTag()) {
				it.remove();
			} else {
				boolean found = false;
				for (int i = 0; i < tags.size(); i++) {
					Tag t = (Tag) tags.get(i);
					if (t.name.equalsIgnoreCase(tag.name)) {
						found = true;
						break;
					}
				}
				if (!found) {
					tags.add(tag);
				}
			}
		}
		intent.putExtra("game_tag", game);
		intent.putExtra("tag", tags);

		return intent;
	}

	@Override
	public void finish() {
		// Hides the keyboard while the current focus is still known; the zero transition removes
		// the window animation.
		InputMethodUtils.hideSoftInput(this, getCurrentFocus());
		super.finish();
		overridePendingTransition(0, 0);
	}

	private void initActionBar() {
		this.titleButton = addLeftTextButton(getString(R.string.fe), clickListener);
		// The text button added on the left acts as the title button; the bar's own left button is
		// hidden but keeps its space.
		getTitleBar().getLeftButton().setVisibility(View.INVISIBLE);
	}

	private void bindDataSources() {
		this.gameTagSource.addListener(new GameTagLoadCallback(this));
		this.gameTagSource.addListener(new GameTagUpdateCallback(this));
		this.tagSource.addListener(new TagLoadCallback(this));
		this.tagSource.addListener(new TagUpdateCallback(this));
	}

	/**
	 * 游戏标签获得焦点时进入编辑状态，失去焦点且有内容时提交
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// For the game tag, gameTagEditing follows focus; losing focus with text submits it,
		// losing focus empty restores the hint.
		if (v == this.vGameTag) {
			vGameTag.setTag(null);
			String gameTag = this.vGameTag.getText().toString().trim();
			Logger2.debug(new Object[]{"vGameTag editable:", hasFocus, "text:", gameTag});

			this.gameTagEditing = hasFocus;
			if (hasFocus) {
				this.vGameTag.setDeletable(false);
				this.vGameTag.setTagEditable(true);
			} else {
				this.vGameTag.setDeletable(true);
				if (gameTag.length() > 0) { // 添加成功
					vGameTag.setHint("");
					submitTagEdit();
				} else
					vGameTag.setHint(getString(R.string.h2));
			}
		} else {
			// User tag views only log; a focused view without a bound entry returns early.
			if ((v instanceof EditableTagView)) {
				EditableTagView tagView = null;

				EditingTag tag = null;
				if (hasFocus) {
					tagView = (EditableTagView) v;
					tag = (EditingTag) v.getTag();
					if (tag == null) {
						return;
					}
				}

				Logger2.debug(new Object[]{"UserTag focusChange editable:", hasFocus, "Tag:", tag});
			}
		}
	}

	/**
	 * 键盘"下一项"/"完成"时提交当前输入的标签
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (v == this.vGameTag) {
			String gameTag = vGameTag.getText().toString().trim();
			Logger2.debug(new Object[]{"gameTag text:", gameTag, "actionid:", Integer.valueOf(actionId), "event:", event});

			// Action ids 6 and 5 are IME_ACTION_DONE and IME_ACTION_NEXT; an empty game tag is
			// ignored for both.
			if (((actionId == 6) || (actionId == 5)) && (!TextUtils.isEmpty(gameTag))) {
				this.gameTagSource.addTag(gameTag);
				AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "feed_game_tag_add", null);
				submitTagEdit();
			}
		} else {
			boolean submitted = false;
			EditableTagView editView = (EditableTagView) v;
			String userTag = editView.getText().toString().trim();
			Logger2.debug(new Object[]{"userTag text:", userTag, "actionid:", Integer.valueOf(actionId), "event:", event});

			// The trimmed text is stored into the entry bound to the view before submitting, so
			// isDuplicateTag and ensureEditableTag see the new name.
			if ((actionId == 5) && (!TextUtils.isEmpty(userTag))) {
				EditingTag tag = (EditingTag) editView.getTag();
				tag.name = userTag;
				submitted = submitTagEdit();
			} else if ((actionId == 6) && (!TextUtils.isEmpty(userTag))) {
				EditingTag tag = (EditingTag) editView.getTag();
				tag.name = userTag;
				submitted = submitTagEdit();
			}

			// When nothing was submitted (empty text, another action or a duplicate) the action is
			// consumed by returning true, so the keyboard's default handling does not run.
			if (submitted)
				AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "feed_common_tag_add", null);
			else
				return true;
		}
		return false;
	}

	/**
	 * 选中推荐标签：游戏标签编辑状态下设为游戏标签，否则填入当前编辑中的用户标签
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == this.vRecommandTagListView) {
			Logger2.debug(new Object[]{"ListView onItemClick"});
			// In game tag mode the picked row's name and gameId become the selected game, then the
			// edit is submitted.
			if (this.gameTagEditing) { // 编辑游戏标签
				Tag tag = (Tag) recommendAdapter.getItem(position);
				vGameTag.setTag(this.placeholderTags);
				vGameTag.setText(tag.name);
				this.selectedGame.gameId = tag.gameId;
				this.selectedGame.gameName = tag.name;

				AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "feed_game_tag_add", null);
				submitTagEdit();

			} else { // 编辑用户标签
				Tag tag = (Tag) recommendAdapter.getItem(position);
				View focusView = getCurrentFocus();
				EditableTagView editView = findEditableTagView();
				// A picked row fills a user tag only when the edit view currently has focus; its
				// entry is renamed with type 0 and then submitted.
				if ((editView != null) && (focusView == editView)) {
					Tag et = (Tag) editView.getTag();
					et.name = tag.name;
					et.type = 0;
					editView.setText(tag.name);

					if (submitTagEdit()) {
						AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "feed_common_tag_add", null);
					}
				}
			}
		}
	}

	/**
	 * 标签点击事件：点击不可编辑的标签将其删除
	 *
	 * @param position 点击标签索引
	 * @return 始终返回false
	 */
	@Override
	public boolean onTagClick(View view, int position, FlowLayout parent) {
		// position indexes editingTags directly, so the adapter must show entries in list order.
		// Only locked entries are removed; tapping the blank entry does nothing. The following
		// submitTagEdit can add a blank entry now that the list is shorter.
		EditingTag tag = (EditingTag) this.editingTags.get(position);
		if (tag.editable == false) {
			this.editingTags.remove(position);
			refreshUserTags();
			submitTagEdit();
			AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "feed_tag_delete", null);
		}
		return false;
	}

	/**
	 * 刷新用户输入标签
	 */
	private void refreshUserTags() {
		// INVISIBLE keeps the icon's space in the layout when there are no tags.
		this.vUserTagIcon.setVisibility(this.editingTags.isEmpty() ? View.INVISIBLE : View.VISIBLE);
		userTagAdapter.setTags(this.editingTags);
		userTagAdapter.notifyDataChanged();
	}

	/**
	 * 获取可编辑标签View
	 */
	final EditableTagView findEditableTagView() {
		// Each child of vUserTagLayout is taken as a wrapper whose first child may be an
		// EditableTagView; the last such view wins and null means none is shown.
		EditableTagView result = null;
		int count = this.vUserTagLayout.getChildCount();
		Logger2.debug(new Object[]{"chileCount:", Integer.valueOf(count)});
		for (int i = 0; i < count; i++) {
			ViewGroup wrapper = (ViewGroup) this.vUserTagLayout.getChildAt(i);
			View editable = null;
			if (wrapper.getChildCount() > 0)
				editable = wrapper.getChildAt(0);
			if (editable instanceof EditableTagView)
				result = (EditableTagView) editable;
		}
		return result;
	}
}
