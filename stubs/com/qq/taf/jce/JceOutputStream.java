// Stand-in for the JCE runtime (com.qq.taf.jce), which is not served: the writer of a small
// tagged binary codec of its own, read back by JceInputStream.
//
// A struct is a run of fields: tag (1 byte), type (1 byte), value. Values: boolean and byte 1
// byte, short 2, int 4, long 8, float 4, double 8 (big-endian); string (UTF-8), byte[], struct,
// list and map are a 4-byte length and their bytes. A list is a 4-byte count and its elements,
// a map a count and key/value pairs; each element is a type byte and a value. A null value is
// not written, so it reads as absent.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {

	static final int BOOLEAN = 0, BYTE = 1, SHORT = 2, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6,
			STRING = 7, BYTES = 8, STRUCT = 9, LIST = 10, MAP = 11;
	static final Charset UTF8 = Charset.forName("UTF-8");

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public JceOutputStream() {
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}

	public void write(boolean v, int tag) {
		write((Object) v, tag);
	}

	public void write(byte v, int tag) {
		write((Object) v, tag);
	}

	public void write(short v, int tag) {
		write((Object) v, tag);
	}

	public void write(int v, int tag) {
		write((Object) v, tag);
	}

	public void write(long v, int tag) {
		write((Object) v, tag);
	}

	public void write(float v, int tag) {
		write((Object) v, tag);
	}

	public void write(double v, int tag) {
		write((Object) v, tag);
	}

	/** Any of: a boxed primitive, String, byte[], JceStruct, a Collection or Map of these. */
	public void write(Object v, int tag) {
		if (v != null) {
			out.write(tag);
			value(v);
		}
	}

	private void value(Object v) {
		if (v instanceof Boolean) {
			out.write(BOOLEAN);
			out.write((Boolean) v ? 1 : 0);
		} else if (v instanceof Byte) {
			out.write(BYTE);
			out.write((Byte) v);
		} else if (v instanceof Short) {
			out.write(SHORT);
			number((Short) v, 2);
		} else if (v instanceof Integer) {
			out.write(INT);
			number((Integer) v, 4);
		} else if (v instanceof Long) {
			out.write(LONG);
			number((Long) v, 8);
		} else if (v instanceof Float) {
			out.write(FLOAT);
			number(Float.floatToIntBits((Float) v), 4);
		} else if (v instanceof Double) {
			out.write(DOUBLE);
			number(Double.doubleToLongBits((Double) v), 8);
		} else if (v instanceof String) {
			block(STRING, ((String) v).getBytes(UTF8));
		} else if (v instanceof byte[]) {
			block(BYTES, (byte[]) v);
		} else if (v instanceof JceStruct) {
			JceOutputStream fields = new JceOutputStream();
			((JceStruct) v).writeTo(fields);
			block(STRUCT, fields.toByteArray());
		} else if (v instanceof Collection) {
			JceOutputStream items = new JceOutputStream();
			items.number(((Collection<?>) v).size(), 4);
			for (Object item : (Collection<?>) v) {
				items.value(item);
			}
			block(LIST, items.toByteArray());
		} else if (v instanceof Map) {
			JceOutputStream entries = new JceOutputStream();
			entries.number(((Map<?, ?>) v).size(), 4);
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				entries.value(e.getKey());
				entries.value(e.getValue());
			}
			block(MAP, entries.toByteArray());
		} else {
			throw new IllegalArgumentException("jce: cannot write " + (v == null ? "null" : v.getClass().getName()));
		}
	}

	private void block(int type, byte[] bytes) {
		out.write(type);
		number(bytes.length, 4);
		out.write(bytes, 0, bytes.length);
	}

	private void number(long v, int size) {
		for (int shift = 8 * (size - 1); shift >= 0; shift -= 8) {
			out.write((int) (v >>> shift));
		}
	}
}
