/*
 * Wraps SharedPreferences for boolean flags: reads default to false, and writes are applied
 * asynchronously.
 */
package com.dallaza.beautyfont.util;

import android.content.SharedPreferences;

public class PreferencesHelper {

	private final SharedPreferences preferences;

	public PreferencesHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}
}
