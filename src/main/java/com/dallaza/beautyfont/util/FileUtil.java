package com.dallaza.beautyfont.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {

	/** The app's font folder on external storage, or null when none is mounted. */
	public static String getSDPath(Context context) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "beautyfont");
		dir.mkdirs();
		return dir.getPath();
	}
}
