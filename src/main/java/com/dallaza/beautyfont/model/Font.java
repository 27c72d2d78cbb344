/*
 * A serializable catalog font with a numeric id, a display name and a file name; toString gives
 * the name as list row text.
 */
package com.dallaza.beautyfont.model;

import java.io.Serializable;

public class Font implements Serializable {

	/**
	 * Negative for the phone's own fonts.
	 */
	private int id;
	private String fontName;
	private String fontFile;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public String getFontFile() {
		return fontFile;
	}

	public void setFontFile(String fontFile) {
		this.fontFile = fontFile;
	}

	@Override
	public String toString() {
		return fontName;
	}
}
