package com.tencent.component.utils;

import java.io.Serializable;
import java.util.Properties;

/**
 * A report key with its properties; kept in Parcel lists (written as Serializable).
 */
public class KeyValue implements Serializable {

	private final String key;
	private final Properties value;

	public KeyValue(String key, Properties value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Properties getValue() {
		return value;
	}
}
