/*
 * Loads one answer page, turns it into list rows, and keeps those rows current as praise and
 * events arrive. onCreate2 builds the adapter through the base, sets up the activity content view,
 * fires the page request and subscribes to the "quora" event source. Once answerPage holds a
 * response, bindAnswer expands it into a header title, an author row, text and image rows and an
 * optional praiser row. answerPage is the shared state read by showActionSheet, the click
 * listeners and the title scroll listener, so those paths rely on a page having been loaded.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TGetAnswerPageInfoRsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.picture.PreviewImageActivity;
import com.tencent.gamebible.widget.richtext.RichTextCodec;
import com.tencent.gamebible.widget.richtext.RichTextEditorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 答案详情页面加载过程：
 * 1. 请求支持点赞个数列表、点赞者和是否已点赞；
 * 2. 加载成功之后绑定数据；
 */
public class AnswerDetailPresenter extends AnswerDetailBase implements EventReceiver {
    TextView titleView; // 标题
    /**
     * Kept so a later self-praise can update this row in place instead of rebuilding the list; it
     * stays null while the page has no recent praisers and no praise has succeeded.
     */
    VH.PraiseListItem praiserListItem; // 点赞列表
    /**
     * bindAnswer returns early while this, or its owner or info part, is null.
     */
    TGetAnswerPageInfoRsp answerPage; // 返回对象

    //弹出对话框
    ActionSheetDialog actionDialog;

    public AnswerDetailPresenter(AnswerDetailRequest answerModel) {
        super(answerModel);
    }

    @Override
    protected void onCreate2() {
        // super.onCreate2 runs first so the adapter is installed before the request is sent and
        // any response can be bound into it.
        super.onCreate2();
        getDetailActivity().initContentView();

        startRefresh();
        // The matching removeObserver call is in onDestroy2.
        EventCenter.getInstance().addObserver(this, "quora", 4);
    }

    /**
     * Walks the data items in adapter order, with getItem indexed by data position so headers are
     * not included, and keeps only image rows; the result order matches the on-screen image order.
     */
    ArrayList<VH.ImageItem> collectPictureItems() {
        ArrayList<VH.ImageItem> pics = new ArrayList<>();
        for (int i = 0; i < adapter.getDataCount(); i++) {
            VH.DetailItem item = adapter.getItem(i);
            if (item instanceof VH.ImageItem) {
                pics.add((VH.ImageItem) item);
            }
        }
        return pics;
    }

