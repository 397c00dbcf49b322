package com.tencent.component.utils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * JCE结构体的编解码工具
 */
public class JceUtils {

	/**
	 * Encodes the struct's fields; a null struct gives null.
	 */
	public static byte[] encode(JceStruct struct) {
		if (struct == null) {
			return null;
		}
		JceOutputStream out = new JceOutputStream();
		struct.writeTo(out);
		return out.toByteArray();
	}

	/**
	 * Decodes data into a new instance of clazz. Null data, or data that does not decode (a
	 * required field missing, bytes cut short), gives null.
	 */
	public static <T extends JceStruct> T decode(Class<T> clazz, byte[] data) {
		if (clazz == null || data == null) {
			return null;
		}
		try {
			T struct = clazz.newInstance();
			struct.readFrom(new JceInputStream(data));
			return struct;
		} catch (Exception e) {
			return null;
		}
	}

	public static JceStruct parse(Class<? extends JceStruct> clazz, byte[] data) {
		return decode(clazz, data);
	}

	/**
	 * Like encode, but the bytes also carry the struct's class name, so fromByteArray can decode
	 * them without being told the class.
	 */
	public static byte[] toByteArray(JceStruct struct) {
		if (struct == null) {
			return null;
		}
		JceOutputStream out = new JceOutputStream();
		out.write(struct.getClass().getName(), 0);
		out.write(struct, 1);
		return out.toByteArray();
	}

	/**
	 * Decodes bytes made by toByteArray, loading the class through loader (this class's loader
	 * when null). Bytes that do not decode give null.
	 */
	public static JceStruct fromByteArray(byte[] data, ClassLoader loader) {
		if (data == null) {
			return null;
		}
		try {
			JceInputStream in = new JceInputStream(data);
			Class<?> clazz = Class.forName(in.readString(0, true), true,
					loader != null ? loader : JceUtils.class.getClassLoader());
			return in.read((JceStruct) clazz.newInstance(), 1, true);
		} catch (Exception e) {
			return null;
		}
	}
}
