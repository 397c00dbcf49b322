/*
 * Shows the chat tab: a pull-to-refresh list whose optional first row is the latest system
 * message, followed by chat sessions from ChatModel. onCreate loads sessions and registers with
 * ChatModel and the event center. onCreateView builds the views and requests system messages, and
 * onResume shows either the list or a login hint. Model callbacks and the helper listener classes
 * write the package-private fields sysMsg and sessions, then call updateUI or notifyAdapter so the
 * adapter reads them again. updateUI uses pullRefreshView, so it needs initViews to have run
 * first.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.chat.chatting.ChattingActivity;
import com.tencent.gamebible.chat.model.ChatMessage;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.chat.model.ChatSession;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.message.activitys.SystemMsgListActivity;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.business.NewSystemMsgManager;
import com.tencent.gamebible.message.data.NewSystemMessage;
import com.tencent.gamebible.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.gamebible.text.RichCellTextView;

import java.util.List;

/**
 * “聊天”界面
 *
 */
public class ChatListFragment extends BaseFragment implements ChatModel.RedDotListener,
        ChatModel.MessageListener, ChatModel.ChatListener, Finishable, DeleteSessionMenu.OnDeleteListener
{
    /**
     * Listens to ChatModel messages, chats and red dots, plus login and system-message events.
     * Every listener added in onCreate() is removed in onDestroy().
     */
    public static final String TAG = ChatListFragment.class.getSimpleName();

    /**
     * 会话列表
     */
    PullToRefreshRecyclerView pullRefreshView;
    /**
     * Null until onCreateView runs. NotifyAdapterTask checks for null before notifying.
     */
    ChatAdapter adapter;

    /**
     * The header row's message. While it is null, getHeaderCount is 0 and only sessions are
     * listed. SystemMsgCallback, ChatMsgRequestCallback and ChatEventListener write it.
     */
    NewSystemMessage sysMsg = null;

    /**
     * The list returned by ChatModel.getChatSessions. It is replaced on each loadSessions call and
     * cleared in place on logout. A null value is treated by the adapter as no sessions.
     */
    List<ChatSession> sessions;
    /**
     * Set in onDestroy(). isFinishing returns it, this fragment is passed to msgCallback as its
     * Finishable, and ChatEventListener checks it before taking a new system message.
     */
    boolean finished = false;
    private View rootView;

    /**
     * Handles a released pull by re-requesting chat and system messages.
     */
    private PullToRefreshEventListener refreshListener = new RefreshListener(this);

    /**
     * Receives the local system-message query. Only the first result becomes sysMsg.
     */
    private EntityDao.ResultCallback<NewSystemMessage> sysMsgCallback = new SystemMsgCallback(this);

    /**
     * Shared with RefreshListener, which sends the same system-message list request with it.
     */
    ActivityRequestCallback msgCallback = new ChatMsgRequestCallback(this, this);

    /**
     * A single menu is reused for every row. showFor records which session the next delete acts
     * on.
     */
    private DeleteSessionMenu deleteMenu;
    private HintHolder emptyHint;

    public static ChatListFragment newInstance()
    {
        return new ChatListFragment();
    }

    public ChatListFragment()
    {
    }

    /**
     * Unregistered as a whole in onDestroy, which covers both registrations made in onCreate.
     */
    private EventReceiver eventListener = new ChatEventListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Loaded before the listeners are added, so the adapter has data even before the first
        // model callback.
        loadSessions();
        ChatModel.getInstance().addMessageListener(this);
        ChatModel.getInstance().addChatListener(this);
        ChatModel.getInstance().addRedDotListener(this);
        // 监听登陆事件
        EventCenter.getInstance().register(eventListener, "login_manager", 1, 3);
        // 监听新系统消息
        EventCenter.getInstance().register(eventListener, "system_message_manager", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.f2, container, false);
        // Must run before onResume, because updateLoginState and updateUI use the views and
        // emptyHint created here.
        initViews();
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ConditionalLog.debug(TAG, "chat msg fragment onresume");
        // Checked on every resume, so returning from the login screen opened by the hint swaps the
        // hint for the list.
        updateLoginState();
    }

    /**
     * Removes every listener added in onCreate(), so model and event callbacks stop reaching this
     * fragment.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        finished = true;
        ChatModel.getInstance().removeMessageListener(this);
        ChatModel.getInstance().removeChatListener(this);
        ChatModel.getInstance().removeRedDotListener(this);
        EventCenter.getInstance().unregister(eventListener);
    }

    private void initViews()
    {
        emptyHint = new HintHolder(rootView.findViewById(R.id.ub));
        pullRefreshView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.ua);
        // LinearLayoutManager lays the rows out as a single vertical column.
        pullRefreshView.getInnerRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatAdapter();
        pullRefreshView.getInnerRecyclerView().setAdapter(adapter);
        pullRefreshView.setOnRefreshListener(refreshListener);

        deleteMenu = new DeleteSessionMenu(getActivity(), this);
        // Runs after the adapter is set, so a system message delivered to these callbacks finds an
        // adapter to notify.
        registerListeners();
    }

    private void loadSessions()
    {
        // 加载聊天列表
        sessions = ChatModel.getInstance().getChatSessions();
        // The adapter sees the new list only after notifyAdapter is called.
        ConditionalLog.debug(TAG, "get chat session:" + sessions);
    }

    /**
     * 查询并拉取系统消息
     */
    final void registerListeners()
    {
        // 加载系统消息，需要多加一项
        NewSystemMsgManager.getInstance().queryNewSystemMsgs(sysMsgCallback);
        // 拉取系统消息内容
        NewSystemMsgManager.getInstance().requestNewSystemMsgList(MsgCenterManager.getInstance().getSystemEndSeq(),
                msgCallback);

    }

    /**
     * 更新UI
     */
    final void updateUI()
    {
        ConditionalLog.debug(TAG, "updateUI");
        // Marks pull-to-refresh complete first, so a refresh ended by any model callback stops
        // showing as in progress.
        pullRefreshView.setRefreshComplete(true);
        // Reloading replaces sessions, and notifyAdapter then makes the adapter read the new list.
        loadSessions();
        notifyAdapter();
    }

    /**
     * 如果未登陆，则显示遮罩
     */
    private void updateLoginState()
    {
        // When logged out, the list is only hidden. sessions and sysMsg keep their values until a
        // logout event clears sessions.
        if (LoginManager.getInstance().isLoggedIn())
        {
            setListVisibility(View.VISIBLE);
            emptyHint.setVisible(View.GONE);
            updateUI();
        } else
        {
            setListVisibility(View.GONE);
            emptyHint.setVisible(View.VISIBLE);
        }
    }

    /**
     * 设置列表显示
     */
    private void setListVisibility(int visible)
    {
        if (pullRefreshView != null)
        {
            // Visibility is set only when it changes, so repeated resumes leave an unchanged view
            // alone.
            if (pullRefreshView.getVisibility() != visible)
            {
                pullRefreshView.setVisibility(visible);
            }
        }
    }

    /**
     * 通知会话列表更新
     */
    final void notifyAdapter()
    {
        // The notify is queued on the main thread instead of running inline, so callers return
        // before the list redraws.
        ThreadPool.post(new NotifyAdapterTask(this));
    }

    /**
     * Every ChatModel callback from here to onSendFailed ignores its arguments and reloads the
     * whole session list through updateUI.
     */
    @Override
    public void onNewMessages(List<ChatMessage> messages, int totalNewCount)
    {
        ConditionalLog.debug(TAG, "onReceiverNewChatMessage");
        updateUI();
    }

    @Override
    public void onRedDotCleared(long sessionId)
    {
        ConditionalLog.debug(TAG, "onCleanNoReadMsgListener");
        updateUI();
    }

    /**
     * Also the DeleteSessionMenu callback, which DeleteClickListener calls after ChatModel deletes
     * the session.
     */
    @Override
    public void onSessionDeleted(long sessionId)
    {
        updateUI();
    }

    @Override
    public void onMessageAdded(long sessionId, ChatMessage message)
    {
        ConditionalLog.debug(TAG, "onSendStart");
        updateUI();
    }

    @Override
    public void onMessageUpdated(long sessionId, ChatMessage message)
    {
        ConditionalLog.debug(TAG, "onSendSuccess");
        updateUI();
    }

    @Override
    public void onSendFailed(int retCode, String errMsg, long sessionId, ChatMessage message)
    {
        ConditionalLog.debug(TAG, "onSendFailed");
        updateUI();
    }

    @Override
    public boolean isFinishing()
    {
        return finished;
    }

    /**
     * Row holder for one chat session. It is also the base of SystemMsgHolder, which reuses the
     * same view lookups on its own layout.
     */
    private class ChatSessionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener
    {
        public LinearLayout container;
        /**
         * 头像
         */
        public AvatarImageView avatar;

        /**
         * 昵称
         */
        public TextView nameText;

        /**
         * 最新聊天内容
         */
        public RichCellTextView contentText;

        /**
         * 最新聊天时间
         */
        public TextView timeText;

        public View divider;

        public View redDot;

        public ChatSessionHolder(View root)
        {
            super(root);
            container = (LinearLayout) root.findViewById(R.id.pv);
            avatar = (AvatarImageView) root.findViewById(R.id.oq);
            nameText = (TextView) root.findViewById(R.id.pw);
            contentText = (RichCellTextView) root.findViewById(R.id.py);
            timeText = (TextView) root.findViewById(R.id.px);
            divider = root.findViewById(R.id.jy);
            redDot = root.findViewById(R.id.gw);
        }

        public void fillData(ChatSession session)
        {
            ConditionalLog.debug(TAG, "fill view:" + session);
            // With a null session or a null chater, the recycled row keeps its previous content,
            // tag and listeners.
            if (session != null && session.chater != null)
            {
                avatar.setAvatarUrl(session.chater.userIcon);
                avatar.setVipIconLevel(session.chater.authenType, 4);

                nameText.setText(session.chater.nickName);

                contentText.setRichText(session.lastChatMessage.messageText);

                // The send time is treated as seconds, and the long literal avoids int overflow:
                // 1,500,000,000 becomes 1,500,000,000,000 ms.
                timeText.setText(TimeFormatUtils.formatTimeAgo(session.lastestSendTime * 1000L));

                // The exposure is reported only when the dot goes from hidden to shown on this
                // holder. A rebind with unread messages while the dot is already visible reports
                // nothing.
                if (session.noReadMsgCount > 0 && !isRedDotShown())
                {
                    AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "chat_list_exposure", null);
                }
                setRedDotVisible(session.noReadMsgCount > 0);
                // The session is stored as the container's tag because onClick and onLongClick
                // read it back from the clicked view.
                container.setTag(session);
                container.setOnClickListener(this);
                container.setOnLongClickListener(this);
            }
        }

        public void setRedDotVisible(boolean visible)
        {
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // when it hides.
            int targetVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            if (redDot != null)
            {
                if (redDot.getVisibility() != targetVisibility)
                {
                    redDot.setVisibility(targetVisibility);
                }
            }
        }

        public boolean isRedDotShown()
        {
            return redDot != null && redDot.getVisibility() == View.VISIBLE;
        }

        @Override
        public void onClick(View view)
        {
            // Reads the tag set by fillData. A container that was never tagged gives null, and the
            // click does nothing.
            ChatSession session = (ChatSession) view.getTag();
            if (session != null)
            {
                ChattingActivity.launch(view.getContext(), session.chater);
                // The report records whether the session had unread messages at the moment it was
                // opened.
                boolean hasReminder = session.noReadMsgCount > 0;
                AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "chat_list_click",
                        UnreadCounter.createRedDotProperties(hasReminder));
            }
        }

        @Override
        public boolean onLongClick(View view)
        {
            ChatSession session = (ChatSession) view.getTag();
            if (session != null)
            {
                // showFor only records the session and returns the shared dialog. show is what
                // displays it.
                ActionSheetDialog dialog = deleteMenu.showFor(session);
                dialog.show();
            }
            // Returning true consumes the long press, so no click follows that opens the chat.
            return true;
        }
    }

    /**
     * 系统消息view holder
     */
    private class SystemMsgHolder extends ChatSessionHolder
    {

        public SystemMsgHolder(View root)
        {
            super(root);
        }

        @Override
        public void fillData(ChatSession session)
        {
            // Reads the fragment's sysMsg and ignores its argument, which bindHolder passes as
            // null. A message with no msg leaves the row unchanged.
            if (sysMsg != null && sysMsg.msg != null)
            {
                avatar.setAvatarUrl(sysMsg.msg.senderIcon);

                nameText.setText(sysMsg.msg.senderName);

                contentText.setTextColor(ChatListFragment.this.getActivity().getResources().getColor(R.color.n));

                contentText.setRichText(getTitleText());

                // The timestamp is converted from seconds to milliseconds the same way as in
                // session rows.
                timeText.setText(TimeFormatUtils.formatTimeAgo(sysMsg.msg.timestamp * 1000L));

                boolean showRedDot = sysMsg.newMsgNum > 0;
                ConditionalLog.debug(TAG, "chat msg isShowRedDot:" + showRedDot);

                // The property records the dot state being shown by this bind.
                AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "sys_msg_exposure",
                        UnreadCounter.createRedDotProperties(showRedDot));
                setRedDotVisible(showRedDot);
                // No long-click listener is set, so the system row offers no delete menu.
                container.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view)
        {
            if (sysMsg != null)
            {
                // 设置已读
                sysMsg.newMsgNum = 0;

                NewSystemMsgManager.getInstance().saveNewSystemMsg(sysMsg);

            }
            // Reported before the dot is hidden, so the property reflects whether the dot was
            // showing at click time.
            AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "sys_msg_click",
                    UnreadCounter.createRedDotProperties(isRedDotShown()));

            setRedDotVisible(false);
            // getJumpUrl is non-empty only when msg and content exist, so the chain on the next
            // line is reached only with both present.
            if (sysMsg != null && sysMsg.isJumpToDetailPage && !TextUtils.isEmpty(getJumpUrl()))
            {
                JumpManager.getInstance().jump(ChatListFragment.this.getActivity(), sysMsg.msg.content.jumpUrl);
                AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "sys_msg_item_click",
                        UnreadCounter.createRedDotProperties(true));
            } else
            {
                // Without the detail flag or a jump URL, the click opens the full system message
                // list instead.
                SystemMsgListActivity.start(ChatListFragment.this.getActivity());
            }

            // Runs after either page is opened, together with notifyUnreadCleared.
            UnreadCounter.clearSysMsgUnreadCount(ChatListFragment.this.getActivity());

            UnreadMessageManager.getInstance().notifyUnreadCleared();

        }

        private String getTitleText()
        {
            // Any missing link in the chain gives an empty string, so setRichText never receives
            // null from here.
            if (sysMsg != null && sysMsg.msg != null && sysMsg.msg.content != null
                    && !TextUtils.isEmpty(sysMsg.msg.content.text))
            {
                return sysMsg.msg.content.text;
            } else
            {
                return "";
            }
        }

        private String getJumpUrl()
        {
            if (sysMsg != null && sysMsg.msg != null && sysMsg.msg.content != null
                    && !TextUtils.isEmpty(sysMsg.msg.content.jumpUrl))
            {
                return sysMsg.msg.content.jumpUrl;
            } else
            {
                return "";
            }
        }
    }

    /**
     * When sysMsg is set, position 0 is the system row and session rows follow, offset by
     * getHeaderCount.
     */
    class ChatAdapter extends RecyclerView.Adapter<ChatSessionHolder>
    {
        @Override
        public void onBindViewHolder(ChatSessionHolder viewHolder, int position)
        {
            bindHolder(viewHolder, position);
        }

        @Override
        public ChatSessionHolder onCreateViewHolder(ViewGroup viewGroup, int position)
        {
            // The second argument is the view type from getItemViewType, 1 or 2, and createHolder
            // switches on it.
            return createHolder(viewGroup, position);
        }

        public ChatSessionHolder createHolder(ViewGroup parent, int viewType)
        {
            ConditionalLog.debug(TAG, "onCreateViewHolder viewType:" + viewType);
            View view;
            ChatSessionHolder holder = null;
            switch (viewType)
            {
                // Type 1 gets the system layout and holder. Any other type, which getItemViewType
                // only ever makes 2, gets a session holder.
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cy, parent, false);
                    holder = new SystemMsgHolder(view);
                    break;
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cx, parent, false);
                    holder = new ChatSessionHolder(view);
                    break;

            }
            return holder;
        }

        public void bindHolder(ChatSessionHolder chatSessionHolder, int position)
        {
            // System rows ignore the position. Session rows subtract the header, so with sysMsg
            // set, position 3 shows sessions.get(2).
            if (chatSessionHolder instanceof SystemMsgHolder)
            {
                chatSessionHolder.fillData(null);
            } else
            {
                chatSessionHolder.fillData(getSession(position - getHeaderCount()));
            }
        }

        @Override
        public int getItemViewType(int position)
        {
            ConditionalLog.debug(TAG, "getItemViewType position:" + position);
            // With a header, only position 0 is type 1. Without one, every position is type 2.
            return position < getHeaderCount() ? 1 : 2;
        }

        @Override
        public int getItemCount()
        {
            // For example, 4 sessions and a system message give 5 rows. With null sessions, the
            // count is just the header, 0 or 1.
            return sessions != null ? sessions.size() + getHeaderCount() : getHeaderCount();
        }

        public int getHeaderCount()
        {
            // 如果系统消息不为null，则多加一个
            return sysMsg != null ? 1 : 0;
        }

        public ChatSession getSession(int position)
        {
            ChatSession session = null;
            // A negative or out-of-range index gives null, which fillData treats as nothing to
            // show.
            if (sessions != null && sessions.size() > position && position >= 0)
            {
                session = sessions.get(position);
            }
            return session;
        }
    }

    /**
     * Login hint shown in place of the list while logged out. Its button opens the login screen.
     */
    private class HintHolder implements View.OnClickListener
    {
        private View rootView;
        private Button button;
        private TextView label;

        public HintHolder(View rootView)
        {
            this.rootView = rootView;
            this.button = (Button)rootView.findViewById(R.id.ts);
            this.button.setOnClickListener(this);

            this.label = (TextView) rootView.findViewById(R.id.tt);
            this.label.setText("别人发给你的聊天消息会出现在这里");
        }

        public void setVisible(int visible)
        {
            // A null root view leaves visibility untouched.
            if (rootView != null)
            {
                if (rootView.getVisibility() != visible)
                {
                    rootView.setVisibility(visible);
                }
            }
        }

        @Override
        public void onClick(View v)
        {
            LoginActivity.start(getActivity());
        }
    }
}
