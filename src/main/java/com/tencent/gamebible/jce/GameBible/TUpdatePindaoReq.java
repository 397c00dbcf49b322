/*
 * Request to change a channel, carrying eleven fields under JCE tags 0 to 10. The first three tags
 * (source, type and channel id) are always written and read with the required flag. The remaining
 * eight are written only when non-null or non-zero and are read as optional, so a message may
 * carry the three leading fields alone and leave the rest out.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUpdatePindaoReq extends JceStruct
{
    public int iSource;
    public int iType;
    public long lPindaoId;
    public String sSubtract;
    public String sIcon;
    public String sName;
    public int iClassify;
    public String sBackground;
    public String sRecommendStatement;
    public long lAuthorId;
    public int iPunchDigitUpperLimit;
    
    public TUpdatePindaoReq()
    {
        this.iSource = 0;
        this.iType = 0;
        this.lPindaoId = 0L;
        this.sSubtract = "";
        this.sIcon = "";
        this.sName = "";
        this.iClassify = 0;
        this.sBackground = "";
        this.sRecommendStatement = "";
        this.lAuthorId = 0L;
        this.iPunchDigitUpperLimit = 0;
    }
    
    /**
     * Tags 0 to 2 go out even when they are zero. For example, a fresh request writes tags 0 to 2
     * plus the five string tags 3, 4, 5, 7 and 8, and skips tags 6, 9 and 10 because those fields
     * are 0.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iSource, 0);
        jceOutputStream.write(this.iType, 1);
        jceOutputStream.write(this.lPindaoId, 2);
        if (this.sSubtract != null) {
            jceOutputStream.write(this.sSubtract, 3);
        }
        if (this.sIcon != null) {
            jceOutputStream.write(this.sIcon, 4);
        }
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 5);
        }
        if (this.iClassify != 0) {
            jceOutputStream.write(this.iClassify, 6);
        }
        if (this.sBackground != null) {
            jceOutputStream.write(this.sBackground, 7);
        }
        if (this.sRecommendStatement != null) {
            jceOutputStream.write(this.sRecommendStatement, 8);
        }
        if (this.lAuthorId != 0L) {
            jceOutputStream.write(this.lAuthorId, 9);
        }
        if (this.iPunchDigitUpperLimit != 0) {
            jceOutputStream.write(this.iPunchDigitUpperLimit, 10);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        // The required flag is set for these first three tags only, and they are read in the same
        // order they are written.
        this.iSource = jceInputStream.read(this.iSource, 0, true);
        this.iType = jceInputStream.read(this.iType, 1, true);
        this.lPindaoId = jceInputStream.read(this.lPindaoId, 2, true);
        this.sSubtract = jceInputStream.readString(3, false);
        this.sIcon = jceInputStream.readString(4, false);
        this.sName = jceInputStream.readString(5, false);
        // From here on, optional ints and longs fall back to the value already in the field.
        // Reading into a reused instance therefore keeps its earlier values for any absent numeric
        // tag.
        this.iClassify = jceInputStream.read(this.iClassify, 6, false);
        this.sBackground = jceInputStream.readString(7, false);
        this.sRecommendStatement = jceInputStream.readString(8, false);
        this.lAuthorId = jceInputStream.read(this.lAuthorId, 9, false);
        this.iPunchDigitUpperLimit = jceInputStream.read(this.iPunchDigitUpperLimit, 10, false);
    }
}
