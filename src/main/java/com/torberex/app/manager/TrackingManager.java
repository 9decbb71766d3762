/*
 * Supplies one lazily created TrackingManager for the whole process, using double-checked locking
 * on a volatile field; all tracking behavior comes from BaseTrackingManager.
 */
package com.torberex.app.manager;

public class TrackingManager extends BaseTrackingManager {

    private static volatile TrackingManager instance;

    private final static String TAG = TrackingManager.class.getSimpleName();

    public static TrackingManager getInstance() {
        if (instance == null) {
            synchronized (TrackingManager.class) {
                if (instance == null) {
                    instance = new TrackingManager();
                }
            }
        }
        return instance;
    }
}
