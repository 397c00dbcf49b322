/*
 * Holds one push as a numeric id and a payload, and packs an array of them into an Intent and
 * back. putToIntent writes all ids as one long array and each payload under its own indexed key.
 * fromIntent reads the ids first and uses their count to find the payloads, so both methods must
 * agree on these keys.
 */
package unnamed;

import android.content.Intent;

/**
 * One push for the app: its id (the server's message tag, a number) and its data. The messages
 * travel to the push service in an Intent (push.type 1).
 */
public class PushMessage {
    private long id;
    private byte[] payload;

    public static PushMessage create() {
        return new PushMessage();
    }

    public void setTag(String tag) {
        try {
            id = Long.parseLong(tag);
        } catch (NumberFormatException e) {
            // A tag that is not a decimal long, null included, gives id 0.
            id = 0;
        }
    }

    public long getId() {
        return id;
    }

    public void setData(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    public static void putToIntent(Intent intent, PushMessage[] messages) {
        intent.putExtra("push.type", 1);
        long[] ids = new long[messages.length];
        for (int i = 0; i < messages.length; i++) {
            ids[i] = messages[i].id;
            // Payload i goes under "push.data." followed by i; for example, the third message's
            // payload is stored under "push.data.2".
            intent.putExtra("push.data." + i, messages[i].payload);
        }
        intent.putExtra("push.ids", ids);
    }

    public static PushMessage[] fromIntent(Intent intent) {
        // Null when the intent holds no id array; an empty array gives an empty result.
        long[] ids = intent.getLongArrayExtra("push.ids");
        if (ids == null) {
            return null;
        }
        PushMessage[] messages = new PushMessage[ids.length];
        for (int i = 0; i < ids.length; i++) {
            messages[i] = create();
            messages[i].id = ids[i];
            // When a payload key is missing, that message's payload is null.
            messages[i].payload = intent.getByteArrayExtra("push.data." + i);
        }
        return messages;
    }
}
