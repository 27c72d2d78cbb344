package com.dallaza.beautyfont;

class MainActivity$3
{

	final MainActivity mainActivity;

	/**
	 * Keeps the activity reference.
	 */
	MainActivity$3(MainActivity mainActivity)
	{
		super();
		this.mainActivity = mainActivity;
	}

	/**
	 * The earned amount is ignored, and nothing happens.
	 */
	public void earnedTapPoints(int amount)
	{
		
	}
}
