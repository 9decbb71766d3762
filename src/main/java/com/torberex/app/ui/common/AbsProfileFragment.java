/*
 * Base profile screen with a header that collapses over a tabbed pager of scrollable pages.
 * onCreateView runs initViews, which reads dimensions, finds the header views and connects the
 * ProfilePagerAdapter to the ViewPager and SlidingTabLayout. Subclasses then fill text with
 * updateViews, add panel views with the addViewTo methods and supply pages with addViewsToPager.
 * Scroll events from the visible page reach onScroll, which slides the header up as far as
 * mMinHeaderTranslation and turns that slide into a 0 to 1 fraction. The fraction moves the
 * profile image and title toward the toolbar and fades in the header colour, while page changes
 * pass the header's current extent to the other pages so their lists line up.
 */
package com.torberex.app.ui.common;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.ProfilePagerAdapter;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.ScrollUtils;
import com.torberex.app.widgets.SlidingTabLayout;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

/**
 * Acts as the scroll content holder for every adapter page, so pages report their list scrolling
 * here instead of moving the header themselves.
 */
public abstract class AbsProfileFragment extends AbsFragment implements iScrollTabHolder, ViewPager.OnPageChangeListener, OnBackPressedListener {
    private static final String TAG = AbsProfileFragment.class.getSimpleName();

    protected ViewPager pager;

    private ProfilePagerAdapter adapter;

    private SlidingTabLayout tabs;

    private View bgTabs;

    private View header;
    private View toolbarImg;
    protected ImageView profileImg;
    protected ImageView profileBgImg;

    protected TextView titleTxt;
    protected TextView subTitleTxt;
    protected TextView descTxt;

    protected LinearLayout profileBottomPan;

    private View profileHeader;
    private View bgProfileHeader;

    private LinearLayout profileTopPan;

    private LinearLayout profileTopRightPan;

    /**
     * Reused on every interpolate call so scrolling does not allocate new rectangles.
     */
    private RectF profileRect = new RectF();
    private RectF targetRect = new RectF();
    private RectF nameRect = new RectF();

    /**
     * Cached action bar height in pixels; 0 means it has not been resolved yet.
     */
    private int mActionBarHeight;
    /**
     * Full header height, including the tab strip when there is more than one page.
     */
    private int mHeaderHeight;
    private int mMinHeaderHeight;
    /**
     * Negative limit for the header's upward slide; onScroll clamps translation so it never goes
     * below this value.
     */
    private int mMinHeaderTranslation;
    /**
     * Shared by all instances; eases the collapse fraction before it drives the image and title
     * motion.
     */
    private static AccelerateDecelerateInterpolator sSmoothInterpolator = new AccelerateDecelerateInterpolator();
    private TypedValue mTypedValue = new TypedValue();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTransparent(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abs_profile, container, false);

        initViews(view);

