/*
 * Buffers formatted log records in memory and writes them to a log file on its own HandlerThread.
 * Callers append to the active buffer. A flush message on the handler thread swaps the active and
 * idle buffers, writes the idle one under a file lock, then clears it. Flushes repeat every
 * configured interval, and an early flush is requested once the active buffer reaches the
 * configured size.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;

public class FileTracer extends TraceWriter implements Handler.Callback {
	private HandlerThread thread;
	private Handler handler;

	private volatile boolean flushing = false;

	private FileOutputStream stream;
	private File file;
	private FileTraceConfig config;
	private volatile LogBuffer bufferA, bufferB;
	private volatile LogBuffer activeBuffer, idleBuffer; // protects by lock
	private char[] charBuffer; /* reuse char buffers. */

	public FileTracer(FileTraceConfig fileTraceConfig) {
		this(63, true, EventFormatter.DEFAULT, fileTraceConfig);
	}

	public FileTracer(
			int defLevel, boolean useCache, EventFormatter formatter,
			FileTraceConfig config) {
		super(defLevel, useCache, formatter);

		// Config must be set first, because the char buffer size, thread name and current file all
		// come from it.
		setConfig(config);

		bufferA = new LogBuffer();
		bufferB = new LogBuffer();

		activeBuffer = bufferA;
		idleBuffer = bufferB;
		charBuffer = new char[config.getBufferSize()];

		openStream();
		// The thread must be running before the Handler is built from its looper, and
		// scheduleFlush does nothing until handler is set.
		startThread();

		handler = new Handler(thread.getLooper(), this);
		scheduleFlush();

		// Runs the config's cleanup once, 15 seconds after construction.
		handler.postDelayed(new FlushTask(this), 15 * 1000); // delay 15 seconds
	}

	private void startThread() {
		thread = new HandlerThread(config.getThreadName(), config.getThreadPriority());
		thread.start();
	}

	/**
	 * 强制将缓存区内容冲刷进文件
	 */
	public void flushAsync() {
		if (handler != null) {
			// Replacing any pending flush with an immediate one keeps a single chain of flush
			// messages, since each handled flush schedules the next.
			if (handler.hasMessages(MSG_FILETRACER_FLUSH)) {
				handler.removeMessages(MSG_FILETRACER_FLUSH);
			}
			handler.sendEmptyMessage(MSG_FILETRACER_FLUSH);
		}
	}

	@Override
	protected void writeRecord(int level, Thread current, long time, String tag, String message, Throwable throwable) {
		// 写入缓存区
		appendToBuffer(getFormatter().format(level, current, time, tag, message, throwable));
	}

	@Override
	protected void appendToBuffer(String str) {
		activeBuffer.append(str);

		// With a buffer size of 8192, the append that brings the count to 8192 or more requests a
		// flush.
		if (activeBuffer.getCharCount() >= getConfig().getBufferSize()) {
			// 强制flush
			flushAsync();
		}
	}

	private static final int MSG_FILETRACER_FLUSH = 1024;

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_FILETRACER_FLUSH:
				try {
					flushBuffers();
				} catch (Throwable tr) { // protect
				}
				scheduleFlush();
				break;
		}
		return true;
	}

	private void scheduleFlush() {
		if (handler != null) {
			handler.sendEmptyMessageDelayed(MSG_FILETRACER_FLUSH, getConfig().getFlushInterval());
		}
	}

	private void flushBuffers() {
		// Only the handler thread flushes, so charBuffer is filled by one thread.
		if (Thread.currentThread() != thread) {
			return;
		}
		if (flushing) {
			return; // 上一次flush未完成
		}

		flushing = true;

		FileLock fileLock = null;
		FileChannel channel;
		OutputStreamWriter out;

		// swap
		swapBuffers();

		// Whatever happens during the write, the finally block releases the lock and clears the
		// idle buffer, so records from a failed write are dropped.
		try {
			FileOutputStream fos = openStream();
			if (fos != null) {
				channel = fos.getChannel();
				fileLock = channel.lock();
				out = new OutputStreamWriter(fos, Charset.defaultCharset());
				if (out != null) {
					idleBuffer.writeTo(out, charBuffer);
				}
			}
		} catch (Exception ioe) {
		} finally {
			if (fileLock != null) {
				try {
					fileLock.release();
				} catch (Exception exception) {
				}
			}
			// clear
			idleBuffer.clear();
		}

		flushing = false;
	}

	private FileOutputStream openStream() {
		File currentFile = getConfig().getCurrentFile();
		// Reopens in append mode when the open file is gone or unwritable, or when the config now
		// names a different file.
		boolean TMP = (file != null && (!file.exists() || !file.canWrite()));
		if (TMP || (currentFile != null && !currentFile.equals(file))) {
			file = currentFile; // new log file
			closeStream(); // close previous stream

			try {
				stream = new FileOutputStream(file, true); // append
			} catch (IOException ioe) {
				return null;
			}
		}
		return stream;
	}

	private void closeStream() {
		try {
			if (null != stream) {
				stream.flush();
				stream.close();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void swapBuffers() {
		// lock
		synchronized (this) {
			// Swapping under the instance lock makes new appends go to the other buffer while this
			// one is written.
			if (activeBuffer == bufferA) {
				activeBuffer = bufferB;
				idleBuffer = bufferA;
			} else {
				activeBuffer = bufferA;
				idleBuffer = bufferB;
			}
		}
	}

	public FileTraceConfig getConfig() {
		return config;
	}

	public void setConfig(FileTraceConfig config) {
		this.config = config;
	}
}
