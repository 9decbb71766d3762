package com.torberex.app.widgets.wheel.adpaters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for wheel view adapters
 */
public interface WheelViewAdapter {
	/**
	 * 관리하고 있는 Item 개수 가져오기
	 * 
	 * @return Item 개수
	 */
	public int getItemsCount();

	/**
	 * Item 가져오기
	 * 
	 * @param index			Item 순번
	 * @param convertView	재활용할 View
	 * @param parent		부모 뷰
	 * @return Item
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 빈 Item 가져오기(끝 또는 시작 지점)
	 * 
	 * @param convertView	재활용할 View
	 * @param parent		부모 뷰
	 * @return 빈 Item
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Observer 등록
	 * 
	 * @param observer	Observer
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Observer 해제
     * @param observer	Observer
     */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
