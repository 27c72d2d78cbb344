/*
 * Lists the file names in the app's font folder on external storage, sorted by name.
 */
package com.dallaza.beautyfont;

import com.dallaza.beautyfont.util.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class LocalView extends FontListView {

	@Override
	protected List<?> rows() {
		String[] files = new File(FileUtil.getSDPath(context)).list();
		Arrays.sort(files);
		return Arrays.asList(files);
	}
}
