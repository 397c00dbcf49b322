/*
 * Holds a login ticket as a database-mapped row and builds it from the auth SDK's JSON response.
 * tryParse copies the tokens, platform fields and three integer cost fields into a new instance.
 * The constructor fixes the key and account type. City and province stay empty because the
 * response is not read for them.
 */
package com.tencent.gamebible.login.qqlogin;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.login.Ticket;

import org.json.JSONObject;

import unnamed.ConditionalLog;

@Table(
        version = 4
)
public class QQTickets extends Ticket {

    private static final String TAG = QQTickets.class.getSimpleName();

    /**
     * Every instance takes this value as its key, so all tickets share one key.
     */
    public static final String ID = "_qq_ticket_id_";

    @Key(order = 1)
    public String id;

    @Column
    public String city;

    @Column
    public String payToken;

    @Column
    public String province;

    @Column
    public String pf;

    @Column
    public int queryAuthorityCost;

    @Column
    public int authorityCost;

    @Column
    public int loginCost;

    @Column
    public String pfKey;

    public QQTickets() {
        super();
        this.id = ID;
        this.city = "";
        // tryParse overwrites this with optString, which gives "" rather than null when
        // "pay_token" is absent.
        this.payToken = null;
        this.province = "";
        this.pf = "";
        // QQ account
        this.accountType = ACCOUNT_TYPE_QQ;
    }

    public static QQTickets tryParse(Object response) {

        try {
            // A response that is not a JSONObject throws ClassCastException, which the catch logs
            // before returning null. A null response passes the cast and fails the check below.
            JSONObject jsonObject = (JSONObject) response;
            // A null or empty object yields null. Any missing key becomes "" for string fields and
            // 0 for int fields.
            if (jsonObject != null && jsonObject.length() > 0) {
                QQTickets ticket = new QQTickets();
                ticket.payToken = jsonObject.optString("pay_token");
                ticket.pf = jsonObject.optString("pf");
                ticket.pfKey = jsonObject.optString("pfkey");
                ticket.openId = jsonObject.optString("openid");
                ticket.accessToken = jsonObject.optString("access_token");
                ticket.expiresIn = jsonObject.optString("expires_in");
                ticket.queryAuthorityCost = jsonObject.optInt("query_authority_cost");
                ticket.authorityCost = jsonObject.optInt("authority_cost");
                ticket.loginCost = jsonObject.optInt("login_cost");
                return ticket;
            }
        } catch (Exception e) {
            ConditionalLog.errorWithThrowable(TAG, "tobin qq ticket:", e);
        }

        return null;
    }

}
