package com.tencent.biblex.app;

import android.content.Context;

import com.tencent.biblex.app.patch.PatchManager;
import com.tencent.component.utils.InstrumentationHook;

import unnamed.AppInitializer;

public class a extends StartupTask{
    @Override
    public void doStartup(Context context) {
        // init patch manager
        PatchManager.getInstance();

        // init crash handler
        PatchManager.initCrashHandler();

        // delete pending patch file ahead load patch
        PatchManager.getInstance().deletePendingPatch();

        PatchManager.getInstance();

        // enable patch
        PatchManager.setPatchEnabled(true);

        // load patch
        PatchManager.getInstance().loadPatch(context);

        // install pending patch
        PatchManager.getInstance().installPendingPatch();

		InstrumentationHook.install(DexLoadingActivityFactory.class);

        try {
            new AppInitializer(context).init();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
