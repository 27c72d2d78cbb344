/*
 * Shows menu labels as single text rows, each with the icon at the same index drawn to its left.
 */
package com.dallaza.beautyfont.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class LeftMenuAdapter extends ArrayAdapter<String> {

	private final int[] icons;

	public LeftMenuAdapter(Context context, String[] labels, int[] icons) {
		super(context, android.R.layout.simple_list_item_1, labels);
		this.icons = icons;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		// icons needs at least as many entries as labels; a row beyond its length throws here.
		view.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
		return view;
	}
}
