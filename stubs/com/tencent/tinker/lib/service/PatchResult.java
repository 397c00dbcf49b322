// Stand-in for the Tinker hot-patch SDK's PatchResult: the outcome of one patch install.
package com.tencent.tinker.lib.service;

import java.io.Serializable;

public class PatchResult implements Serializable {
    public boolean isSuccess;
    public boolean isUpgradePatch;
    public String rawPatchFilePath;

    @Override
    public String toString() {
        return "PatchResult{isSuccess=" + isSuccess + ", isUpgradePatch=" + isUpgradePatch
                + ", rawPatchFilePath=" + rawPatchFilePath + "}";
    }
}
