package com.tencent.wns.ipc.data;

import android.os.Bundle;

/**
 * The outcome of a call to the service: the WNS result code, the business code and a message.
 */
public class WnsResult {
    protected final Bundle data;

    public WnsResult() {
        this(new Bundle());
    }

    public WnsResult(Bundle data) {
        this.data = data != null ? data : new Bundle();
    }

    public int getResultCode() {
        return data.getInt("wns.code");
    }

    public void setResultCode(int code) {
        data.putInt("wns.code", code);
    }

    /**
     * The WNS sub code under the result code; no reply of this service carries one, so it is 0.
     */
    public int getSubCode() {
        return data.getInt("wns.subcode");
    }

    public int getBizCode() {
        return data.getInt("biz.code");
    }

    public void setBizCode(int code) {
        data.putInt("biz.code", code);
    }

    public String getErrorMessage() {
        return data.getString("error.message");
    }

    public void setErrorMessage(String message) {
        data.putString("error.message", message);
    }

    public Bundle toBundle() {
        return data;
    }

    @Override
    public String toString() {
        return "[wnsCode=" + getResultCode() + ",bizCode=" + getBizCode() + ",msg=" + getErrorMessage() + "]";
    }
}
