/*
 * Keeps the logged-in user's role ids in memory and on disk, and sends three JCE requests through
 * RequestManager: role lookup, set pictext elite, and shield pictext. init must run first: it
 * creates roleIds and subscribes LoginEventListener to login events 1 and 3. refreshRoles fills
 * the list from the user's saved file, then asks the server; UserRoleCallback uses the reply to
 * replace and re-save the list. onRequestSuccess and onRequestFailure pass each finished request's
 * outcome on through notifyResult and notifyError.
 */
package unnamed;

import android.content.Context;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.ComponentContext;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TSetPictextEliteReq;
import com.tencent.gamebible.jce.GameBible.TShieldPictextReq;
import com.tencent.gamebible.jce.UserRoleProto.TGetUserRoleInfoReq;
import com.tencent.gamebible.jce.UserRoleProto.TGetUserRoleInfoRsp;
import com.tencent.gamebible.login.LoginManager;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UserRoleManager extends RequestManager {

    static final String TAG = UserRoleManager.class.getSimpleName();

    private static volatile UserRoleManager instance;

    /**
     * Double-checked locking on the class; volatile publishes the built instance to other threads.
     */
    public static UserRoleManager getInstance() {
        if (instance == null) {
            synchronized (UserRoleManager.class) {
                if (instance == null) {
                    instance = new UserRoleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null until init runs. It is shared and changed in place by LoginEventListener and
     * UserRoleCallback.
     */
    ArrayList<Integer> roleIds;
    private EventReceiver loginListener = new LoginEventListener(this);

    public void init() {
        roleIds = new ArrayList<Integer>();
        // Registers for codes 1 and 3 from "login_manager", the two codes LoginEventListener acts
        // on.
        EventCenter.getInstance().addObserver(loginListener, "login_manager", 1, 3);
        // A user already logged in at init gets roles loaded right away instead of on a later
        // login event.
        if (LoginManager.getInstance().isLoggedIn()) {
            refreshRoles();
        }
    }

    /**
     * Needs init to have run, since roleIds must exist. Clearing first drops a previous user's
     * roles. Saved roles show until the server reply replaces them.
     */
    final void refreshRoles() {
        long userId = LoginManager.getInstance().getCurrentUserId();
        roleIds.clear();
        ArrayList<Integer> cacheIds = loadRoles(userId);
        if (cacheIds != null) {
            roleIds.addAll(cacheIds);
        }
        requestRoles(userId);
    }

    /**
     * Before init this logs an error and returns null. After init it returns the live list, not a
     * copy, so later refreshes change what the caller holds.
     */
    public ArrayList<Integer> getRoleIds() {
        if (roleIds == null) {
            ConditionalLog.error(TAG, "You should init before!");
            return null;
        } else {
            return roleIds;
        }
    }

    public void requestRoles(long userId) {
        // The request body carries no user id; the reply is tied to userId only through the
        // callback.
        this.refreshRequest(new GetUserRoleInfoRequest(), new UserRoleCallback(this, null, userId));
    }

    void saveRoles(long userId, ArrayList<Integer> roles) {
        // Each user has a private app file such as "roles_12345", holding the list in Java
        // serialization; loadRoles reads the same name.
        String fileName = "roles_" + userId;
        OutputStream out = null;
        ObjectOutputStream ob = null;
        try {
            out = ComponentContext.getContext().openFileOutput(fileName, Context.MODE_PRIVATE);
            ob = new ObjectOutputStream(out);
            ob.writeObject(roles);
            // close the object stream first so its buffered data reaches the file
            ob.close();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The second close is harmless after a successful one. It releases the streams when
            // opening or writing failed partway, and closeQuietly ignores close errors.
            closeQuietly(ob);
            closeQuietly(out);
        }
    }

    private ArrayList<Integer> loadRoles(long userId) {
        String fileName = "roles_" + userId;
        ArrayList<Integer> roles = null;
        InputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = ComponentContext.getContext().openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            // The cast checks only that the object is an ArrayList. Any failure, including a
            // missing file on first use, a corrupt file or a ClassCastException caught by the bare
            // Exception clause, leaves roles null, which refreshRoles treats as no cache.
            roles = (ArrayList<Integer>) ois.readObject();
            fis.close();
            ois.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        } finally {
            closeQuietly(ois);
            closeQuietly(fis);
        }
        return roles;
    }

    /**
     * Accepts null so that streams never opened can be passed, and swallows IOException from
     * close.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    static void checkRoles() {
        if (instance.roleIds != null && instance.roleIds.size() > 0) {
        }
    }

    public void setPictextElite(long pictextId, com.tencent.gamebible.core.base.ActivityRequestCallback callback) {
        ConditionalLog.debug(TAG, "requestSetPictextElite:" + pictextId);
        this.deleteRequest(new SetPictextEliteRequest(pictextId), callback);
    }

    public void shieldPictext(long pictextId, com.tencent.gamebible.core.base.ActivityRequestCallback callback) {
        ConditionalLog.debug(TAG, "requestShieldPictext:" + pictextId);
        this.updateRequest(new ShieldPictextRequest(pictextId), callback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG, "onRequestSuccess:" + cmdId + ", " + request + ", " + response);
        // 249 hands on the decoded role reply. 266 first posts "shield_pictext" event 1, then
        // falls through to the default with no data. Every other command, including 267 for elite,
        // gets no data.
        switch (cmdId) {
            case 249:
                notifyResult(request, (TGetUserRoleInfoRsp) response.getData());
                break;
            case 266:
                //notify that the pictext was shielded, then fall through
                if (request instanceof ShieldPictextRequest) {
                    // The instanceof check guards the cast; the posted id is the one the request
                    // was built with.
                    EventCenter.getInstance().post("shield_pictext", 1, ((ShieldPictextRequest) request).pictextId);
                }
            default:
                // Casting null to Object[] passes a null varargs array rather than an array
                // holding one null element.
                notifyResult(request, null, (Object[]) null);
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG, "onRequestFailed: requestTyep:" + requestType + ", cmdId:" + cmdId + ", resultCode:" + response.getCode() + ", resultMsg:"
                + response.getMessage());
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * getBodyClass returns null here and in ShieldPictextRequest, and onRequestSuccess passes no
     * reply data for either command.
     */
    private static class SetPictextEliteRequest extends JceRequest {
        private long pictextId;

        public SetPictextEliteRequest(long pictextId) {
            super(267);
            this.pictextId = pictextId;
        }

        @Override
        protected JceStruct getBody() {
            TSetPictextEliteReq req = new TSetPictextEliteReq();
            req.pictext_id = pictextId;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return null;
        }
    }

    private static class ShieldPictextRequest extends JceRequest {
        public long pictextId;

        public ShieldPictextRequest(long pictextId) {
            super(266);
            this.pictextId = pictextId;
        }

        @Override
        protected JceStruct getBody() {
            TShieldPictextReq req = new TShieldPictextReq();
            req.pictext_id = pictextId;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return null;
        }
    }

    private static class GetUserRoleInfoRequest extends JceRequest {

        public GetUserRoleInfoRequest() {
            super(249);
        }

        @Override
        protected JceStruct getBody() {
            TGetUserRoleInfoReq req = new TGetUserRoleInfoReq();
            req.iBusinessId = 200;
            req.sSubIdentity = "";
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return TGetUserRoleInfoRsp.class;
        }
    }
}
