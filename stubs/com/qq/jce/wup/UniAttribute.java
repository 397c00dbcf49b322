// Stand-in for the JCE "wup" runtime (com.qq.jce.wup), which is not served: a named map of JCE
// values (the WNS Extra field), encoded with the com.qq.taf.jce stand-in codec. encode() writes
// a map name -> bytes at tag 0; each value's bytes hold the struct class name at tag 0 (structs
// only) and the value at tag 1, so decode() gives back structs without a prototype.
package com.qq.jce.wup;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UniAttribute {

	private static final Map<String, byte[]> PACKED = new HashMap<String, byte[]>();

	static {
		PACKED.put("", new byte[0]);
	}

	private final HashMap<String, Object> values = new HashMap<String, Object>();

	/** Strings are always UTF-8 here; the name is kept for callers that set it. */
	protected String encodeName = "UTF-8";

	public void setEncodeName(String encodeName) {
		this.encodeName = encodeName;
	}

	public <T> void put(String name, T value) {
		values.put(name, value);
	}

	public Object get(String name) {
		return values.get(name);
	}

	public boolean containsKey(String name) {
		return values.containsKey(name);
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	public int size() {
		return values.size();
	}

	public Set<String> getKeySet() {
		return values.keySet();
	}

	public byte[] encode() {
		Map<String, byte[]> packed = new HashMap<String, byte[]>();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			JceOutputStream one = new JceOutputStream();
			if (e.getValue() instanceof JceStruct) {
				one.write(e.getValue().getClass().getName(), 0);
			}
			one.write(e.getValue(), 1);
			packed.put(e.getKey(), one.toByteArray());
		}
		JceOutputStream out = new JceOutputStream();
		out.write(packed, 0);
		return out.toByteArray();
	}

	/** Replaces the values with those encoded in data; null or empty data leaves none. */
	public void decode(byte[] data) {
		values.clear();
		if (data == null) {
			return;
		}
		Map<String, byte[]> packed = new JceInputStream(data).read(PACKED, 0, false);
		if (packed == null) {
			return;
		}
		for (Map.Entry<String, byte[]> e : packed.entrySet()) {
			JceInputStream one = new JceInputStream(e.getValue());
			String type = one.readString(0, false);
			Object prototype = null;
			if (type != null) {
				try {
					prototype = Class.forName(type).newInstance();
				} catch (Exception ex) {
					throw new IllegalStateException("jce: cannot create " + type + ": " + ex);
				}
			}
			values.put(e.getKey(), one.read(prototype, 1, true));
		}
	}
}
