/*
 * Searches the downloadable fonts by part of their name, with a field, a button and a result list
 * stacked as ids 0, 1 and 2. A click stores the key, which the list's rows read when it reloads.
 */
package com.dallaza.beautyfont;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

public class SearchActivity extends Activity implements View.OnClickListener {

	private EditText text;
	private String key = "";
	private final FontListView results = new FontListView() {

		@Override
		protected List<?> rows() {
			return catalogFonts(false, key);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		text = new EditText(this);
		text.setHint(R.string.search_hint);
		Button button = new Button(this);
		button.setText(android.R.string.search_go);
		button.setOnClickListener(this);
		FontListView.column(this, text, button, results.getView(this));
	}

	@Override
	public void onClick(View view) {
		// Lowercased because catalogFonts lowercases each name, so "OB" finds "Lobster".
		key = text.getText().toString().trim().toLowerCase();
		// An empty key only adds a toast; the list still reloads with it.
		if (key.isEmpty()) {
			Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
		}
		results.loadView();
	}
}
