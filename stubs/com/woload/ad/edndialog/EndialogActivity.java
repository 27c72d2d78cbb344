// Stand-in for the ad library's EndialogActivity: it only sets the layout that getLayoutID names.
package com.woload.ad.edndialog;

import android.app.Activity;
import android.os.Bundle;

public abstract class EndialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutID());
	}

	public abstract int getLayoutID();
}
