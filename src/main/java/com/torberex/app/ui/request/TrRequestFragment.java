/*
 * A fragment that hosts one TrRequestMainView and forwards page name, scroll-to-top and tab
 * changes to it. newInstance assigns navigation from a static method, so that field is shared by
 * every instance rather than held per fragment. The view is created in onCreateView and registered
 * as an observer of the activity's main view in onStart, which runs after onCreateView.
 */
package com.torberex.app.ui.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.main.AbsMainFragment;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;

public class TrRequestFragment extends AbsMainFragment {
	private static final String TAG = TrRequestFragment.class.getSimpleName();
	/**
	 * Holds the view from this fragment's most recent onCreateView until onDestroyView; null
	 * outside that span.
	 */
	private TrRequestMainView trListView;
	
	public static TrRequestFragment newInstance(NaviController mainNavigation, int sectionNumber) {
		navigation = mainNavigation;
		TrRequestFragment fragment = new TrRequestFragment();
		Bundle args = new Bundle();
		args.putInt("section_number", sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		trListView = new TrRequestMainView(getActivity(), navigation);
		return trListView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		trListView = null;
	}
	
	@Override
	public void onStart() {
		// getActivity() must be a BaseActivity, or this cast throws.
		super.onStart();
		((BaseActivity) getActivity()).getMainView().registerObserver(
				trListView);
	}
	
	@Override
	public String getPageName() {
		return trListView == null ? "" : trListView.getPageName();
	}
	
	@Override
	protected void scrollToTop() {
		if (trListView != null) {
			trListView.scrollToTop();
		}
	}
	
	public void changeTab(int tabCode, int filterCode) {
		// A -1 tab or filter code means no change. A call made while no view exists is dropped,
		// not kept for later.
		if (tabCode != -1 && filterCode != -1) {
			if (trListView != null) {
				trListView.changeTab(tabCode, filterCode);
			}
		}
	}
	
}
