/*
 * Lists the catalog's fonts with a negative id, the phone's own ones, as one tab's rows.
 */
package com.dallaza.beautyfont;

import java.util.List;

public class FactoryFontView extends FontListView {

	@Override
	protected List<?> rows() {
		return catalogFonts(true, "");
	}
}
