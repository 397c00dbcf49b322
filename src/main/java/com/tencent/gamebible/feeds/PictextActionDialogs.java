/*
 * Builds action sheets and confirmation dialogs for feed posts and their comments, and issues the
 * delete, report and moderation requests that follow from them. The menu methods fill one lazily
 * created, reused ActionSheetDialog with items whose listener objects call back into the
 * package-private methods here. Most request methods show the shared LoadingDialog first and leave
 * dismissing it to their callback. Results reach the host through the optional
 * PictextDeleteListener and CommentDeleteListener, and successful comment deletes are also
 * broadcast as a "shield_comment" event.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.widget.Toast;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.LoadingDialog;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pictext.PictextRequestController;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserRoleManager;

@Deprecated
public class PictextActionDialogs {

    static final String TAG = PictextActionDialogs.class.getSimpleName();

    /**
     * Implemented by the host to learn that a post delete succeeded.
     * DeletePictextCallback.handleResult calls it with the same bean the menu was opened for.
     */
    public interface PictextDeleteListener {
        public void onPictextDeleted(PictextBean bean);
    }

    /**
     * Receives the first id passed to deleteComment after a successful delete. Through the confirm
     * dialogs, this first id is the comment id.
     */
    public interface CommentDeleteListener {
        public void onCommentDeleted(long commentId);
    }

    /**
     * Package-private so the listener classes can build dialogs and read strings with it.
     */
    Context context;
    /**
     * Created on the first menu request and shared by every menu method, so each setItems call
     * replaces the previous menu's items.
     */
    private ActionSheetDialog actionSheet;
    private LoadingDialog loadingDialog;
    private PictextRequestController pictextRequest;
    /**
     * One callback instance reused for every accusePictext request.
     */
    private ActivityRequestCallback requestCallback = new StringResultRequestCallback(this, null);
    private PictextDeleteListener pictextListener; // 动态删除监听器
    private CommentDeleteListener deleteListener; // 评论删除监听器

    public PictextActionDialogs(Context context) {
        this.context = context;
        pictextRequest = new PictextRequestController();
    }

    /**
     * Admin items come first, based on the current user's roles, then one last item: delete when
     * position is 0, report otherwise. For example, with roles [2] and position 1, the sheet shows
     * the R.string.td item followed by the report item.
     */
    public void showPictextMenu(PictextBean bean, int position) {

        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(context);
        }

        ActionSheetDialog.ActionItem actionItem = new ActionSheetDialog.ActionItem();

        if (position == 0) {
            // add delete item
            actionItem.text = context.getString(R.string.iq);
            // Only the delete item gets a custom text color; the report item keeps whatever the
            // sheet uses by default.
            actionItem.textColor = 0xFFFF5C50;
        } else {
            // add report item
            actionItem.text = context.getString(R.string.rv);
        }
        actionItem.listener = new ActionOptionClickListener(this, position, bean);

        // 设置 ItemS
        List<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();
        addPictextAdminActions(bean, items);
        items.add(actionItem);

        actionSheet.setItems(items, true);
        actionSheet.show();
    }


    /**
     * Appends one item per recognised role id, in the order of the role list. A null or empty
     * list, or unrecognised ids, add nothing, and an id listed twice adds its item twice.
     */
    private void addPictextAdminActions(final PictextBean bean, List<ActionSheetDialog.ActionItem> items) {

        ArrayList<Integer> roles = UserRoleManager.getInstance().getRoleIds();
        if (roles == null || roles.size() <= 0) return;

        for (int i = 0; i < roles.size(); i++) {

            switch (roles.get(i)) {

                case 1: {
                    ActionSheetDialog.ActionItem blockAction = new ActionSheetDialog.ActionItem();
                    blockAction.text = context.getString(R.string.j5);
                    // The item's label is also handed to its listener.
                    String btnStr = blockAction.text;
                    blockAction.listener = new PictextActionClickListener(this, bean, btnStr);
                    items.add(blockAction);
                }
                break;

                case 2: {
                    ActionSheetDialog.ActionItem blockAction = new ActionSheetDialog.ActionItem();
                    blockAction.text = context.getString(R.string.td);
                    String btnStr = blockAction.text;
                    blockAction.listener = new PictextRepeatActionClickListener(this, bean, btnStr);
                    items.add(blockAction);
                }
                break;

            }// end switch
        }// end for
    }

    /**
     * Shows the loading dialog, then calls UserRoleManager.setPictextElite for pid. Nothing here
     * closes the dialog, so that is left to EssenceRequestCallback.
     */
    final void shieldPictext(long pid) {
        showLoading("");
        UserRoleManager.getInstance().setPictextElite(pid, new EssenceRequestCallback(this, null));
    }

    /**
     * Same pattern as shieldPictext, but calls UserRoleManager.shieldPictext with a
     * BlockRequestCallback.
     */
    final void unshieldPictext(long pid) {
        showLoading("");
        UserRoleManager.getInstance().shieldPictext(pid, new BlockRequestCallback(this, null));
    }

    /**
     * The callback keeps the whole bean, not just bean.id, so the delete listener receives the
     * original object.
     */
    void deletePictext(PictextBean bean) {
        showLoading("");
        pictextRequest.deletePictext(bean.id, new DeletePictextCallback(bean));
    }

    /**
     * A non-static inner class, so it reaches its owner's context, pictextListener and loading
     * dialog.
     */
    private class DeletePictextCallback extends ActivityRequestCallback {

        private PictextBean bean;

        public DeletePictextCallback(PictextBean bean) {
            super(null);
            this.bean = bean;
        }

        @Override
        protected void handleResult(int type, RequestType requestType, Object result, Object... params) {

            // On success, the toast is shown and the listener notified before the loading dialog
            // closes.
            showToast(context, context.getString(R.string.is));

            if (pictextListener != null) {
                pictextListener.onPictextDeleted(bean);
            }

            dismissLoading();
        }

        @Override
        protected void handleError(int type, RequestType requestType, int errorCode, String errMsg, Object... params) {
            // The base class error handling runs first; then this adds the failure toast and
            // closes the loading dialog.
            super.handleError(type, requestType, errorCode, errMsg, params);

            showToast(context, context.getString(R.string.ir));
            dismissLoading();
        }

    }

    /**
     * Sends the report through reportComment using the post id. AccusationListener always passes
     * uid 0 and type 0.
     */
    void accusePictext(long pictextId, String reason, long uid, int type) {
        showLoading("");
        pictextRequest.reportComment(pictextId, reason, uid, type, requestCallback);
    }

    public void setPictextListener(PictextDeleteListener pictextListener) {
        this.pictextListener = pictextListener;
    }


    /**
     * Creates one LoadingDialog lazily and reuses it. Every caller here passes an empty title.
     */
    private void showLoading(String title) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage(title);
        loadingDialog.show();
    }

    /**
     * Dismisses only when the dialog exists and is showing, so callbacks may call this even when
     * showLoading was never called, as on the deleteComment path.
     */
    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示评论菜单
     *
     * @param pid 动态id
     */
    public void showCommentMenu(long pid, final TPictextCommentInfo info, int menu, int inx) {

        // Item order: a report item only when the comment has an author who is not the current
        // user, then a copy item, then admin items. If info is null, the sheet is created but
        // nothing is shown.
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(context);
        }

        List<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();

        if (info != null) {
            // A comment with null user_info gets no report item but still gets the copy and admin
            // items.
            if (info.user_info != null
                    && info.user_info.uid != LoginManager.getInstance().getCurrentUserId()) {
                // add report item
                ActionSheetDialog.ActionItem actionItem = new ActionSheetDialog.ActionItem();
                actionItem.text = context.getString(R.string.rv);
                actionItem.listener = new CommentReplyClickListener(this, pid, info, menu);

                items.add(actionItem);
            }

            // add copy item
            ActionSheetDialog.ActionItem actionItem = new ActionSheetDialog.ActionItem();
            actionItem.text = context.getString(R.string.hs);
            actionItem.listener = new CopyCommentClickListener(this, info);

            items.add(actionItem);

            // menu goes only to the report listener, and inx only to the admin items.
            addCommentAdminActions(pid, info.comment_id, inx, items);

            actionSheet.setItems(items, true);
            actionSheet.show();

        }
    }


    /**
     * 显示评论菜单
     *
     * @param pid 动态id
     */
    public void showCommentOwnerMenu(long pid, final TPictextCommentInfo info, int menu, int inx) {

        // Shows exactly one item: report when the author is someone else, delete when it is the
        // current user. A null info or null user_info shows nothing.
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog(context);
        }

        List<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();

        if (info != null && info.user_info != null) {

            if (info.user_info.uid != LoginManager.getInstance().getCurrentUserId()) {

                ActionSheetDialog.ActionItem actionItem = new ActionSheetDialog.ActionItem();
                actionItem.text = context.getString(R.string.rv);
                actionItem.listener = new CommentReplyClickListener(this, pid, info, menu);
                items.add(actionItem);

            } else { // 删除

                ActionSheetDialog.ActionItem actionItem = new ActionSheetDialog.ActionItem();
                actionItem.text = context.getString(R.string.iq);
                actionItem.textColor = 0xFFFF5C50;
                // This label later becomes the confirm dialog's title and positive button text.
                final String str = actionItem.text;

                // pid is passed into the listener's uid slot.
                actionItem.listener = new CommentDeleteClickListener(this, pid, info, inx, str);

                items.add(actionItem);
            }

            actionSheet.setItems(items, true);
            actionSheet.show();
        }
    }

    /**
     * Only role id 3 adds an item, labelled with R.string.td; other ids are ignored.
     * ReportConfirmListener later compares the button label against this same string before
     * deleting.
     */
    private void addCommentAdminActions(final long pid, final long cid, final int inx, List<ActionSheetDialog.ActionItem> items) {

        ArrayList<Integer> roles = UserRoleManager.getInstance().getRoleIds();
        if (roles == null || roles.size() <= 0) return;

        for (int i = 0; i < roles.size(); i++) {

            switch (roles.get(i)) {

                case 3: {
                    ActionSheetDialog.ActionItem blockAction = new ActionSheetDialog.ActionItem();
                    blockAction.text = context.getString(R.string.td);
                    String btnStr = blockAction.text;
                    blockAction.listener = new CommentAccuseClickListener(this, pid, cid, inx, btnStr);
                    items.add(blockAction);
                }
                break;
            }// end switch
        }// end for
    }

    /**
     * The label str becomes the title, the positive button text and the argument of the
     * R.string.hr format. ReportConfirmListener receives cid before pid, so a confirmed delete
     * ends in deleteComment(cid, pid, inx).
     */
    void showDeleteCommentConfirm(final long pid, final long cid, final int inx, final String str) {

        if (str == null) {
            return;
        }

        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setTitle2(str);
        builder.setMessage(String.format(context.getString(R.string.hr), str));
        builder.setNegativeButton(context.getString(R.string.ft), null);
        builder.setPositiveButton(str, new ReportConfirmListener(this, str, cid, pid, inx));
        builder.create().show();
    }

    /**
     * Same dialog layout as showDeleteCommentConfirm, but ConfirmDialogClickListener handles the
     * positive button, again receiving cid before pid.
     */
    void showAccuseCommentConfirm(final long pid, final long cid, final int inx, final String str) {

        if (str == null) {
            return;
        }

        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setTitle2(str);
        builder.setMessage(String.format(context.getString(R.string.hr), str));
        builder.setNegativeButton(context.getString(R.string.ft), null);
        builder.setPositiveButton(str, new ConfirmDialogClickListener(this, str, cid, pid, inx));
        builder.create().show();
    }

    /**
     * Through the confirm dialogs, firstId is the comment id and secondId the post id. index only
     * picks the toast text: 0 uses R.string.tf or R.string.te, and any other value uses the fixed
     * delete messages.
     */
    private class DeleteCommentCallback extends ActivityRequestCallback {

        private long firstId, secondId;
        private int index;

        public DeleteCommentCallback(long firstId, long secondId, int index) {
            super(null);
            this.firstId = firstId;
            this.secondId = secondId;
            this.index = index;
        }

        @Override
        protected void handleResult(int type, RequestType requestType, Object result, Object... params) {

            if (index == 0) {
                showToast(context, context.getString(R.string.tf));
            } else {
                showToast(context, "删除成功");
            }

            if (deleteListener != null) {
                deleteListener.onCommentDeleted(firstId);
            }

            // Posted after the listener call with what 1 and params (firstId, secondId), the order
            // ShieldCommentListener reads as comment id then post id.
            EventCenter.getInstance().post("shield_comment",
                    1, firstId, secondId);

            dismissLoading();
        }

        @Override
        protected void handleError(int type, RequestType requestType, int errorCode, String errMsg, Object... params) {
            super.handleError(type, requestType, errorCode, errMsg, params);

            // Both error toasts append errMsg after a comma; with index 0 the prefix is
            // R.string.te.
            if (index == 0) {
                showToast(context, context.getString(R.string.te) + "," + errMsg);
            } else {
                showToast(context, "删除失败," + errMsg);
            }
            dismissLoading();
        }
    }

    public void setDeleteListener(CommentDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Unlike the post requests, this shows no loading dialog, though the callback still calls
     * dismissLoading. index goes both into the request and into the callback.
     */
    final void deleteComment(long firstId, long secondId, int index) {
        pictextRequest.sendCommentAction(firstId, secondId, index,
                new DeleteCommentCallback(firstId, secondId, index));
    }

    /**
     * Returns without a dialog when bean or str is null. Otherwise it uses the same title, message
     * and button layout as the comment confirms, with PictextActionDialogListener on the positive
     * button.
     */
    void showAccusePictextConfirm(final PictextBean bean, final String str) {

        if (bean == null || str == null) {
            return;
        }

        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setTitle2(str);
        builder.setMessage(String.format(context.getString(R.string.hr), str));
        builder.setNegativeButton(context.getString(R.string.ft), null);
        builder.setPositiveButton(str, new PictextActionDialogListener(this, str, bean));
        builder.create().show();
    }
}
