/*
 * Every lookup reads the wrapped Properties, which must not be null.
 */
package com.evvavio.sdk;

import java.util.Properties;

/**
 * The SDK params read from assets/developer_config.properties.
 */
public class SDKParams {
	private Properties configs;

	public SDKParams(Properties configs) {
		this.configs = configs;
	}

	public String getString(String key) {
		return configs.getProperty(key);
	}

	// false when the key is absent
	public boolean getBoolean(String key) {
		// Boolean.parseBoolean ignores case, so "TRUE" gives true, while "yes" or "1" give false.
		return Boolean.parseBoolean(getString(key));
	}
}
