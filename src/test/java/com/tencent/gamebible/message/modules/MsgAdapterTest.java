/*
 * Builds two channel-topic messages by hand, one with an empty channel name and one named Arena,
 * and hands them to a MsgAdapter created inside a Robolectric activity. The adapter then builds
 * each row with no view to reuse. The helper serialises the topic content into msg_content bytes,
 * so the adapter has to decode it from bytes. The test then checks the fo view of each row and
 * where a6h sits.
 */
package com.tencent.gamebible.message.modules;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TMsgInfo;
import com.tencent.gamebible.jce.GameBible.TMsgPindaoBaseInfo;
import com.tencent.gamebible.jce.GameBible.TMsgSender;
import com.tencent.gamebible.jce.GameBible.TMsgStyleTypePindaoTopic;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.message.data.MsgInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.NamedItem;

/**
 * Interactive message rows: a channel message row places its post text beside the picture, with
 * or without the channel's name.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgAdapterTest {

    @Test
    public void channelRowsBindWithAndWithoutAChannelName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both callbacks are inert: nothing in the test removes a message, so removeMsg has no
        // body.
        MsgAdapter adapter = new MsgAdapter(activity, new NamedItem() {
            public String getPageName() {
                return "msg";
            }

            public String getSubtitle() {
                return "msg";
            }
        }, new MsgRemoveListener() {
            public void removeMsg(long msgSeq) {
            }
        });
        List<MsgInfo> items = new ArrayList<MsgInfo>();
        // Seq 1 with the empty name becomes position 0 and seq 2 with Arena becomes position 1,
        // the order getView is asked for below.
        items.add(channelMessage(1, ""));
        items.add(channelMessage(2, "Arena"));
        adapter.setItems(items);
        ListView parent = new ListView(activity);

        // A null convertView gives no recycled row, so the named row below cannot inherit the
        // unnamed row's hidden fo view.
        View unnamed = adapter.getView(0, null, parent);
        assertEquals(View.GONE, unnamed.findViewById(R.id.fo).getVisibility());
        View named = adapter.getView(1, null, parent);
        assertEquals("Arena", ((TextView) named.findViewById(R.id.fo)).getText().toString());
        // a6h must be a direct child of a6g, not a deeper descendant.
        assertEquals(named.findViewById(R.id.a6g), named.findViewById(R.id.a6h).getParent());
    }

    private static MsgInfo channelMessage(long seq, String channel) {
        TMsgStyleTypePindaoTopic content = new TMsgStyleTypePindaoTopic();
        content.title = "reply";
        content.sub_title = "post text";
        content.pindao_name = channel;
        // Sender, user info and channel info are all set to empty objects, so none of them is null
        // when the row is bound; style type 11 and sender type 1 are the same for both messages.
        TMsgInfo info = new TMsgInfo();
        info.seq = seq;
        info.msg_style_type = 11;
        info.msg_content = content.toByteArray();
        info.sender = new TMsgSender();
        info.sender.sender_type = 1;
        info.sender.user_info = new TUserInfo();
        info.sender.pindao_info = new TMsgPindaoBaseInfo();
        return new MsgInfo(info);
    }
}
