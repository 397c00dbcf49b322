/*
 * Application entry point that passes BibleApplicationDelegate's fully qualified class name, as a
 * string, to BaseApplication.
 */
package com.tencent.biblex.app;

import com.tencent.component.app.BaseApplication;

public class BibleApplication extends BaseApplication {
	public BibleApplication() {
        super("com.tencent.biblex.app.BibleApplicationDelegate");
    }
}
