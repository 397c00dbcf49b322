/*
 * Sends push settings under value 703: the quiet-hour switch, start and end hours, option switch
 * and option list are copied into a TSetPushConfigReq. configType is not used by this class.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TPushConfigOption;
import com.tencent.gamebible.jce.GameBible.TSetPushConfigReq;
import com.tencent.gamebible.jce.GameBible.TSetPushConfigRsp;
import com.tencent.gamebible.personalcenter.messagetip.MessageTipActivity;

import java.util.ArrayList;
import java.util.List;

public class SetPushConfigRequest extends JceRequest {
    public MessageTipActivity.ConfigType configType;
    /**
     * Starts empty and is owned by the request, so the body never receives a null list.
     */
    private ArrayList<TPushConfigOption> pushConfigOptions = new ArrayList<TPushConfigOption>();

    /**
     * The options are copied in, so later changes to the caller's list do not reach the request. A
     * null or empty list leaves this request's own list empty.
     */
    public SetPushConfigRequest(int timeConfigStatus, int startHour, int endHour, int optionConfigStatus, List<TPushConfigOption> pushConfigOptions) {
        super(703);

        this.timeConfigStatus = timeConfigStatus;
        this.startHour = startHour;
        this.endHour = endHour;
        this.optionConfigStatus = optionConfigStatus;
        if (pushConfigOptions != null && !pushConfigOptions.isEmpty()) {
            this.pushConfigOptions.addAll(pushConfigOptions);
        }
    }

    public int timeConfigStatus;

    public int startHour;

    public int endHour;

    public int optionConfigStatus;

    /**
     * Scalar fields are read at call time, and the request's own option list is handed over as is
     * rather than copied.
     */
    @Override
    protected JceStruct getBody() {
        TSetPushConfigReq req = new TSetPushConfigReq();
        req.option_config_status = optionConfigStatus;
        req.end_hour = endHour;
        req.start_hour = startHour;
        req.time_config_status = timeConfigStatus;
        req.push_config_option_list = pushConfigOptions;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TSetPushConfigRsp.class;
    }

}
