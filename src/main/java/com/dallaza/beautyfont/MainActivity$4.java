package com.dallaza.beautyfont;

class MainActivity$4
{

	final MainActivity mainActivity;

	/**
	 * Keeps the activity reference.
	 */
	MainActivity$4(MainActivity mainActivity)
	{
		super();
		this.mainActivity = mainActivity;
	}

	/**
	 * All four view open and close callbacks do nothing.
	 */
	public void viewWillOpen(int viewType)
	{
		
	}

	public void viewWillClose(int viewType)
	{
		
	}

	public void viewDidOpen(int viewType)
	{
		
	}

	public void viewDidClose(int viewType)
	{
		
	}
}
