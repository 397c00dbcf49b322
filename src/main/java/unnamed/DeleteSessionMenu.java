/*
 * Builds one action-sheet dialog with a single delete item at construction and reuses it for every
 * session. showFor must be called before the dialog is shown, because DeleteClickListener reads
 * selectedSession and listener from this object when the item is tapped. The selection stays until
 * the next showFor.
 */
package unnamed;

import android.content.Context;

import com.tencent.gamebible.chat.model.ChatSession;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除会话菜单
 *
 */
public class DeleteSessionMenu {
    static final String TAG = DeleteSessionMenu.class.getSimpleName();

    private ActionSheetDialog dialog;
    OnDeleteListener listener;
    /**
     * Package-private so DeleteClickListener can read it. It is null until the first showFor call.
     */
    ChatSession selectedSession;

    public DeleteSessionMenu(Context context, OnDeleteListener listener) {
        this.listener = listener;
        buildDialog(context);
    }

    private void buildDialog(Context context) {
        ActionItem item = new ActionItem();
        item.text = "删除该会话";
        item.listener = new DeleteClickListener(this);
        List<ActionItem> items = new ArrayList<ActionItem>();
        items.add(item);
        dialog = new ActionSheetDialog(context);
        dialog.setItems(items, true);
    }

    /**
     * 记录选中的会话并返回菜单对话框
     *
     * @param session 选中的会话
     */
    public ActionSheetDialog showFor(ChatSession session) {
        selectedSession = session;
        return dialog;
    }

    public interface OnDeleteListener {
        void onSessionDeleted(long sessionId);
    }
}
