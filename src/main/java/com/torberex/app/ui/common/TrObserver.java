/*
 * Callback contract: update gets a delete flag, getResCount returns a count.
 */
package com.torberex.app.ui.common;

public interface TrObserver {
	public void update(boolean delFlag);
	public int getResCount();
}
