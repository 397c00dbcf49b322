/*
 * Maps an operator code string to one of the known providers, each carrying a display name read by
 * getName.
 */
package com.tencent.base.os.info;

/**
 * The mobile operator, told by its MCC+MNC.
 */
public enum ServiceProvider {
    NONE("N/A"), CHINA_MOBILE("China Mobile"), CHINA_UNICOM("China Unicom"), CHINA_TELECOM("China Telecom"), NEVER_HEARD("Unknown");

    private final String name;

    ServiceProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Codes under five characters give NONE, and codes not starting with "460" give NEVER_HEARD.
     * Otherwise the rest after three characters is matched, e.g. "46001" → "01" → CHINA_UNICOM,
     * while "460011" → "011" matches nothing → NEVER_HEARD.
     */
    static ServiceProvider fromOperator(String mccMnc) {
        if (mccMnc == null || mccMnc.length() < 5) {
            return NONE;
        }
        if (!mccMnc.startsWith("460")) {
            return NEVER_HEARD;
        }
        String mnc = mccMnc.substring(3);
        if (mnc.equals("00") || mnc.equals("02") || mnc.equals("04") || mnc.equals("07") || mnc.equals("08")) {
            return CHINA_MOBILE;
        } else if (mnc.equals("01") || mnc.equals("06") || mnc.equals("09")) {
            return CHINA_UNICOM;
        } else if (mnc.equals("03") || mnc.equals("05") || mnc.equals("11")) {
            return CHINA_TELECOM;
        }
        return NEVER_HEARD;
    }
}
