/*
 * Hosts the "add" page in the main navigation by creating an AddMainView for its content.
 * newInstance stores the NaviController in a field that newInstance itself, a static method,
 * assigns, so every instance and refresh share the most recently set one. newInstance must
 * therefore run before refresh. onStart registers the current view with the activity's main view
 * as an observer.
 */
package com.torberex.app.ui.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.AbsMainFragment;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;

public class AddFragment extends AbsMainFragment {

	private final static String TAG = "AddMainView";
	/**
	 * Holds the view from this fragment's most recent onCreateView until onDestroyView.
	 */
	private AddMainView addMainView;

	/**
	 * Replaces the shared navigation for every AddFragment, not just the one returned.
	 */
	public static AddFragment newInstance(NaviController mainNavigation, int sectionNumber) {
		navigation = mainNavigation;
		AddFragment fragment = new AddFragment();
		Bundle args = new Bundle();
		args.putInt("section_number", sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public AddFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each call builds a new view, so state in the old view is not kept across view
		// recreation.
		addMainView = new AddMainView(getActivity(), navigation);
		return addMainView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		addMainView = null;
	}

	@Override
	public void onStart() {
		// onStart runs after onCreateView, so addMainView is set when it is registered. The host
		// must be a BaseActivity because of the cast.
		super.onStart();
		((BaseActivity) getActivity()).getMainView().registerObserver(addMainView);
	}

	@Override
	public String getPageName() {
		return AppGlobalContainer.getLangSet("add");
	}

	/**
	 * Discards all of navigation's current views and starts again from a fresh AddMainView.
	 */
	public static void refresh() {
		navigation.removeAllViews();
		AddMainView mainView = new AddMainView(navigation.getContext(), navigation);
		navigation.addView(mainView);
	}

	@Override
	protected void scrollToTop() {
		// Guards against calls before onCreateView or after onDestroyView, when no view exists.
		if (addMainView != null) {
			addMainView.scrollToTop();
		}
	}
}
