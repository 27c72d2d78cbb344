package com.dallaza.beautyfont;

class MainActivity$2
{

	final MainActivity mainActivity;

	/**
	 * Keeps the activity so its callbacks can reach it.
	 */
	MainActivity$2(MainActivity mainActivity)
	{
		super();
		this.mainActivity = mainActivity;
	}

	/**
	 * Forwards a successful connection to the activity's onConnectSuccess.
	 */
	public void connectSuccess()
	{
		mainActivity.onConnectSuccess();
	}

	public void connectFail()
	{
		
	}
}
