/*
 * Shows the resume checkbox and two buttons, stacked as ids 0, 1 and 2. Toggling the checkbox
 * saves the setting at once and keeps the screen open. A button returns its id as the result and
 * closes the screen; id 1 first deletes every file in the font folder.
 */
package com.dallaza.beautyfont;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallaza.beautyfont.util.FileUtil;

import java.io.File;

/** The resume switch; result 1 deletes the font files, result 2 leaves the app. */
public class SettingSeniorActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CheckBox goon = new CheckBox(this);
		goon.setChecked(FontApplication.getInstance().isGoonClick());
		// Each button's id, its position, is the result it returns.
		FontListView.column(this, button(goon, R.string.resume_switch),
				button(new Button(this), R.string.delete_fonts),
				button(new Button(this), R.string.exit));
	}

	/**
	 * Serves both the checkbox and the plain buttons, since CheckBox and Button are both
	 * TextViews.
	 */
	private TextView button(TextView view, int text) {
		view.setText(text);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		if (view instanceof CheckBox) {
			FontApplication.getInstance().setGoonClick(((CheckBox) view).isChecked());
			return;
		}
		if (view.getId() == 1) {
			for (File file : new File(FileUtil.getSDPath(this)).listFiles()) {
				file.delete();
			}
		}
		setResult(view.getId());
		finish();
	}
}
