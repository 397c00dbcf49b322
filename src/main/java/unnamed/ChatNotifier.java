package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.tencent.component.app.AppActivityManager;
import com.tencent.gamebible.chat.model.ChatMessage;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.home.SplashActivity;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;

import java.util.List;

/**
 * Posts a notification for a chat message that arrives while the app is in the background. Its
 * click opens the splash with the chat action and a "notifyInfo" bundle, which
 * XgPushClickHandler turns into a jump to the chat (gbapp://chat?uid=...).
 */
public class ChatNotifier implements ChatModel.MessageListener {

    private final Context context;

    public ChatNotifier(Context context) {
        // The application context is kept so the listener does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public void registerListener(ChatModel model) {
        model.addMessageListener(this);
    }

    @Override
    public void onNewMessages(List<ChatMessage> messages, int notifyType) {
        if (messages == null || messages.isEmpty()
                || AppActivityManager.getInstance(context).isForeground()) {
            return;
        }
        // Only the last message of the batch is shown; earlier ones in it are dropped.
        ChatMessage message = messages.get(messages.size() - 1);
        BibleUserInfo sender = message.senderInfo;
        // Messages sent by the signed-in user, or without sender info, post nothing.
        if (sender == null || sender.userId == LoginManager.getInstance().getCurrentUserId()) {
            return;
        }
        String uri = new Uri.Builder().scheme("gbapp").authority("chat")
                .appendQueryParameter("uid", String.valueOf(sender.userId))
                .appendQueryParameter("username", sender.nickName)
                .appendQueryParameter("face", sender.userIcon)
                .build().toString();
        Bundle info = new Bundle();
        info.putCharSequence("notify_title", sender.nickName);
        info.putCharSequence("notify_content", message.messageText);
        info.putCharSequence("notify_uri", uri);
        info.putCharSequence("push_type", "chat");
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction("com.tencent.gb.chat.xg.Push.Click");
        intent.putExtra("notifyInfo", info);
        // The sender id is the request code, so each partner gets its own pending intent, and
        // FLAG_UPDATE_CURRENT swaps in the newest bundle for that partner's earlier one.
        PendingIntent clickIntent = PendingIntent.getActivity(context, (int) sender.userId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Auto-cancel removes the notification once it is tapped; the ticker and body both show
        // the message text.
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(sender.nickName)
                .setContentText(message.messageText)
                .setTicker(message.messageText)
                .setAutoCancel(true)
                .setContentIntent(clickIntent)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification a chat partner: a newer message replaces the older one.
        manager.notify("chat", (int) sender.userId, notification);
    }
}
