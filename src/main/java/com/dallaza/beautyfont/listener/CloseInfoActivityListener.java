/*
 * A callback with a single close method that takes and returns nothing.
 */
package com.dallaza.beautyfont.listener;

public interface CloseInfoActivityListener {

	public void close();
}
