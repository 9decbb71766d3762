/*
 * Keeps one process-wide list of iViewUpdate observers, so a screen opened by an intent can reach
 * earlier screens. notifyObservers with no argument asks each observer to reload its model; with a
 * model it pushes that model to each for display. pop drops the most recently registered observer.
 */
package com.torberex.app.ui.content;

import com.torberex.app.ui.common.iViewUpdate;

import java.util.ArrayList;

/**
 * Intent 이동시 이전 화면(이벤트 발생한 뷰)의 데이터를 업데이트 하기 위한 매니저
 */
public class FeedObManager {
    private static final String TAG = FeedObManager.class.getSimpleName();

    private static FeedObManager instance = new FeedObManager();
    public static FeedObManager getInstance() { return instance; }

    private ArrayList<iViewUpdate> observers = new ArrayList<iViewUpdate>();

    public void registerObserver(iViewUpdate o) {
        // Duplicates are kept; removeObserver takes out only the first match.
        observers.add(o);
    }

    public void removeObserver(iViewUpdate o) {
        observers.remove(o);
    }

    public void pop() {
        if(getSize() >= 1) {
            observers.remove(getSize()-1);
        }
    }

    public void removeAllObserver() {
        observers.clear();
    }

    public void notifyObservers() {
        for (iViewUpdate observer : observers) {
            observer.reqUpdateModel();
        }
    }

    public void notifyObservers(Object model) {
        for (iViewUpdate observer : observers) {
            observer.updateViews(model);
        }
    }

    public int getSize(){
        return observers.size();
    }

    public void reset(){
        observers.clear();
    }
}
