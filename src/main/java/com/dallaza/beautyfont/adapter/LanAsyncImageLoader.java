/*
 * Hands out one shared instance, created when the class loads, whatever context is passed.
 */
package com.dallaza.beautyfont.adapter;

import android.content.Context;

public class LanAsyncImageLoader {

	private static final LanAsyncImageLoader smallImgInstance = new LanAsyncImageLoader();

	public static LanAsyncImageLoader getSmallImgInstance(Context context) {
		return smallImgInstance;
	}
}
