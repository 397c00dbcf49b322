/*
 * Holds the fields a protocol packet carries: header type, delimiter, version (2 unless changed),
 * flags, a 64-bit unique id, payload and extra byte arrays, and a command name, each exposed
 * through plain setters and some getters. The default buffer size, the four-byte header marker and
 * the global info string are static and shared by every instance.
 */
package com.tencent.wns.data.protocol;

import com.tencent.wns.service.WnsGlobal;

public class PacketBase {
	private static String logTag = "Stream";
	/**
	 * Static, so a change through setDefaultBufferSize is seen by every caller of
	 * getDefaultBufferSize.
	 */
	public static int defaultBufferSize;
	static {
		// Runs once when the class loads and calls getAppId() on WnsGlobal.getClient() directly,
		// so the class can only initialise once a client is available.
		defaultBufferSize = WnsGlobal.getClient().getAppId();
	}
	/**
	 * Three letter bytes followed by a zero byte; the array is public and mutable, so writes to it
	 * reach every reader.
	 */
	public static final byte[] headerBytes = new byte[] { 'w', 'n', 's', 0 };
	/**
	 * Read once at class load; getGlobalInfo keeps returning this value even if WnsGlobal's info
	 * changes later.
	 */
	protected static String globalInfo = WnsGlobal.getInfo();
	protected int headerType = 0;
	protected char delimiter = 0;
	protected byte version = 2;
	protected int flags = 0;
	protected long uniqueId = 0L;
	protected byte[] payload = null;
	protected byte[] extraData = null;
	protected String commandName = "";

	public int getHeaderType() {
		return headerType;
	}

	public void setHeaderType(int headerType) {
		this.headerType = headerType;
	}

	public void setDelimiter(char delimiter) {
		this.delimiter = delimiter;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public static int getDefaultBufferSize() {
		return defaultBufferSize;
	}

	public static void setDefaultBufferSize(int defaultSize) {
		defaultBufferSize = defaultSize;
	}

	public long getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(long uniqueId) {
		this.uniqueId = uniqueId;
	}

	public static String getGlobalInfo() {
		return globalInfo;
	}

	public String getCommandName() {
		return commandName;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	public void setExtraData(byte[] extraData) {
		this.extraData = extraData;
	}

	public void setPayload(byte[] payload) {
		this.payload = payload;
	}

	public void setVersion(byte version) {
		this.version = version;
	}
}
