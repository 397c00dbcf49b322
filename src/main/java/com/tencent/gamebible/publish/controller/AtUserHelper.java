/*
 * Handles @-mentions in a post's text. selectAtUser checks how many mentions the text already
 * holds and opens the user picker with request code 126. When the hosting controller receives that
 * result in onActivityResult, it calls onAtTyped, which swaps the typed '@' for a span naming the
 * chosen user. The two halves therefore run in separate calls, linked only by the request code and
 * the cursor position.
 */
package com.tencent.gamebible.publish.controller;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.widget.EditText;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.atuserlist.SelectAtUserViewController;
import com.tencent.gamebible.jce.GameBible.TAtItem;

import java.util.ArrayList;

import unnamed.AtDrawableFactory;
import unnamed.AtTextHelper;
import unnamed.Logger2;

/*
* 选择@好友助手类
*/
public class AtUserHelper {

    public void selectAtUser(Activity activity, String content){
        if(content != null){
            ArrayList<TAtItem> tAtItemList = AtTextHelper.extractAtItems(content);
            // With five or more @ items a toast is shown and the picker stays closed; with four,
            // the picker opens and a fifth can be added. Null content skips the count.
            if(tAtItemList != null && tAtItemList.size()>=5){
                DisplayUtils.showToast(activity.getString(R.string.pg));
                return;
            }
        }
        SelectAtUserViewController.start(activity, 126);
    }

    public void onAtTyped(Context context, EditText editText, long uin, String nickname){
        int start = editText.getSelectionStart();
        if (start > 0) {
            Editable edit = editText.getText();
            // The user is inserted only if the cursor still sits right after an '@'; otherwise the
            // picked user is dropped.
            if (edit.charAt(start - 1) == '@') {
                insertAtSpan(context, editText, uin, nickname);
            }
        }
    }

    public static void insertAtSpan(Context context, EditText editText, long uin, String nickname){
        // The span is limited to the field's inner width, with the padding removed.
        int maxWidth = editText.getWidth() - editText.getPaddingLeft()-editText.getPaddingRight();
        SpannableString atNameSpan = AtDrawableFactory.createAtSpan(context, nickname, uin, DisplayUtils.dpToPx(context, 14), maxWidth);
        if(atNameSpan != null) {
            Logger2.debug(new Object[]{"atNameSpan:", atNameSpan});
            // The single character before the cursor, the '@', is replaced. For example, with "hi
            // @" and the cursor at 4, range 3 to 4 is replaced. Callers must make sure some
            // character precedes the cursor.
            int selectionStart = editText.getSelectionStart() - 1;
            editText.getText().replace(selectionStart, selectionStart + 1, atNameSpan);
            Logger2.debug(new Object[]{"Content:", editText.getText().toString()});
        }
    }
}
