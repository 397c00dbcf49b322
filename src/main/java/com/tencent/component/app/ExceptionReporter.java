package com.tencent.component.app;

import com.tencent.feedback.eup.CrashReport;

/**
 * Reports an exception that was caught to the crash report.
 */
public class ExceptionReporter {

	private static final ExceptionReporter instance = new ExceptionReporter();

	public static ExceptionReporter getInstance() {
		return instance;
	}

	public void report(Throwable throwable) {
		CrashReport.postCatchedException(throwable);
	}
}
