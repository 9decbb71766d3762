package com.torberex.app.widgets.camera.photoview.gestures;

import android.view.MotionEvent;

/**
 * Generic interface for a touch/gesture detector.
 */
public interface GestureDetector {

	/**
	 * Returns whether this detector handled the given touch event.
	 */
	public boolean onTouchEvent(MotionEvent ev);

	public boolean isScaling();

	/**
	 * The listener receives the drag, fling and scale callbacks.
	 */
	public void setOnGestureListener(OnGestureListener listener);

}
