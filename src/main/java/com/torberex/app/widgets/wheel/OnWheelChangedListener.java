/*
 * Notifies when a wheel's value moves from oldValue to newValue.
 */
package com.torberex.app.widgets.wheel;

public interface OnWheelChangedListener {
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
