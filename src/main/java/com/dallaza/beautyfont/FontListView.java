package com.dallaza.beautyfont;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dallaza.beautyfont.model.Font;
import com.dallaza.beautyfont.model.Language;
import com.dallaza.beautyfont.util.HelpUtil;

import java.util.ArrayList;
import java.util.List;

/** One list, as the tabs and SearchActivity show: a picked font opens its preview. */
abstract class FontListView implements AdapterView.OnItemClickListener {

	protected Context context;
	protected ListView listView;

	public View getView(Context context) {
		this.context = context;
		listView = new ListView(context);
		listView.setOnItemClickListener(this);
		loadView();
		return listView;
	}

	public void loadView() {
		listView.setAdapter(new ArrayAdapter<Object>(context,
				android.R.layout.simple_list_item_1, new ArrayList<Object>(rows())));
	}

	public void destroyView() {
		listView = null;
	}

	protected abstract List<?> rows();

	/** Shows these views one under another, each with its position as id. */
	static void column(Activity activity, View... views) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < views.length; i++) {
			views[i].setId(i);
			layout.addView(views[i]);
		}
		activity.setContentView(layout);
	}

	/** The catalog's fonts named with key: the phone's own (a negative id) or those to download. */
	static List<Font> catalogFonts(boolean factory, String key) {
		List<Font> fonts = new ArrayList<Font>();
		for (Language language : FontApplication.getInstance().getLocalLanguageList()) {
			for (Font font : language.getLanguageChildList()) {
				if (font.getId() < 0 == factory && font.getFontName().toLowerCase().contains(key)) {
					fonts.add(font);
				}
			}
		}
		return fonts;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object row = parent.getItemAtPosition(position);
		if (row instanceof Font) {
			context.startActivity(new Intent(context, PreviewActivity.class).putExtra("download",
					HelpUtil.newDownload((Font) row)));
		}
	}
}
