package unnamed;

/**
 * 修复补丁：补丁只按升级方式合成（AppUpgradePatch），这里没有另外的步骤。
 */
public class AppRepairPatch {
}
