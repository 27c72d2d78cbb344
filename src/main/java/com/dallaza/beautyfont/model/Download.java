/*
 * A serializable record of one font download, passed between screens in intents. fontID keys its
 * notification and its database row, which also stores totalByte and download_state; the two
 * default phone font strings have setters only.
 */
package com.dallaza.beautyfont.model;

import java.io.Serializable;

/** A font download: the language holds the font first. States: 1 downloading, 2 paused. */
public class Download implements Serializable {

	private int fontID;
	private Language language;
	private long totalByte;
	/**
	 * 1 while downloading, 2 when paused, 0 until set.
	 */
	private int download_state;
	private String defaultMobilePhoneFont;
	private String defaultMobilePhoneFontApk;

	public int getFontID() {
		return fontID;
	}

	public void setFontID(int fontID) {
		this.fontID = fontID;
	}

	public Language getLanguage() {
		return language;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}

	public long getTotalByte() {
		return totalByte;
	}

	public void setTotalByte(long totalByte) {
		this.totalByte = totalByte;
	}

	public int getDownload_state() {
		return download_state;
	}

	public void setDownload_state(int download_state) {
		this.download_state = download_state;
	}

	public void setDefaultMobilePhoneFont(String defaultMobilePhoneFont) {
		this.defaultMobilePhoneFont = defaultMobilePhoneFont;
	}

	public void setDefaultMobilePhoneFontApk(String defaultMobilePhoneFontApk) {
		this.defaultMobilePhoneFontApk = defaultMobilePhoneFontApk;
	}
}
