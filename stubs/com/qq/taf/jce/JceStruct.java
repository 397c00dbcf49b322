// Stand-in for the JCE runtime (com.qq.taf.jce), which is not served: the base of every request,
// reply and WNS protocol struct. Subclasses write and read their own tagged fields.
package com.qq.taf.jce;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class JceStruct implements java.io.Serializable {

	public abstract void writeTo(JceOutputStream os);

	public abstract void readFrom(JceInputStream is);

	/** The struct's fields, encoded. */
	public byte[] toByteArray() {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		return os.toByteArray();
	}

	/** Appends one "name: value" line per field, nested structs indented one level deeper. */
	public void display(StringBuilder sb, int level) {
		for (Field f : getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			f.setAccessible(true);
			Object v;
			try {
				v = f.get(this);
			} catch (IllegalAccessException e) {
				continue;
			}
			for (int i = 0; i < level; i++) {
				sb.append('\t');
			}
			sb.append(f.getName()).append(": ");
			if (v instanceof JceStruct) {
				sb.append('\n');
				((JceStruct) v).display(sb, level + 1);
				continue;
			}
			sb.append(v instanceof byte[] ? HexUtil.bytes2HexStr((byte[]) v) : String.valueOf(v)).append('\n');
		}
	}
}
