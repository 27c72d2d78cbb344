/*
 * Lists the catalog's downloadable fonts, those with an id of zero or more.
 */
package com.dallaza.beautyfont;

import java.util.List;

public class RecommendView extends FontListView {

	@Override
	protected List<?> rows() {
		return catalogFonts(false, "");
	}
}
