// Stand-in for the JCE runtime (com.qq.taf.jce), which is not served: the reader of the tagged
// codec that JceOutputStream writes (the format is described there). A struct, list or map is
// read against the prototype the caller passes (a list holds one sample element, a map one
// sample entry); an absent optional tag gives back the caller's value (null for objects), an
// absent required tag throws IllegalStateException.
package com.qq.taf.jce;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JceInputStream {

	private static final int[] FIXED_SIZE = {1, 1, 2, 4, 8, 4, 8};

	private final ByteBuffer buf;
	private final int[] types = new int[256];
	private final int[] offsets = new int[256];

	public JceInputStream(byte[] data) {
		this(ByteBuffer.wrap(data));
	}

	/** Indexes the fields of one struct; for a repeated tag the last one counts. */
	private JceInputStream(ByteBuffer fields) {
		buf = fields;
		Arrays.fill(types, -1);
		while (buf.hasRemaining()) {
			int tag = buf.get() & 0xFF;
			int type = buf.get();
			types[tag] = type;
			offsets[tag] = buf.position();
			buf.position(buf.position() + (type >= 0 && type < FIXED_SIZE.length ? FIXED_SIZE[type] : 4 + buf.getInt(buf.position())));
		}
	}

	public boolean read(boolean v, int tag, boolean required) {
		Object o = field(tag, required, null);
		return o == null ? v : o instanceof Boolean ? (Boolean) o : number(o).intValue() != 0;
	}

	public byte read(byte v, int tag, boolean required) {
		Object o = field(tag, required, null);
		return o == null ? v : number(o).byteValue();
	}

	public short read(short v, int tag, boolean required) {
		Object o = field(tag, required, null);
		return o == null ? v : number(o).shortValue();
	}

	public int read(int v, int tag, boolean required) {
		Object o = field(tag, required, null);
		return o == null ? v : number(o).intValue();
	}

	public long read(long v, int tag, boolean required) {
		Object o = field(tag, required, null);
		return o == null ? v : number(o).longValue();
	}

	public float read(float v, int tag, boolean required) {
		Object o = field(tag, required, null);
		return o == null ? v : number(o).floatValue();
	}

	public double read(double v, int tag, boolean required) {
		Object o = field(tag, required, null);
		return o == null ? v : number(o).doubleValue();
	}

	public String readString(int tag, boolean required) {
		return (String) field(tag, required, null);
	}

	/**
	 * Reads a struct, list, map, byte[] or boxed value shaped like the prototype: a new instance,
	 * never the prototype itself. A null prototype takes the value as written (no structs).
	 */
	@SuppressWarnings("unchecked")
	public <T> T read(T prototype, int tag, boolean required) {
		return (T) field(tag, required, prototype);
	}

	private Object field(int tag, boolean required, Object prototype) {
		if (types[tag] < 0) {
			if (required) {
				throw new IllegalStateException("jce: required tag " + tag + " is missing");
			}
			return null;
		}
		ByteBuffer b = buf.duplicate();
		b.position(offsets[tag]);
		return value(types[tag], b, prototype);
	}

	private static Object value(int type, ByteBuffer b, Object prototype) {
		switch (type) {
		case JceOutputStream.BOOLEAN:
			return b.get() != 0;
		case JceOutputStream.BYTE:
			return cast(b.get(), prototype);
		case JceOutputStream.SHORT:
			return cast(b.getShort(), prototype);
		case JceOutputStream.INT:
			return cast(b.getInt(), prototype);
		case JceOutputStream.LONG:
			return cast(b.getLong(), prototype);
		case JceOutputStream.FLOAT:
			return cast(b.getFloat(), prototype);
		case JceOutputStream.DOUBLE:
			return cast(b.getDouble(), prototype);
		}
		byte[] bytes = new byte[b.getInt()];
		b.get(bytes);
		switch (type) {
		case JceOutputStream.STRING:
			return new String(bytes, JceOutputStream.UTF8);
		case JceOutputStream.BYTES:
			return bytes;
		case JceOutputStream.STRUCT:
			if (!(prototype instanceof JceStruct)) {
				throw new IllegalStateException("jce: a struct needs a struct prototype, not " + prototype);
			}
			JceStruct struct = newInstance(prototype.getClass());
			struct.readFrom(new JceInputStream(ByteBuffer.wrap(bytes)));
			return struct;
		}
		ByteBuffer items = ByteBuffer.wrap(bytes);
		int count = items.getInt();
		if (type == JceOutputStream.LIST) {
			Object element = first(prototype instanceof Collection ? ((Collection<?>) prototype).iterator() : null);
			List<Object> list = new ArrayList<Object>(count);
			for (int i = 0; i < count; i++) {
				list.add(value(items.get(), items, element));
			}
			return list;
		}
		if (type == JceOutputStream.MAP) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) first(prototype instanceof Map ? ((Map<?, ?>) prototype).entrySet().iterator() : null);
			Map<Object, Object> map = new HashMap<Object, Object>();
			for (int i = 0; i < count; i++) {
				Object key = value(items.get(), items, entry == null ? null : entry.getKey());
				map.put(key, value(items.get(), items, entry == null ? null : entry.getValue()));
			}
			return map;
		}
		throw new IllegalStateException("jce: unknown type " + type);
	}

	private static Object first(Iterator<?> it) {
		return it != null && it.hasNext() ? it.next() : null;
	}

	/** A number takes the boxed type of its prototype, so an element written as int reads into a Long list. */
	private static Object cast(Number n, Object prototype) {
		if (prototype instanceof Long) {
			return n.longValue();
		} else if (prototype instanceof Integer) {
			return n.intValue();
		} else if (prototype instanceof Short) {
			return n.shortValue();
		} else if (prototype instanceof Byte) {
			return n.byteValue();
		} else if (prototype instanceof Double) {
			return n.doubleValue();
		} else if (prototype instanceof Float) {
			return n.floatValue();
		}
		return n;
	}

	private static Number number(Object o) {
		if (o instanceof Boolean) {
			return (Boolean) o ? 1 : 0;
		}
		return (Number) o;
	}

	private static JceStruct newInstance(Class<?> type) {
		try {
			Constructor<?> c = type.getDeclaredConstructor();
			c.setAccessible(true);
			return (JceStruct) c.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("jce: cannot create " + type.getName() + ": " + e);
		}
	}
}
