/*
 * Callbacks for drag deltas, flings with start point and velocity, and scale factors around a
 * focus point.
 */
package com.torberex.app.widgets.camera.photoview.gestures;

/**
 * Generic interface for a gesture listener.
 */
public interface OnGestureListener {

	public void onDrag(float dx, float dy);

	public void onFling(float startX, float startY, float velocityX, float velocityY);

	public void onScale(float scaleFactor, float focusX, float focusY);

}
