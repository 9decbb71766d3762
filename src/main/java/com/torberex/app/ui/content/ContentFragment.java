/*
 * Main tab fragment that shows a ContentListView, titles itself with the localized "content"
 * string and forwards scroll-to-top requests to that view while it exists.
 */
package com.torberex.app.ui.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.AbsMainFragment;
import com.torberex.app.main.NaviController;

public class ContentFragment extends AbsMainFragment {
	
	private final static String TAG = ContentFragment.class.getSimpleName();
	/**
	 * Holds the view from this fragment's most recent onCreateView until onDestroyView.
	 * scrollToTop does nothing without it.
	 */
	private ContentListView mainView;

	/**
	 * Only the section number is stored in the arguments, under "section_number".
	 */
	public static ContentFragment newInstance(NaviController mainNavigation, int sectionNumber) {
		ContentFragment fragment = new ContentFragment();		
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
	}

	public ContentFragment() {}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		// A new list view is built each time the fragment's view is created.
		mainView = new ContentListView(getActivity());
		return mainView;
	}	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mainView = null;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public String getPageName() {
		// The title comes from the app's language set, not from string resources.
		return AppGlobalContainer.getLangSet("content");
	}
	
	@Override
	protected void scrollToTop() {
		if (mainView != null) {
			mainView.scrollToTop();
		}
	}
}
