/*
 * Supplies the crash reporter with extra context when a crash is handled. The message joins the
 * browser SDK's crash note, the connection wid, whether a valid patch exists, the current activity
 * and page id, and the patch version. No binary extra data is attached, onCrashSaving and
 * onCrashHandleEnd both return true, and onCrashHandleStart does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.biblex.app.patch.PatchManager;
import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.gamebible.core.network.agent.wns.WnsClientManager;
import com.tencent.smtt.sdk.WebView;

/**
 * 错误上报监听器
 */
class CrashReportListener
    implements CrashHandleListener
{

        final AppInitializer owner;

        CrashReportListener(AppInitializer owner)
        {
            this.owner = owner;
        }

        @Override
        public byte[] getCrashExtraData(boolean isNativeCrash, String processName, String crashType, String crashAddress, int pid, long uid)
        {
            return null;
        }

        @Override
        public String getCrashExtraMessage(boolean isNativeCrash, String processName, String crashType, String crashAddress, int pid, long uid)
        {
            // Fields are joined by "|", giving text such as "qqborwser sdk:X|wid:7|patched :true |
            // activity :Main".
            StringBuilder sb;
            sb = new StringBuilder();
            // Any Throwable while gathering is swallowed and the text built so far is returned, so
            // a failure here yields a partial message, not an exception.
            try {
                sb.append("qqborwser sdk:").append(WebView.getCrashExtraMessage(ComponentContext.getContext())).append("|");
                sb.append("wid:").append(WnsClientManager.getInstance().getWnsService().getWid()).append("|");
                sb.append("patched :").append(PatchManager.getInstance().isLegalPatchExists());
                // A page id is added only when an activity name is present.
                if(!TextUtils.isEmpty(RuntimeInfo.PageInfo.getInstance().activityName)){
                    sb.append(" | activity :").append(RuntimeInfo.PageInfo.getInstance().activityName);
                    if(!TextUtils.isEmpty(RuntimeInfo.PageInfo.getInstance().pageId)){
                        sb.append(" | pageId :").append(RuntimeInfo.PageInfo.getInstance().pageId);
                    }
                }
                // The patch check is made again here, apart from the value printed above.
                if(PatchManager.getInstance().isLegalPatchExists())
                    sb.append(" | patch version :").append(RuntimeInfo.PatchInfo.getPatchVersion());
            } catch (Throwable throwable) {
            }
            return sb.toString();
        }

        @Override
        public boolean onCrashHandleEnd(boolean isNativeCrash){
            return true;
        }

        @Override
        public boolean onCrashSaving(boolean isNativeCrash, String processName, String crashType, String crashAddress, int pid, long uid, String stack, String logPath, String currentTime){
            return true;
        }



        @Override
        public void onCrashHandleStart(boolean isNativeCrash){
        }
}
