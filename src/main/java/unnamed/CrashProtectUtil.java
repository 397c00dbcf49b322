/*
 * Tracks how long WNS requests keep failing while the app moves between background and foreground.
 * recordFailure starts an in-memory clock on the first failure. recordBackground adds the elapsed
 * time to totals kept in SharedPreferences under WNS_FAIL_FLAG and stops the clocks.
 * recordForeground reloads those totals and restarts the clocks, and recordSuccess clears both
 * memory and preferences. All state lives in static fields with no synchronization.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.base.AppContext;

/**
 * WNS 请求失败时间记录（崩溃保护）
 * ClassName: CrashProtectUtil
 */
public class CrashProtectUtil {
    private static String tag = "WnsCrashProtectUtil";
    
    private static long failThresholdMs = 5 * 60 * 1000;
    
    private static long firstSustainTime = 0;
    private static long lastSustainTime = 0;
    private static long firstFailTime = 0;
    private static long lastFailTime = 0;
    
    
    /**
     * 记录首次请求失败时间和最后一次请求失败时间
     */
    public static void recordFailure() {
        SharedPreferences preferences = AppContext.getContext().getSharedPreferences("WNS_FAIL_FLAG", Context.MODE_PRIVATE);
        // The stored total is read only while the in-memory value is zero, so a failure after a
        // restart still sees time carried from an earlier session.
        firstSustainTime = firstSustainTime != 0 ? firstSustainTime : preferences.getLong("WNS_FIRST_FAIL_SUSTAIN_TIME", 0);
        // If a carried total exists or a clock is already running, this failure only restamps
        // lastFailTime and resets the last-failure total to zero, both in memory and in storage.
        // Otherwise it starts firstFailTime.
        if(firstSustainTime>0 || firstFailTime>0){
            lastFailTime = System.currentTimeMillis();
            preferences.edit().putLong("WNS_LAST_FAIL_SYSTEM_TIME", 0).commit();
            lastSustainTime = 0;
        }else{
            firstFailTime = System.currentTimeMillis();
        }
        LogDispatcher.verbose(tag, "crashRecord ,fistFailTime:" + firstFailTime + ",lastFailTime:" + lastFailTime + ",lastSustainTime:" + lastSustainTime + ",fistSustainTime:" + firstSustainTime);
    }
    
    
    public static void recordSuccess() {
        SharedPreferences preferences = AppContext.getContext().getSharedPreferences("WNS_FAIL_FLAG", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("WNS_FIRST_FAIL_SUSTAIN_TIME", 0);
        editor.putLong("WNS_LAST_FAIL_SYSTEM_TIME", 0);
        editor.commit();
        
        firstFailTime = 0;
        lastFailTime = 0;
        firstSustainTime = 0;
        lastSustainTime = 0;
        
        LogDispatcher.verbose(tag, "sucessRecord ,fistFailTime:" + firstFailTime + ",lastFailTime:" + lastFailTime + ",lastSustainTime:" + lastSustainTime + ",fistSustainTime:" + firstSustainTime);
        
    }
    
    /**
     * 进入后台时记录失败持续时间并清除相关的Flag
     */
    public static void recordBackground() {
        
        SharedPreferences preferences = AppContext.getContext().getSharedPreferences("WNS_FAIL_FLAG", Context.MODE_PRIVATE);
        
        SharedPreferences.Editor editor = preferences.edit();

        if(firstFailTime>0){
            // Elapsed time is added to the reloaded total. A first failure at 1000 ms and a
            // background at 4000 ms with a zero total store 3000. After returning to the
            // foreground and 2000 ms more, the next background stores 5000.
            editor.putLong("WNS_FIRST_FAIL_SUSTAIN_TIME", firstSustainTime+(System.currentTimeMillis() - firstFailTime));
        }
        if(lastFailTime>0){
            editor.putLong("WNS_LAST_FAIL_SYSTEM_TIME", lastSustainTime+(System.currentTimeMillis() - lastFailTime));
        }
        editor.commit();
        
        // Clearing the clocks stops a second background call from counting the same span again;
        // recordForeground restarts them.
        firstFailTime = 0;
        lastFailTime = 0;
        
        LogDispatcher.verbose(tag, "turnToBackgroudRecord ,fistFailTime:" + firstFailTime + ",lastFailTime:" + lastFailTime + ",lastSustainTime:" + lastSustainTime + ",fistSustainTime:" + firstSustainTime);
    }

    /**
     * 进入前台，读取失败持续时间并重新开始计时
     */
    public static void recordForeground() {
        SharedPreferences preferences = AppContext.getContext().getSharedPreferences("WNS_FAIL_FLAG", Context.MODE_PRIVATE);
        firstSustainTime = preferences.getLong("WNS_FIRST_FAIL_SUSTAIN_TIME", 0);
        lastSustainTime = preferences.getLong("WNS_LAST_FAIL_SYSTEM_TIME", 0);
        
        // Clocks restart from now only for totals above zero, so time spent in the background is
        // not counted.
        if(firstSustainTime>0){
            firstFailTime = System.currentTimeMillis();
        }
        if(lastSustainTime>0){
            lastFailTime = System.currentTimeMillis();
        }
        LogDispatcher.verbose(tag, "turnToFrontRecord ,fistFailTime:" + firstFailTime + ",lastFailTime:" + lastFailTime + ",lastSustainTime:" + lastSustainTime + ",fistSustainTime:" + firstSustainTime);
    }
    
}
