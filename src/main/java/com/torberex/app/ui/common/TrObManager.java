/*
 * Keeps a list of TrObserver instances and broadcasts a flag to them, treating the last registered
 * observer in a special way. Duplicates are allowed, and removeObserver drops only the first equal
 * entry and ignores absent ones.
 */
package com.torberex.app.ui.common;

import java.util.ArrayList;

public class TrObManager {

    private static final String TAG = TrObManager.class.getSimpleName();
    private ArrayList<TrObserver> observers;

    public TrObManager() {
        observers = new ArrayList<TrObserver>();
    }

    public void registerObserver(TrObserver o) {
        observers.add(o);
    }

    public void removeObserver(TrObserver o) {
        int i = observers.indexOf(o);
        if (i >= 0) {
            observers.remove(i);
        }
    }

    /**
     * The last observer always receives the flag; the others are updated, with false, only when
     * the flag is false. Example: with three observers, true updates only the third, while false
     * updates the third, then the first and the second.
     */
    public void notifyObservers(boolean isModelUpdate) {
        int size = observers.size();
        if (size > 0) {
            TrObserver lastObserver = observers.get(size - 1);
            lastObserver.update(isModelUpdate);
            if (!isModelUpdate) {
                for (int i = 0, li = size - 1; i < li; i++) {
                    TrObserver observer = observers.get(i);
                    observer.update(false);
                }
            }
        }
    }

    public int getSize() {
        return observers.size();
    }

}
