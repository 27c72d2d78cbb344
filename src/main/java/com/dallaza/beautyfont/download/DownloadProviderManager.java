/*
 * Queues one font file with the system DownloadManager. The URL is the font_url string followed by
 * the font's file name, and the file is saved under that name in the app's font folder.
 */
package com.dallaza.beautyfont.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.dallaza.beautyfont.R;
import com.dallaza.beautyfont.model.Download;
import com.dallaza.beautyfont.model.Font;
import com.dallaza.beautyfont.util.FileUtil;

import java.io.File;

public class DownloadProviderManager {

	private final Context context;

	private DownloadProviderManager(Context context) {
		this.context = context;
	}

	public static DownloadProviderManager getInstance(Context context) {
		// Each call returns a new manager that holds only the application context.
		return new DownloadProviderManager(context.getApplicationContext());
	}

	public void requestDownload(Download download) {
		Font font = download.getLanguage().getLanguageChildList().get(0);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(context
				.getString(R.string.font_url) + font.getFontFile()));
		request.setDestinationUri(Uri.fromFile(new File(FileUtil.getSDPath(context), font
				.getFontFile())));
		context.getSystemService(DownloadManager.class).enqueue(request);
	}
}