        return view;
    }

    /**
     * Heights set here are estimates from dimension resources. initHeaderHeight replaces them with
     * measured values once updateViews has run.
     */
    private void initViews(View view) {
        int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        // Left margin for the text panels: the profile image width plus padding on both sides, so
        // text starts to the right of the image.
        int HORIZONTAL_MARGIN = getResources().getDimensionPixelSize(R.dimen.profile_size) + (INNER_PADDING * 2);

        // For example, with min_header_height 200 and action_default_height 56, the minimum height
        // is 256 and the full height is 312. With an action bar height of 56 the translation limit
        // is -200, which leaves 56 px of header showing when fully collapsed.
        mMinHeaderHeight = getResources().getDimensionPixelSize(R.dimen.min_header_height)
                + getResources().getDimensionPixelSize(R.dimen.action_default_height);

        mHeaderHeight = mMinHeaderHeight + getResources().getDimensionPixelSize(R.dimen.action_default_height);

        mMinHeaderTranslation = - mMinHeaderHeight + getActionBarHeight();

        bgProfileHeader = view.findViewById(R.id.profile_bg_header);
        profileHeader = view.findViewById(R.id.profile_header);
        header = view.findViewById(R.id.header);
        bgTabs = view.findViewById(R.id.profile_bg_tabs);
        toolbarImg = view.findViewById(R.id.toolbar_img);

        profileBgImg = (ImageView) view.findViewById(R.id.profile_bg_img);
        profileImg = (ImageView) view.findViewById(R.id.profile_img);

        titleTxt = (TextView) view.findViewById(R.id.profile_title_txt);
        subTitleTxt = (TextView) view.findViewById(R.id.profile_subtitle_txt);
        descTxt = (TextView) view.findViewById(R.id.profile_desc_txt);

        profileTopPan = (LinearLayout) view.findViewById(R.id.profile_txt_pan);
        ((RelativeLayout.LayoutParams) profileTopPan.getLayoutParams()).leftMargin = HORIZONTAL_MARGIN;

        profileTopRightPan = (LinearLayout) view.findViewById(R.id.profile_sub_pan);

        profileBottomPan = (LinearLayout) view.findViewById(R.id.profile_info_pan);
        profileBottomPan.setPadding(HORIZONTAL_MARGIN, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);

        pager = (ViewPager) view.findViewById(R.id.mypage_pager);
        pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.standard_half_padding));

        tabs = (SlidingTabLayout) view.findViewById(R.id.mypage_tabs);
        tabs.setSelectedIndicatorColors(getResources().getColor(R.color.white));
        tabs.setOnPageChangeListener(this);

        // The adapter receives this fragment as the holder, which is how page lists reach onScroll
        // and adjustScroll.
        adapter = new ProfilePagerAdapter(getChildFragmentManager());
        adapter.setTabHolderScrollingContent(this);

        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    /**
     * Gives each page other than the selected one the header's visible extent below the tab strip,
     * so those pages scroll to match. For example, height 312, translation -100 and action height
     * 56 give 156. Errors are logged and not rethrown.
     */
    @Override
    public void onPageSelected(int position) {
        try {
            SparseArrayCompat<iScrollTabHolder> scrollTabHolders = adapter.getScrollTabHolders();
            for (int i = 0; i < scrollTabHolders.size(); i++) {
                if (position != i) {
                    iScrollTabHolder currentHolder = scrollTabHolders.valueAt(i);
                    int adjustScrollY = (int) (bgProfileHeader.getHeight() + ViewHelper.getTranslationY(bgProfileHeader) - getResources().getDimensionPixelSize(R.dimen.action_default_height));

                    currentHolder.adjustScroll(false, adjustScrollY);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each text view is shown only when CharUtil accepts its string; otherwise it is GONE and
     * takes no space. This can change the header height, so the header is measured again
     * afterward. Any failure logs the error and finishes the host activity.
     */
    protected void updateViews(String title, String subTitle, String desc) {
        try {
            if (CharUtil.isValidString(title)) {
                titleTxt.setText(title);
                titleTxt.setVisibility(View.VISIBLE);
            } else {
                titleTxt.setVisibility(View.GONE);
            }

            if (CharUtil.isValidString(subTitle)) {
                subTitleTxt.setText(subTitle);
                subTitleTxt.setVisibility(View.VISIBLE);
            } else {
                subTitleTxt.setVisibility(View.GONE);
            }

            if (CharUtil.isValidString(desc)) {
                descTxt.setText(desc);
                descTxt.setVisibility(View.VISIBLE);
            } else {
                descTxt.setVisibility(View.GONE);
            }

            initHeaderHeight();
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            getActivity().finish();
        }
    }

    /**
     * Runs after layout because profileBgImg has no height before that. Tab strip height is added
     * only when the pager has more than one child, and a single page adds half padding to the
     * translation limit. Each holder already created then gets adjustScroll(true, mHeaderHeight).
     */
    private void initHeaderHeight() {
        try {
            ScrollUtils.addOnGlobalLayoutListener(profileBgImg, new Runnable() {
                @Override
                public void run() {
                    mMinHeaderHeight = profileBgImg.getHeight() + getResources().getDimensionPixelSize(R.dimen.action_default_height);
                    mHeaderHeight = mMinHeaderHeight + (pager.getChildCount() > 1 ? getResources().getDimensionPixelSize(R.dimen.action_default_height) : 0);
                    mMinHeaderTranslation = - mMinHeaderHeight + getActionBarHeight()
                            + (pager.getChildCount() > 1 ? 0 : getResources().getDimensionPixelSize(R.dimen.standard_half_padding));

                    // The layout pass can fire after the adapter field is cleared, so holders are
                    // only adjusted while it exists.
                    if (adapter == null)
                        return;

                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (adapter.getScrollTabHolders().get(i) != null)
                            adapter.getScrollTabHolders().get(i).adjustScroll(true, mHeaderHeight);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Panels are found in initViews, so these add methods need onCreateView to have run first.
     */
    public void addViewToTopPan(View view) {
        profileTopPan.addView(view);
    }

    public void addViewToTopRightPan(View view) {
        profileTopRightPan.addView(view);
    }

    public void addViewToBottomPan(View view) {
        profileBottomPan.addView(view);
    }

    /**
     * Setting the adapter again makes the pager and tabs pick up the new pages. An offscreen limit
     * equal to the page count keeps every page alive, so each page's scroll holder stays
     * registered.
     */
    public void addViewsToPager(ArrayList<AbsOverlayFragment> fragmentItems) {
        adapter.addAllPage(fragmentItems);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        pager.setOffscreenPageLimit(fragmentItems.size());

        // With a single page, the tab strip and its background are given a height of 0.
        int height = fragmentItems.size() > 1 ? getResources().getDimensionPixelSize(R.dimen.action_default_height) : 0;
        ((RelativeLayout.LayoutParams) tabs.getLayoutParams()).height = height;
        ((RelativeLayout.LayoutParams) bgTabs.getLayoutParams()).height = height;
    }

    /**
     * Only the visible page moves the header; events from pages scrolled in the background are
     * ignored.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        if (pager.getCurrentItem() == pagePosition) {
            int scrollY = getScrollY(view);

            // Math.max applies the negative limit. A scrollY of 50 gives -50, but a scrollY of 300
            // against a limit of -200 stops at -200.
            ViewHelper.setTranslationY(bgProfileHeader, Math.max(-scrollY, mMinHeaderTranslation));
            ViewHelper.setTranslationY(profileHeader, Math.max(-scrollY, mMinHeaderTranslation));

            // Change alpha of overlay
            float bbInterpolation = clamp(ViewHelper.getTranslationY(profileHeader) / mMinHeaderTranslation, 0, 1);

            interpolate(profileImg, toolbarImg, titleTxt, sSmoothInterpolator.getInterpolation(bbInterpolation));

            float alphaInterpolation = clamp(bbInterpolation * 5 - 4, 0, 1);

            // The header goes from transparent when expanded to opaque color_primary when
            // collapsed.
            header.setBackgroundColor(ScrollUtils.getColorWithAlpha(bbInterpolation, getResources().getColor(R.color.color_primary)));
            tabs.setSelectedIndicatorColors(ScrollUtils.mixColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white), bbInterpolation));
            tabs.setTitleTextColor(ScrollUtils.mixColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white), bbInterpolation));
        }
    }

    @Override
    public void adjustScroll(boolean init, int scrollHeight) {
        if (pager.getChildCount() <= 1 || pager.getCurrentItem() != scrollHeight)
            return;

        SparseArrayCompat<iScrollTabHolder> scrollTabHolders = adapter.getScrollTabHolders();
        for (int i = 0; i < scrollTabHolders.size(); i++) {
            if (scrollHeight != i) {
                iScrollTabHolder currentHolder = scrollTabHolders.valueAt(i);
                // On first setup, the offset is the full header height plus two card margins.
                // Otherwise it is the header's visible extent below the tab strip plus one card
                // margin.
                int adjustScrollY = init ? (mHeaderHeight + getResources().getDimensionPixelSize(R.dimen.card_outer_margin) * 2) : (int) (bgProfileHeader.getHeight() + ViewHelper.getTranslationY(bgProfileHeader) - getResources().getDimensionPixelSize(R.dimen.action_default_height) + getResources().getDimensionPixelSize(R.dimen.card_outer_margin));
                currentHolder.adjustScroll(false, adjustScrollY);
            }
        }
    }

    /**
     * Estimates list scroll distance from the first visible row and assumes all rows are as tall
     * as that row. For example, position 2, top -30 and row height 100 give 30 + 200 +
     * mHeaderHeight. An empty list returns 0.
     */
    public int getScrollY(AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = c.getTop();

        int headerHeight = 0;
        if (firstVisiblePosition >= 1) {
            headerHeight = mHeaderHeight;
        }

        return -top + firstVisiblePosition * c.getHeight() + headerHeight;
    }

    private float clamp(float value, float min, float max) {
        return Math.max(Math.min(value, max), min);
    }

    /**
     * Left, top, right and bottom are layout positions, so the translation and scale set by
     * interpolate do not feed back into the next reading.
     */
    private RectF getOnScreenRect(RectF rect, View view) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(),
                view.getBottom());
        return rect;
    }

    /**
     * Scales the profile view toward the target's size and moves its centre toward the target's
     * centre in proportion to interpolation. For example, a profile box from 0 to 100 and a target
     * from 20 to 60 give scaleX 0.4 and a horizontal move of -10 at interpolation 1. Subtracting
     * the header's translation measures the vertical move against the header's current offset.
     */
    private void interpolate(View profileView, View targetView, View nameView, float interpolation) {
        getOnScreenRect(profileRect, profileView);
        getOnScreenRect(targetRect, targetView);
        getOnScreenRect(nameRect, nameView);

        float scaleX = 1.0F + (targetRect.width() / profileRect.width() - 1.0F) * interpolation;
        float scaleY = 1.0F + (targetRect.height() / profileRect.height() - 1.0F) * interpolation;
        float translationX = 0.5F * ((targetRect.left + targetRect.right -
                profileRect.left - profileRect.right) * interpolation);
        float translationY = 0.5F * ((targetRect.top + targetRect.bottom -
                profileRect.top - profileRect.bottom) * interpolation);

        ViewHelper.setTranslationX(profileView, translationX);
        ViewHelper.setTranslationY(profileView, translationY - ViewHelper.getTranslationY(profileHeader));
        ViewHelper.setScaleX(profileView, scaleX);
        ViewHelper.setScaleY(profileView, scaleY);

        translationX = 0.5F * ((2*profileRect.left + profileRect.right - targetRect.right - nameRect.left) * interpolation);
        // Vertically, the name's centre moves onto the target's centre. Horizontally, the formula
        // mixes profile, target and name edges, all scaled by interpolation.
        translationY = 0.5F * ((targetRect.top + targetRect.bottom - nameRect.top - nameRect.bottom) * interpolation);

        ViewHelper.setTranslationX(nameView, translationX);
        ViewHelper.setTranslationY(nameView, translationY - ViewHelper.getTranslationY(profileHeader));
    }

    /**
     * Resolved once and then cached. Above Honeycomb the platform actionBarSize attribute is used;
     * otherwise the app's own attribute is read. Both paths need an attached activity.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public int getActionBarHeight() {
        if (mActionBarHeight != 0) {
            return mActionBarHeight;
        }
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
            getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, mTypedValue, true);
        } else {
            getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, mTypedValue, true);
        }
        mActionBarHeight = TypedValue.complexToDimensionPixelSize(
                mTypedValue.data, getResources().getDisplayMetrics());

        return mActionBarHeight;
    }

    /**
     * Back press removes this fragment through NaviUtil rather than using the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        NaviUtil.removeFragment(getActivity());
    }
}
