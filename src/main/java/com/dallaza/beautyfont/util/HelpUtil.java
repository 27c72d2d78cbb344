/*
 * Helpers for network state and for turning a catalog font into a download. newDownload finds the
 * catalog language holding the font's id and copies it with that font moved to the front, which
 * other code reads as getLanguageChildList().get(0).
 */
package com.dallaza.beautyfont.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallaza.beautyfont.FontApplication;
import com.dallaza.beautyfont.model.Download;
import com.dallaza.beautyfont.model.Font;
import com.dallaza.beautyfont.model.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HelpUtil {

	/** 0 without a connection, else 1. */
	public static int checkNetWorkInfo(Context context) {
		NetworkInfo info = context.getSystemService(ConnectivityManager.class)
				.getActiveNetworkInfo();
		return info != null && info.isConnected() ? 1 : 0;
	}

	/** A download of a catalog font: its language, with the font first. */
	public static Download newDownload(Font font) {
		Download download = new Download();
		download.setFontID(font.getId());
		download.setLanguage(findLocalDataByFlag(FontApplication.getInstance()
				.getLocalLanguageList(), Collections.singletonList(font), 1).get(0));
		return download;
	}

	/** For each font, the languages holding its id (flag 1), as copies with that font first. */
	public static List<Language> findLocalDataByFlag(List<Language> languages,
			List<Font> fonts, int flag) {
		List<Language> result = new ArrayList<Language>();
		for (Font font : fonts) {
			for (Language language : languages) {
				for (Font child : language.getLanguageChildList()) {
					if (child.getId() == font.getId()) {
						// Each match is a new Language copy, so the cached catalog's order never
						// changes; for example, fonts [A, B, C] with B matched become [B, A, C].
						Language found = new Language(language.toString());
						found.getLanguageChildList().addAll(language.getLanguageChildList());
						found.getLanguageChildList().remove(child);
						found.getLanguageChildList().add(0, child);
						result.add(found);
					}
				}
			}
		}
		return result;
	}
}
