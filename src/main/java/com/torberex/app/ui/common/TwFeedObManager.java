/*
 * Holds TwFeedObserver instances and one comment count, and pushes that count with a language id
 * to each registered observer on notify. The count changes only through the constructor and
 * setter. The no-argument notify sends language id 0.
 */
package com.torberex.app.ui.common;

import java.util.ArrayList;

public class TwFeedObManager {
	private ArrayList<TwFeedObserver> observers = new ArrayList<TwFeedObserver>();
	private int tempCommentCount;
	
	public TwFeedObManager(int tempCommentCount) {
		this.tempCommentCount = tempCommentCount;
	}
	
	public int getTempCommentCount() {
		return tempCommentCount;
	}

	public void setTempCommentCount(int tempCommentCount) {
		this.tempCommentCount = tempCommentCount;
	}

	//옵저버 등록
	public void registerObserver(TwFeedObserver o) {
		// Duplicates are not checked, so an observer added twice is notified twice.
		observers.add(o);
	}
	
	//옵저버 삭제
	public void removeObserver(TwFeedObserver o) {
		int i = observers.indexOf(o);
		if (i >= 0) {
			observers.remove(i);
		}
	}

	//모든 옵저버에 통지
	public void notifyObservers() {
		for (TwFeedObserver observer : observers) {
			observer.update(0, tempCommentCount);
		}
	}
	
	public void notifyObservers(int langId) {
		for (TwFeedObserver observer : observers) {
			observer.update(langId, tempCommentCount);
		}
	}
	
	//옵저버 갯수 반환
	public int getSize() {
		return observers.size();
	}
}