    /**
     * Each Picture gets only its path, taken from the image item's text, which holds the image
     * segment content parsed from the rich text.
     */
    ArrayList<Picture> toPictures(ArrayList<VH.ImageItem> pics) {
        ArrayList<Picture> pictures = new ArrayList<>();
        for (VH.ImageItem pic : pics) {
            Picture pic1 = new Picture();
            pic1.path = pic.text;
            pictures.add(pic1);
        }
        return pictures;
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    public void onEvent(Event event) {
        // The update is posted to the UI thread inside AnswerUpdateTask, so list changes happen
        // there whatever thread posted the event.
        ThreadPool.runOnUiThread(new AnswerUpdateTask(this, event));
    }

    final void showActionSheet() {
        // The dialog is created once and reused, but its items are rebuilt on every call from the
        // current answerPage flags, so a reload that changes those flags is reflected; answerPage
        // must be non-null here.
        if (actionDialog == null) {
            actionDialog = new ActionSheetDialog(getActivity());
        }
        List<ActionSheetDialog.ActionItem> items = new ArrayList<>();
        // Items appear in a fixed order (delete, edit, forbid, unforbid, report, share), and the
        // delete and forbid entries get a distinct text color.
        if (answerPage.is_show_delete_btn) {
            items.add(new ActionSheetDialog.ActionItem("删除答案", new DeleteAnswerClickListener(this))
            .setTextColor(getActivity().getResources().getColor(R.color.f)));
        }
        if (answerPage.is_show_edit_btn) {
            items.add(new ActionSheetDialog.ActionItem("编辑答案", new EditAnswerClickListener(this)));
        }
        if (answerPage.is_show_forbidden_btn) {
            items.add(new ActionSheetDialog.ActionItem("封禁", new ForbidUserClickListener(this))
            .setTextColor(getActivity().getResources().getColor(R.color.f)));
        }
        if (answerPage.is_show_unforbidden_btn) {
            items.add(new ActionSheetDialog.ActionItem("解除封禁", new UnforbidUserClickListener(this)));
        }
        if (answerPage.is_show_report_btn) {
            items.add(new ActionSheetDialog.ActionItem("举报", new ReportClickListener(this)));
        }
        if (answerPage.is_show_share_btn) {
            items.add(new ActionSheetDialog.ActionItem("分享", new ShareClickListener(this)));
        }
        // With no flag set the dialog is not shown, so no empty sheet appears.
        if (!items.isEmpty()) {
            actionDialog.setItems(items, true);
            actionDialog.show();
        }
    }

    /**
     * Only the positive button carries the caller's listener; the negative button is given no
     * listener.
     */
    void showConfirmDialog(String title, DialogInterface.OnClickListener listener) {
        new MessageDialog.Builder(getDetailActivity())
                .setTitle2(title)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 请求
     */
    @Override
    public void startRefresh() {
        // The base refresh runs before the page request is sent; the reply is delivered to
        // AnswerDetailCallback, which gets this presenter and the activity.
        super.startRefresh();
        answerModel.requestAnswerPage(new AnswerDetailCallback(this, getDetailActivity()));
    }

    /**
     * 绑定数据
     */
    void bindAnswer(boolean praised) {
        // Guards against a missing or partial response: without the owner or the info part nothing
        // is bound.
        if (answerPage == null || answerPage.answer_owner == null || answerPage.answer_info == null) {
            return;
        }

        // The title view is built only on the first bind, so the header view, the top bar state
        // and the reload button are each added once; later binds only reuse it.
        if (titleView == null) {
            titleView = (TextView) View.inflate(getActivity(), R.layout.jo, null);
            titleView.setOnClickListener(new BackToQuestionListener(this));
            adapter.addHeaderView(titleView);

            // The first argument is true when the answer's author uid equals the signed-in user's
            // id.
            getDetailActivity().updateHeader(answerPage.answer_owner.uid == LoginManager.getInstance().
                    getCurrentUserId(), answerPage.praiser_number, praised);
            getDetailActivity().getTitleBar().addLeftButton(R.drawable.sd, new ReloadClickListener(this));
        }

        if (answerPage.answer_info.question != null) {
            titleView.setText(answerPage.answer_info.question.title);
        }

        // Rows are built in order: author row, then one row per rich-text segment, then the
        // praiser row, and all are handed to addItems in one call.
        ArrayList<VH.DetailItem> items = new ArrayList<>();
        VH.AnswerUserItem userInfoItem = new VH.AnswerUserItem(answerPage.answer_owner);
        userInfoItem.highlighted = answerPage.is_question_owner_praise;
        userInfoItem.publishTime = answerPage.publish_time;
        items.add(userInfoItem);
        if (answerPage.answer_info.answer != null) {
            List<RichTextEditorView.AbsRichText> texts = RichTextCodec.parseRichText(answerPage.answer_info.answer.content);
            if (texts != null) {
                for (RichTextEditorView.AbsRichText richText : texts) {
                    // Segment type 0 becomes a text row and type 1 an image row; any other type is
                    // dropped.
                    if (richText.getType() == 0) {
                        items.add(new VH.TextItem(richText.getContent()));
                    } else if (richText.getType() == 1) {
                        items.add(new VH.ImageItem(richText.getContent()));
                    }
                }
            }
        }
        // The praiser row is added only when the page lists recent praisers; its count comes from
        // the request model, which stored praiser_number when the page reply arrived.
        if (answerPage.recent_praiser_list != null && !answerPage.recent_praiser_list.isEmpty()) {
            praiserListItem = new VH.PraiseListItem(answerPage.recent_praiser_list);
            praiserListItem.praiseCount = answerModel.praiserNumber;
            items.add(praiserListItem);
        }
        adapter.addItems(items);
    }

    //为点赞成员列表添加自己赞。
    public void addSelfToPraiserList() {
        // Builds a brief user record for the signed-in user from the login manager's current user.
        TBriefUserInfo cUser = new TBriefUserInfo();
        cUser.userName = LoginManager.getInstance().getCurrentUser().nickName;
        cUser.uid = LoginManager.getInstance().getCurrentUserId();
        cUser.face = LoginManager.getInstance().getCurrentUser().bigFace;
        cUser.authen_type = LoginManager.getInstance().getCurrentUser().authenType;
        // If the user is already in the list nothing changes, so a repeated praise success does
        // not add a second avatar.
        if (praiserListItem != null) {
            for (TBriefUserInfo item : praiserListItem.userList) {
                if (item.uid == cUser.uid) {
                    return;
                }
            }
            // Otherwise the user goes to the front and the count is refreshed; the changed
            // position adds the header count because indexOf gives a data index while
            // notifyItemChanged takes an adapter position, e.g. data index 3 with one header is
            // position 4.
            praiserListItem.praiseCount = answerModel.praiserNumber;
            praiserListItem.userList.add(0, cUser);
            adapter.notifyItemChanged(adapter.indexOf(praiserListItem) + adapter.getHeaderCount());
        } else {
            // With no praiser row yet, a new row holding only the current user is created and
            // added.
            ArrayList<TBriefUserInfo> praisers = new ArrayList<>();
            praiserListItem = new VH.PraiseListItem(praisers);
            praiserListItem.praiseCount = answerModel.praiserNumber;
            praiserListItem.userList.add(cUser);
            adapter.addItem(praiserListItem);
        }
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // Only image rows open the previewer, which receives every image in list order plus the
        // index of the tapped one. this.adapter is used because the parameter of the same name
        // shadows the field, and subtracting the header count turns the adapter position into a
        // data index, e.g. position 5 with one header is data item 4.
        if (holder instanceof VH.ImageVH) {
            ArrayList<VH.ImageItem> pics = collectPictureItems();
            PreviewImageActivity.start(getActivity(), true, toPictures(pics),
                    pics.indexOf(this.adapter.getItem(position - this.adapter.getHeaderCount())));
        }
    }
}
