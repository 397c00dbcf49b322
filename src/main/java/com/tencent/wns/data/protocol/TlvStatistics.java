/*
 * Counts TLV chunks and formats them for logging. It keeps an index starting at 1, a timestamp for
 * measuring elapsed time, an accumulated length and a last per-chunk length. None of the methods
 * are synchronized.
 */
package com.tencent.wns.data.protocol;

public class TlvStatistics {
	String prefix = null;
	public int tlvIndex = 1;
	public long lastTime = System.currentTimeMillis();
	protected int totalLength = 0;
	protected int perLength = 0;

	/**
	 * Measured from construction or from the last resetTimer call.
	 */
	public long getElapsed() {
		return System.currentTimeMillis() - lastTime;
	}

	public void nextIndex() {
		tlvIndex = 1 + tlvIndex;
	}

	public void resetTimer() {
		lastTime = System.currentTimeMillis();
	}

	/**
	 * Example: prefix "down" with index 3 gives "down_tlvIndex3". With no prefix set,
	 * String.format prints "null_tlvIndex3".
	 */
	public String buildKey() {
		return String.format("%s_tlvIndex%d", new Object[] { prefix,
				Integer.valueOf(tlvIndex) });
	}

	public void addLength(int length) {
		totalLength = totalLength + length;
	}

	public int getTotalLength() {
		return totalLength;
	}

	public int getPerLength() {
		return perLength;
	}

	public void setPerLength(int perLength) {
		this.perLength = perLength;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		String perLengthText = "TLV PER LENGTH = " + perLength;
		String text = buildKey() + " " + perLengthText;
		result.append(text);
		return result.toString();
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
}
