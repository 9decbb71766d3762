/*
 * Builds a profile screen: onCreateView inflates fragment_abs_profile, and bindViews caches the
 * header texts, images, panels and ViewPager and wires a ProfilePagerAdapter to a TabLayout.
 * Subclasses fill it through setHeaderTexts, addTopView, addBottomView and setFragments, which
 * hands AbsOverlayFragment pages to the adapter. Page selection and adjustFillHeight both walk the
 * adapter's getFragments collection and call w on every index but one. All of these need the views
 * bound in onCreateView first.
 */
package com.torberex.app.legacy.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torberex.app.R;
import com.torberex.app.adapter.ProfilePagerAdapter;
import com.torberex.app.network.model.BaseFeedItem;
import com.torberex.app.ui.common.TabPageListener;
import com.torberex.app.util.ErrorLogger;
import com.torberex.app.util.StringUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbsProfileFragment extends AbsFragment<BaseFeedItem> implements ScrollSyncListener, ViewPager.OnPageChangeListener {
    private static final String logTag = AbsProfileFragment.class.getSimpleName();

    protected TextView titleTxt, subTitleTxt, descTxt;
    private LinearLayout profileTextPanel;

    protected ImageView profileImg, profileBgImg;

    private HashMap pageCache;


    private ProfilePagerAdapter pagerAdapter;
    protected ViewPager pager;

    protected LinearLayout profileBottomPan;
    private Activity activity;

    public AbsProfileFragment() {
        new TypedValue();
    }

    protected final void setProfileId(long profileId) {

    }

    private final void bindViews(View view) {
        profileBgImg = (ImageView) view.findViewById(R.id.backgroundProfileImg);
        profileImg = (ImageView) view.findViewById(R.id.iv_profile);
        titleTxt = (TextView) view.findViewById(R.id.profileTitleTxt);

        profileTextPanel = (LinearLayout) view.findViewById(R.id.profile_txt_pan);

        subTitleTxt = (TextView) view.findViewById(R.id.profile_subtitle_txt);
        descTxt = (TextView) view.findViewById(R.id.profile_desc_txt);
        profileBottomPan = (LinearLayout) view.findViewById(R.id.profile_info_pan);

        pager = (ViewPager) view.findViewById(R.id.myViewPager);

        // The adapter uses the child fragment manager, so its pages are nested in this fragment,
        // and setOwner passes this fragment to it.
        pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());
        pagerAdapter.setOwner(this);
        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        tabLayout.c(new TabPageListener());
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set first, as it is above.
        tabLayout.setupWithViewPager(pager);

        int verticalMargin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        int maxHeight = getResources().getDimensionPixelSize(R.dimen.profile_size);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        try {
            // The loop bound comes from v on the adapter's fragment collection; only the selected
            // index i is skipped.
            for (int pos = 0; pos < pagerAdapter.getFragments().v(); pos++) {
                if (i != pos) {
                    pagerAdapter.getFragments().w(pos);
                }
            }

        } catch (Exception e) {
            // Any exception while touching the pages is logged and swallowed rather than thrown
            // out of the page-change callback.
            ErrorLogger.logError(logTag, e);

        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public final void addBottomView(View view) {
        // Needs onCreateView to have run; before that the panel is null.
        profileBottomPan.addView(view);
    }

    public final void addTopView(View view) {
        profileTextPanel.addView(view);
    }

    public final void setFragments(ArrayList<AbsOverlayFragment> fragmentItems) {
        // Setting the same adapter again makes the pager rebuild its pages from the new items, and
        // an offscreen limit equal to the page count keeps them all alive; e.g. 3 pages keep up to
        // 3 on each side of the current one.
        pagerAdapter.setItems(fragmentItems);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(fragmentItems.size());
    }

    protected final void setHeaderTexts(String title, String subTitle, String desc) {
        try {
            // Each of the three texts follows the same rule: empty hides the view with GONE,
            // anything else sets the text and shows it; e.g. a title with an empty desc shows only
            // the title line.
            if (StringUtils.isEmpty(title)) {
                titleTxt.setVisibility(View.GONE);
            } else {
                titleTxt.setText(title);
                titleTxt.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(subTitle)) {
                subTitleTxt.setVisibility(View.GONE);
            } else {
                subTitleTxt.setText(subTitle);
                subTitleTxt.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(desc)) {
                descTxt.setVisibility(View.GONE);
            } else {
                descTxt.setText(desc);
                descTxt.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // On any exception the error is logged and the host activity is closed; activity is
            // only set when onAttach received an Activity.
            ErrorLogger.logError(logTag, e);
            activity.finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity for the failure path of setHeaderTexts.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    static final Interpolator sInterpolator = new AccelerateDecelerateInterpolator();

    @Override
    public void adjustFillHeight(boolean update, int position) {
        // The int is compared to the pager's current item, so the call returns early unless it
        // names the shown page and the pager holds more than one child view.
        if (pager.getChildCount() <= 1 || pager.getCurrentItem() != position)
            return;

        // Same walk as onPageSelected, skipping the index passed in.
        for (int pos = 0; pos < pagerAdapter.getFragments().v(); pos++) {
            if (position != pos) {
                pagerAdapter.getFragments().w(pos);
            }
        }
    }

    @Override
    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int top) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abs_profile, container, false);

        this.bindViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after super.onDestroyView and empties pageCache if it was ever created.
        clearViewCache();
    }


    @Override
    public void clearViewCache() {
        if (pageCache != null) {
            pageCache.clear();
        }
    }

    protected final ImageView getProfileImg() {
        return profileImg;
    }

    protected final ImageView getProfileBgImg() {
        return profileBgImg;
    }
}
