/*
 * Six menu icon drawable ids, kept as one shared static array.
 */
package com.dallaza.beautyfont.util;

import com.dallaza.beautyfont.R;

public class Constants {

	public static final int[] res = { R.drawable.menu_setting, R.drawable.menu_feedback,
			R.drawable.menu_support, R.drawable.menu_vote, R.drawable.menu_help,
			R.drawable.menu_about };
}
