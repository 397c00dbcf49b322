/*
 * Adapts the LogDispatcher.Logger interface onto a file-backed TraceLogger, with log file names
 * that depend on the process. The constructor sets up the logger only when a log directory is
 * found. Otherwise each method does nothing and the file getters return null.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.utils.ProcessUtil;

import java.io.File;

public class FileLogAdapter implements LogDispatcher.Logger {

	private volatile TraceLogger logger;

	private volatile File logDir;

	public FileLogAdapter(Context context) {
		// 日志路径
		File logDir = TraceLogger.getLogDir(context);
		if (null != logDir) {
			/**
			 * 获取日志级别
			 */
			int defLevel = TraceConfig.getInstance(context).getLogLevel();
			/**
			 * 获取日志容量
			 */
			long capacityLimit = TraceConfig.getInstance(context).getCapacityLimit();

			String processName = ProcessUtil.getProcessName(context);
			String suffix;
			if(processName != null) {
				// Process name "com.app:push" gives suffix "com.app.push", tracer name
				// "file.tracer.com.app.push" and file suffix ".com.app.push.log"; a null name uses
				// "main".
				suffix = processName.toLowerCase().replace(':', '.');
			} else {
				suffix = "main";
			}

			final String tracerName = "file.tracer." + suffix;
			final String logFilePrefix = "." + suffix + ".log";

			final FileTraceConfig config = new FileTraceConfig(logDir, defLevel, 256 * 1024,
					2 * 4 * 1024, tracerName, 10 * 1000, 10, logFilePrefix, capacityLimit);
			logger = new TraceLogger(context, config);
			// logDir is stored only once logger exists, and getLogDir returns it only while logger
			// is set.
			this.logDir = logDir;
		}
	}


	@Override
	public void verbose(String tag, String content) {
		if (null != logger) {
			// The levels passed on are 1, 2, 4, 8 and 16, for verbose through error.
			logger.log(1, tag, content, null);
		}
	}


	@Override
	public void debug(String tag, String content) {
		if (null != logger) {
			logger.log(2, tag, content, null);
		}
	}


	@Override
	public void info(String tag, String content) {
		if (null != logger) {
			logger.log(4, tag, content, null);
		}
	}


	@Override
	public void warn(String tag, String content) {
		if (null != logger) {
			logger.log(8, tag, content, null);
		}
	}


	@Override
	public void error(String tag, String content) {
		if (null != logger) {
			logger.log(16, tag, content, null);
		}
	}


	@Override
	public void flush() {
		if (null != logger) {
			logger.flush();
		}
	}


	@Override
	public File getLogDir() {
		// Returns the directory the tracer writes its log files into.
		return null != logger ? logDir : null;
	}

	@Override
	public File getLogFile(long since) {
		return null != logger ? logger.getLogFile(since) : null;
	}
}
