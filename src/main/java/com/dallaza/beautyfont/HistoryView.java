/*
 * Lists each stored download as its font's name and state, read again from the database whenever
 * the list reloads.
 */
package com.dallaza.beautyfont;

import com.dallaza.beautyfont.model.Download;
import com.dallaza.beautyfont.util.AppDBHelp;

import java.util.ArrayList;
import java.util.List;

public class HistoryView extends FontListView {

	@Override
	protected List<?> rows() {
		List<String> rows = new ArrayList<String>();
		for (Download download : AppDBHelp.getInstance(context).getDownloadByFontID(null, null)) {
			// State 1 reads as downloading; any other state, such as 2, reads as paused.
			rows.add(download.getLanguage().getLanguageChildList().get(0) + " - "
					+ context.getString(download.getDownload_state() == 1 ? R.string.downloading
							: R.string.paused));
		}
		return rows;
	}
}
