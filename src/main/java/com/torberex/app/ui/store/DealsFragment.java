/*
 * Shows the deals timeline as this fragment's view and routes results from activities started by
 * the deals screens to the view on top of the navigation stack. newInstance sets a static
 * navigation controller, so every instance works on the same stack. A purchase result goes to a
 * buy view on top. A successful NICECHECK result removes the agreement view, and the detail view
 * beneath it opens its buy page. refresh trims the stack to its root and reloads the timeline.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.AbsMainFragment;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;

/**
 * Hosts the deals timeline. The view is kept from this fragment's onCreateView until
 * onDestroyView.
 */
public class DealsFragment extends AbsMainFragment {
	private static String TAG = "DealsMainView";
	private DealsTimelineView dealsMainView;
	
	/**
	 * Sets the static controller before the fragment is created, so it replaces the one every
	 * existing instance uses; the section number travels in the arguments bundle.
	 */
	public static DealsFragment newInstance(NaviController mainNavigation, int sectionNumber) {
		navigation = mainNavigation;
		
        DealsFragment fragment = new DealsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }
    
    public DealsFragment() {
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The timeline view exists only from here until onDestroyView clears it, which is why
		// scrollToTop and refresh check it for null.
		dealsMainView = new DealsTimelineView(getActivity(), navigation);
		
		return dealsMainView;
	}
    
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	dealsMainView = null;
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	((BaseActivity)getActivity()).getMainView().registerObserver(dealsMainView);
    }
    
	/**
	 * Views are matched by exact class, so a subclass of the expected view is ignored; for a
	 * purchase, any result other than RESULT_OK is treated as a cancel.
	 */
	public void onActivityEnded(int requestCode, int resultCode, Intent data) {
		if(requestCode == CodeBook.ACTIVITY_REQUEST_CODE.BUY_PRODUCT.getCode()) {
			View currentView = navigation.getChildAt(navigation.getChildCount()-1);
			
			if(resultCode == Activity.RESULT_OK) {
				if(currentView != null && currentView.getClass().equals(DealsBuyView.class)) {
					DealsBuyView dealsBuyView = (DealsBuyView) currentView;
					dealsBuyView.processVerify(data.getStringExtra("com.paypal.android.PAY_KEY"));
				}
			} else {
				if(currentView != null && currentView.getClass().equals(DealsBuyView.class)) {
					DealsBuyView dealsBuyView = (DealsBuyView) currentView;
					dealsBuyView.processCancel();
				}
			}
		} else if(requestCode == CodeBook.ACTIVITY_REQUEST_CODE.NICECHECK.getCode()) {
			View currentView = navigation.getCurrentView();
			DealsAgreeView dealsAgreeView = null;
			
			if(currentView.getClass().equals(DealsAgreeView.class)) {
				dealsAgreeView = (DealsAgreeView) currentView;
				dealsAgreeView.showNativeAuthResult(resultCode);
			}
			
			// The agreement view is popped only when it was on top, so the class check below looks
			// at whichever view is current after that.
			if(resultCode == CodeBook.NICECHECK_RESULT_CODE.RESULT_OK.getCode()) {

				if(currentView != null) {
					if(dealsAgreeView != null) {
						navigation.removeView(currentView);
						currentView = navigation.getCurrentView();
					}
					
					if(currentView.getClass().equals(DealsDetailView.class)) {
						DealsDetailView dealsDetailView = (DealsDetailView) currentView;
						dealsDetailView.showBuyPage();
					}
				}
			}
		}
	}
    
    @Override
    public String getPageName() {
    	return AppGlobalContainer.getLangSet("deals");
    }

	@Override
	protected void scrollToTop() {
		if (dealsMainView != null) {
			dealsMainView.scrollToTop();
		}
	}
	
	/**
	 * Pops until only the root remains, so a stack of three views loses two, then reloads the
	 * timeline if its view exists.
	 */
	public void refresh() {
		if(navigation == null) {
			navigation = new NaviController(getActivity());
		}
		while(navigation.getChildCount() > 1) {
			navigation.pop();
		}
		if (dealsMainView != null) {
			dealsMainView.refresh();
		}
	}
}
