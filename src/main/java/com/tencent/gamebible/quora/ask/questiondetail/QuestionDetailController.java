/*
 * Builds and shows the question's action-sheet menu and the dialogs its items lead to.
 * showMoreDialog picks the items from the loaded detail and the current user. Each item carries a
 * small listener that calls back into this controller to show a report, delete or ban confirm
 * dialog, and the confirm listeners of those dialogs then send requests through the shared model.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pictext.ReportDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.QuestionDetailData;

public class QuestionDetailController {
  Context context;
  QuestionDetailModel model;
  /**
   * One action sheet is created lazily and reused; each showMoreDialog call sets a fresh item list
   * on it.
   */
  private ActionSheetDialog actionSheet;

  public QuestionDetailController(Context context, QuestionDetailModel model) {
    this.context = context;
    this.model = model;
  }

  public void showMoreDialog(long questionId, QuestionDetailData data) {
    // The author's uid is needed to tell whether the current user owns the question, so incomplete
    // data shows no menu.
    if (data == null || data.answer == null || data.answer.author == null) {
      return;
    }
    // The model fills the answer block's author from the asker info, so mine means the current
    // user asked this question.
    boolean mine = (LoginManager.getInstance().getCurrentUserId() == data.answer.author.uid);
    if (actionSheet == null) {
      actionSheet = new ActionSheetDialog(context);
    }
    List<ActionSheetDialog.ActionItem> items = new ArrayList<>();
    // tagIds are read in order and each recognised id adds one item, so a repeated id adds a
    // repeated item. Ids other than 100 and 4 add nothing.
    if(data.tagIds != null) {
      for (int i = 0; i < data.tagIds.size(); i++) {
        switch (data.tagIds.get(i)) {
          case 100:
            items.add(createDeleteItem(questionId));
            break;
          case 4:
            if (data.answer != null && data.answer.author != null) {
              int forbidFlag;
              // When isFollowed is set the flag is 0, labelled as unban; otherwise the flag is 1,
              // labelled as ban.
              if (data.isFollowed) {
                forbidFlag = 0;
              } else {
                forbidFlag = 1;
              }
              items.add(createBanItem(questionId, forbidFlag, data));
            }
            break;
          default:
            break;
        }
      }
    }
    // Item order is: tag items first, then report for other users' questions, then share when a
    // share link exists, then edit for the asker's own question.
    if (!mine) {
      items.add(createReportItem(questionId));
    }
    if (!TextUtils.isEmpty(data.source)) {
      items.add(createShareItem(data));
    }
    if (mine) {
      items.add(createEditItem(questionId, data));
    }

    actionSheet.setItems(items, true);
    actionSheet.show();
  }

  private ActionSheetDialog.ActionItem createReportItem(long questionId) {
    ActionSheetDialog.ActionItem actionItem
        = new ActionSheetDialog.ActionItem("举报", new ReportClickListener(this, questionId));
    return actionItem;
  }

  private ActionSheetDialog.ActionItem createBanItem(long questionId, int forbidFlag, QuestionDetailData data) {
    String actionName;
    if (forbidFlag == 1) {
      actionName = "封禁";
    } else {
      actionName = "解封";
    }
    ActionSheetDialog.ActionItem actionItem
        = new ActionSheetDialog.ActionItem(actionName, new BanClickListener(this, questionId, actionName, forbidFlag, data));
    // 0xFFFF0000 is opaque red as an ARGB color int.
    actionItem.textColor = 0xFFFF0000;
    return actionItem;
  }

  private ActionSheetDialog.ActionItem createShareItem(QuestionDetailData data) {
    ActionSheetDialog.ActionItem actionItem
        = new ActionSheetDialog.ActionItem("分享", new ShareClickListener(this, data));
    return actionItem;
  }

  private ActionSheetDialog.ActionItem createEditItem(long questionId, QuestionDetailData data) {
    ActionSheetDialog.ActionItem actionItem
        = new ActionSheetDialog.ActionItem("编辑问题", new EditClickListener(this, data, questionId));
    return actionItem;
  }

  private ActionSheetDialog.ActionItem createDeleteItem(long questionId) {
    ActionSheetDialog.ActionItem actionItem
        = new ActionSheetDialog.ActionItem("删除", new DeleteClickListener(this, questionId));
    actionItem.textColor = 0xFFFF0000;
    return actionItem;
  }

  /**
   * ReportReasonListener receives the chosen reason and sends the report for this question id.
   */
  final void showReportDialog(long questionId) {
    ReportDialog dialog = new ReportDialog(context);
    dialog.setOnReasonSelectedListener(new ReportReasonListener(this, questionId));
    dialog.show();
  }

  final void showDeleteDialog(long questionId) {
    MessageDialog.Builder builder = new MessageDialog.Builder(context);
    builder.setTitleId(R.string.delete_question_title).setMessage("你确定要删除该问题吗？")
        .setPositiveButtonId(R.string.confirm, new DeleteConfirmListener(this, questionId))
        .setNegativeButtonId(R.string.cancel, null);
    builder.create().show();
  }

  final void showBanConfirmDialog(long questionId, String actionName, int forbidFlag, QuestionDetailData data) {
    MessageDialog.Builder builder = new MessageDialog.Builder(context);
    // For actionName "封禁" the title reads "确认封禁", and the message embeds the same word.
    builder.setTitle2("确认" + actionName).setMessage("你确定要" + actionName + "该用户吗？")
        .setPositiveButtonId(R.string.confirm, new DialogOkClickListener(this, questionId, forbidFlag, actionName, data))
        .setNegativeButtonId(R.string.cancel, null);
    builder.create().show();
  }
}
