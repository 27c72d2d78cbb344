package com.dallaza.beautyfont;

import com.dallaza.beautyfont.listener.CloseInfoActivityListener;

class MainActivity$5 implements CloseInfoActivityListener
{

	final MainActivity mainActivity;

	/**
	 * Keeps the activity so closing can continue its startup prompts.
	 */
	MainActivity$5(MainActivity mainActivity)
	{
		super();
		this.mainActivity = mainActivity;
	}

	@Override
	public void close()
	{
		// Closing leads into the shortcut prompt and then the resume prompt.
		mainActivity.showShortCutDialog();
	}
}
