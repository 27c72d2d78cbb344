package com.dallaza.beautyfont;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallaza.beautyfont.model.Download;

/** The launcher: opens MainActivity, with a download that a notification brings back. */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FontApplication.getInstance().setDownload(
				(Download) getIntent().getSerializableExtra("download"));
		startActivity(new Intent(this, MainActivity.class).putExtra("splashactivity", true));
		finish();
	}
}
