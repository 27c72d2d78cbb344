/*
 * A named, serializable group of fonts; callers fill the returned list directly, and the name is
 * the row text.
 */
package com.dallaza.beautyfont.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Language implements Serializable {

	private String name;
	private List<Font> languageChildList = new ArrayList<Font>();

	public Language(String name) {
		this.name = name;
	}

	public List<Font> getLanguageChildList() {
		return languageChildList;
	}

	@Override
	public String toString() {
		return name;
	}
}
