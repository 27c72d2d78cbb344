/*
 * Previews the download passed in its intent, titled with the font's name, above a download
 * button. A click sets the download to state 1, stores it, posts its notification and queues the
 * file with the system download manager.
 */
package com.dallaza.beautyfont;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallaza.beautyfont.download.ApkNotific;
import com.dallaza.beautyfont.download.DownloadProviderManager;
import com.dallaza.beautyfont.model.Download;
import com.dallaza.beautyfont.model.Font;
import com.dallaza.beautyfont.util.AppDBHelp;

public class PreviewActivity extends Activity implements View.OnClickListener {

	private Download download;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		download = (Download) getIntent().getSerializableExtra("download");
		// The download's language lists the requested font first, so index 0 is the font to
		// preview.
		Font font = download.getLanguage().getLanguageChildList().get(0);
		setTitle(font.getFontName());

		TextView sample = new TextView(this);
		sample.setTextSize(28);
		sample.setText(R.string.sample);
		Button button = new Button(this);
		button.setText(R.string.download);
		button.setOnClickListener(this);
		// The sample gets id 0 and the button id 1, from their positions.
		FontListView.column(this, sample, button);
	}

	@Override
	public void onClick(View view) {
		download.setDownload_state(1);
		AppDBHelp.getInstance(this).updateDownload(download);
		ApkNotific.getInstance(this).registerNotification(download);
		DownloadProviderManager.getInstance(this).requestDownload(download);
	}
}
