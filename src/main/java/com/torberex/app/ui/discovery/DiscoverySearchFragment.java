/*
 * Shows a search screen as a pager of result tabs, with the query box placed in the activity's
 * action bar. onCreate swaps the action bar to a custom search layout and opens the keyboard.
 * onCreateView builds the ViewPager with a SearchListAdapter and ties the SlidingTabLayout to it,
 * and onViewCreated hooks the keyboard search action, which runs the query through a new adapter.
 * The clear menu item resets the adapter, and onBackPressed restores the title bar and removes the
 * fragment. searchEdit is set only in onCreate and stays null when the activity has no action bar,
 * in which case no search listener is attached.
 */
package com.torberex.app.ui.discovery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.SearchListAdapter;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.OnBackPressedListener;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.SlidingTabLayout;

public class DiscoverySearchFragment extends AbsFragment implements OnBackPressedListener{

	private static final String TAG = DiscoverySearchFragment.class.getSimpleName();

	private SearchListAdapter mAdapter;
    private ViewPager mViewPager;
    private SlidingTabLayout mSlidingTabLayout;
	/**
	 * Query box taken from the action bar's custom view in onCreate; null when there was no action
	 * bar.
	 */
	private EditText searchEdit;
	
	@Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        // The instance is not retained, so this action bar setup is repeated when the activity is
        // recreated for a configuration change.
        this.setRetainInstance(false);
        this.setHasOptionsMenu(true);
        // Casts the host to AppBaseActivity, so any other host throws a ClassCastException here.
        ActionBar actionbar = ((AppBaseActivity) getActivity()).getSupportActionBar();
    	if(actionbar!=null){
    		actionbar.setCustomView(R.layout.toolbar_search);
            actionbar.getCustomView().setLayoutParams(new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,Toolbar.LayoutParams.MATCH_PARENT));
    		// Leaves only the custom view showing, hiding the title and home display;
    		// onBackPressed switches the title back on.
    		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            searchEdit = (EditText)actionbar.

                    getCustomView().

                            findViewById(R.id.search_view);
            // Focus plus openKeyboard puts the cursor in the box as soon as the screen opens.
            searchEdit.requestFocus();searchEdit.

                    setHint(AppGlobalContainer.getLangSet("search"));
    		UIUtil.openKeyboard(getActivity(), searchEdit);
    	}
    }  
    
	@Override
	public String getTitle() {
		return null;
	}

	@Override
	protected String getScreenName() {
		return "DSC_Search";
	}
	
	@Override
	public void onBackPressed() {
    	ActionBar actionbar = ((AppBaseActivity) getActivity()).getSupportActionBar();
    	if(actionbar!=null){
    		actionbar.setDisplayShowCustomEnabled(false);
    		actionbar.setDisplayShowTitleEnabled(true);
    		searchEdit.setFocusable(false);
    	}
        // Removes the fragment through NaviUtil whether or not an action bar was found.
        NaviUtil.removeFragment(getActivity(), getView());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_search_pager, null);
        // Pages come from the child fragment manager, so they belong to this fragment rather than
        // to the activity.
        mAdapter = new SearchListAdapter(getChildFragmentManager());
        mViewPager = (ViewPager) rootView.findViewById(R.id.search_pager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setPageMargin(UIUtil.getDpToPix(getActivity(), 8));
        // ViewPager raises limits below 1 to its default of 1, so one neighbouring page on each
        // side is still kept.
        mViewPager.setOffscreenPageLimit(0);
        // Give the SlidingTabLayout the ViewPager, this must be done AFTER the ViewPager has had
        // it's PagerAdapter set.
        mSlidingTabLayout = (SlidingTabLayout) rootView.findViewById(R.id.search_tabs);
        mSlidingTabLayout.setDistributeEvenly(true);
        // Every tab's indicator is white, whatever its position.
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.white);
            }
        });

        // Profiles other than requesters get the secondary-primary tab background; requesters keep
        // the layout's colour.
        if(!UserProfileModel.isRequester()) {
            mSlidingTabLayout.setBackgroundColor(getResources().getColor(R.color.color_second_primary));
        }
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setTitleTextColor(getResources().getColor(R.color.white));

		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if(searchEdit!=null){
			searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					boolean handled = false;
			        // Handles only the search action with a non-empty query; other actions return
			        // false so the default handling continues.
			        if (actionId == EditorInfo.IME_ACTION_SEARCH  && searchEdit.getText().length()>0) {
                        int prePos = mViewPager.getCurrentItem();
                        // A new adapter holding the query replaces the old one so the pager
                        // rebuilds all its pages; the previous tab index is restored afterwards
                        // because setAdapter moves back to the first page.
                        mAdapter = new SearchListAdapter(getChildFragmentManager());
                        mAdapter.search(searchEdit.getText().toString());
                        mViewPager.setAdapter(mAdapter);
                        mViewPager.setCurrentItem(prePos);
                        UIUtil.closeKeyBoard(getActivity(), getView());
			            handled = true;
			        }
			        return handled;
				}
			});
		}
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the menu first so only search_menu items show, dropping items added earlier by
        // the activity or by other fragments such as the discovery list.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.menu_gallery_clear) {
            searchEdit.setText("");
            searchEdit.requestFocus();
            UIUtil.openKeyboard(getActivity(), searchEdit);
            // The adapter is replaced only after a search has run, returning the pages to their
            // unsearched state; otherwise the current adapter is kept.
            if(mAdapter.isSearched()){
                mAdapter = new SearchListAdapter(getChildFragmentManager());
                mViewPager.setAdapter(mAdapter);
            }
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public void updateModelViews(BaseFeedItem model) {

    }
}
