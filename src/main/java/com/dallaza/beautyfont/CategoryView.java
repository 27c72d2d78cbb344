package com.dallaza.beautyfont;

import android.view.View;
import android.widget.AdapterView;

import com.dallaza.beautyfont.model.Language;

import java.util.List;

public class CategoryView extends FontListView {

	/** The picked language, or null while the languages show. */
	private Language language;

	@Override
	protected List<?> rows() {
		return language == null ? FontApplication.getInstance().getLocalLanguageList() : language
				.getLanguageChildList();
	}

	/** Shows the languages again when the tab is picked. */
	public void setAnimBg() {
		language = null;
		loadView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object row = parent.getItemAtPosition(position);
		if (row instanceof Language) {
			language = (Language) row;
			loadView();
		} else {
			super.onItemClick(parent, view, position, id);
		}
	}
}
