/*
 * Holds app-wide state that the other classes read through the static instance, which onCreate
 * sets. It keeps a download handed over from a notification, the resume switch in shared
 * preferences, and the font catalog. The catalog is parsed from an XML resource on first request
 * and then cached: a list of languages, each holding the fonts whose tags follow it.
 */
package com.dallaza.beautyfont;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.dallaza.beautyfont.model.Download;
import com.dallaza.beautyfont.model.Font;
import com.dallaza.beautyfont.model.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FontApplication extends Application {

	private static FontApplication instance;

	private Download download;
	private List<Language> localLanguageList;
	private List<?> installList;
	private Map<?, ?> systemInfoMap;

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this line has run.
		instance = this;
	}

	public static FontApplication getInstance() {
		return instance;
	}

	public Download getDownload() {
		return download;
	}

	public void setDownload(Download download) {
		this.download = download;
	}

	/** Resume paused downloads at start: on unless turned off in the settings. */
	public boolean isGoonClick() {
		return getSharedPreferences("setting", MODE_PRIVATE).getBoolean("goon", true);
	}

	public void setGoonClick(boolean goon) {
		getSharedPreferences("setting", MODE_PRIVATE).edit().putBoolean("goon", goon).apply();
	}

	public List<Language> getLocalLanguageList() {
		if (localLanguageList == null) {
			localLanguageList = new ArrayList<Language>();
			XmlResourceParser parser = getResources().getXml(R.xml.fonts);
			try {
				while (parser.next() != XmlResourceParser.END_DOCUMENT) {
					if (parser.getEventType() != XmlResourceParser.START_TAG) {
						continue;
					}
					if ("language".equals(parser.getName())) {
						localLanguageList.add(new Language(parser.getAttributeValue(null, "name")));
					} else if ("font".equals(parser.getName())) {
						Font font = new Font();
						// A font without an id attribute gets 0; catalogFonts treats a negative id
						// as one of the phone's own fonts.
						font.setId(parser.getAttributeIntValue(null, "id", 0));
						font.setFontName(parser.getAttributeValue(null, "name"));
						font.setFontFile(parser.getAttributeValue(null, "file"));
						// A font joins the language tag read last; a font before any language tag
						// makes get(-1) throw, and the catch below rethrows it.
						localLanguageList.get(localLanguageList.size() - 1)
								.getLanguageChildList().add(font);
					}
				}
			} catch (Exception e) {
				// The field was set before parsing, so after a failure later calls return the
				// partly filled list without parsing again.
				throw new IllegalStateException(e);
			}
		}
		return localLanguageList;
	}

	public void setInstallList(List<?> installList) {
		this.installList = installList;
	}

	public void setSystemInfoMap(Map<?, ?> systemInfoMap) {
		this.systemInfoMap = systemInfoMap;
	}
}
