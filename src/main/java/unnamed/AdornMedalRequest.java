/*
 * Builds the request that puts on one of the user's medals at a chosen level, sending both values
 * in a TAdornMedalReq body under command 5222, which MedalManager handles.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TAdornMedalReq;

public class AdornMedalRequest extends JceRequest {
    
    private int medalId;   /** 勋章id */
    private int medalLevel; /** 要戴的勋章等级 */
    
    public AdornMedalRequest(int medalId, int medalLevel) {
        // The command number passed up is the one MedalManager's success handler switches on for
        // this request.
        super(5222);
        this.medalId = medalId;
        this.medalLevel = medalLevel;
    }

    @Override
    protected JceStruct getBody() {
        TAdornMedalReq req = new TAdornMedalReq();
        req.medalId = medalId;
        req.medalLevel = medalLevel;
        
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        // No response body class is declared, and MedalManager dispatches null as the result for
        // this command.
        return null;
    }

}
