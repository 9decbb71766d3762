/*
 * Builds a profile screen: a header with a cover image, avatar, title texts and extra panels sits
 * above a tab strip and a ViewPager of list pages, and the header collapses as the current page's
 * list scrolls. Subclasses fill the texts through updateViews, add panel views, and hand the pages
 * to addViewsToPager, which must run after onCreateView has created the adapter, pager and tabs.
 * Each page reports list scrolls back through onScroll, which moves the header and morphs the
 * avatar and title toward the toolbar. When the page changes or a list stops, adjustScroll and
 * onPageSelected scroll the other pages' lists so their header spacers match the header's current
 * offset.
 */
package com.torberex.app.ui.mypage;

import android.annotation.TargetApi;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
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
import com.torberex.app.adapter.MyPagePagerAdapter;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.common.iScrollTabHolder;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.ScrollUtils;
import com.torberex.app.widgets.SlidingTabLayout;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

public abstract class AbsMyPageFragment extends Fragment implements iActionBar, iViewUpdate, iScrollTabHolder, ViewPager.OnPageChangeListener{

    private static final String TAG = AbsMyPageFragment.class.getSimpleName();

    /**
     * Shared across instances; it shapes the collapse ratio into the avatar-to-toolbar morph
     * progress.
     */
    private static AccelerateDecelerateInterpolator sSmoothInterpolator = new AccelerateDecelerateInterpolator();

    protected ViewPager pager;
    private MyPagePagerAdapter adapter;
    private SlidingTabLayout tabs;

    private View header;
    private Toolbar toolbarView;
    private View toolbarImg;
    protected ImageView profileBgImg;
    protected ImageView profileImg;
    protected TextView titleTxt;
    protected TextView subTitleTxt;
    protected TextView descTxt;
    private LinearLayout profileTopPan;
    private LinearLayout profileTopRightPan;
    protected LinearLayout profileBottomPan;
    private View profileHeader;
    private View bgProfileHeader;
    private View bgTabs;

    /**
     * Lowest (most negative) translationY the header may take, so that roughly the action bar
     * height stays visible.
     */
    private int mMinHeaderTranslation;
    private int mHeaderHeight;
    private int mMinHeaderHeight;
    private int mActionBarHeight;

    /**
     * Reused on every scroll event to hold view bounds for interpolate.
     */
    private RectF profileRect = new RectF();
    private RectF targetRect = new RectF();
    private RectF nameRect = new RectF();

    private TypedValue mTypedValue = new TypedValue();

    private String pageName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.mypage_layout, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        final int HORIZONTAL_MARGIN = getResources().getDimensionPixelSize(R.dimen.mypage_profile_size) + (INNER_PADDING * 2);

        // Initial estimates from dimensions; initHeaderHeight replaces them once the cover image
        // has a real height.
        mMinHeaderHeight = getResources().getDimensionPixelSize(R.dimen.min_header_height) + getResources().getDimensionPixelSize(R.dimen.default_height);
        mHeaderHeight = mMinHeaderHeight + getResources().getDimensionPixelSize(R.dimen.default_height);
        // Example: mMinHeaderHeight 400 and action bar 112 give -288, so the header can move up
        // 288 px.
        mMinHeaderTranslation = -mMinHeaderHeight + getActionBarHeight();

        bgProfileHeader = view.findViewById(R.id.profile_bg_header);
        profileHeader = view.findViewById(R.id.profile_header);
        header = view.findViewById(R.id.header);
        bgTabs = view.findViewById(R.id.profile_bg_tabs);

        toolbarView = (Toolbar) view.findViewById(R.id.toolbar);
        toolbarImg = view.findViewById(R.id.toolbar_img);

        ((ActionBarActivity)getActivity()).setSupportActionBar(toolbarView);
        ((ActionBarActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ActionBarActivity)getActivity()).getSupportActionBar().setTitle("");
        // Tints the stock back arrow white so it shows on the header background.
        Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ((ActionBarActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);

        profileBgImg = (ImageView) view.findViewById(R.id.profile_bg_img);
        profileImg = (ImageView) view.findViewById(R.id.profile_img);
        titleTxt = (TextView) view.findViewById(R.id.profile_title_txt);
        subTitleTxt = (TextView) view.findViewById(R.id.profile_subtitle_txt);
        descTxt = (TextView) view.findViewById(R.id.profile_desc_txt);
        profileTopPan = (LinearLayout) view.findViewById(R.id.profile_txt_pan);
        ((RelativeLayout.LayoutParams) profileTopPan.getLayoutParams()).leftMargin = HORIZONTAL_MARGIN;
        profileTopRightPan = (LinearLayout) view.findViewById(R.id.profile_sub_pan);


        profileBottomPan = (LinearLayout) view.findViewById(R.id.profile_info_pan);
        profileBottomPan.setPadding(HORIZONTAL_MARGIN, INNER_PADDING / 2, 0, INNER_PADDING / 2);

        adapter = new MyPagePagerAdapter(getFragmentManager());
        adapter.setTabHolderScrollingContent(this);

        pager = (ViewPager) view.findViewById(R.id.mypage_pager);
        // ViewPager raises limits below 1 to 1; addViewsToPager later sets the limit to the page
        // count.
        pager.setOffscreenPageLimit(0);

        tabs = (SlidingTabLayout) view.findViewById(R.id.mypage_tabs);

        tabs.setSelectedIndicatorColors(getResources().getColor(R.color.color_primary));
        tabs.setOnPageChangeListener(this);
    }

    /**
     * Scrolls the newly shown page so its list lines up with where the header currently sits. The
     * holder is taken at index position of the sparse array, which matches the page only when keys
     * run 0..n-1. Any failure is logged and ignored.
     */
    @Override
    public void onPageSelected(int position) {

        try {

            SparseArrayCompat<iScrollTabHolder> scrollTabHolders = adapter.getScrollTabHolders();
            iScrollTabHolder currentHolder = scrollTabHolders.valueAt(position);

            // Visible header height (height plus a translation of zero or less) minus the tab
            // height, plus the card margin.
            int adjustScrollY = (int) (bgProfileHeader.getHeight() + ViewHelper.getTranslationY(bgProfileHeader) - getResources().getDimensionPixelSize(R.dimen.default_height) + getResources().getDimensionPixelSize(R.dimen.card_outer_margin));

            currentHolder.adjustScroll(false, adjustScrollY);

        } catch(Exception e) {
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
     * Shows each text that CharUtil.isValidString accepts and hides the others with GONE, then
     * recomputes header sizes. If anything throws, the activity is finished.
     */
    protected void updateViews(String strTitle, String strSubTitle, String strDesc) {

        try {
            if(CharUtil.isValidString(strTitle)) {
                titleTxt.setText(strTitle);
                titleTxt.setVisibility(View.VISIBLE);
            } else {
                titleTxt.setVisibility(View.GONE);
            }

            if(CharUtil.isValidString(strSubTitle)) {
                subTitleTxt.setText(strSubTitle);
                subTitleTxt.setVisibility(View.VISIBLE);
            } else {
                subTitleTxt.setVisibility(View.GONE);
            }

            if(CharUtil.isValidString(strDesc)) {
                descTxt.setText(strDesc);
                descTxt.setVisibility(View.VISIBLE);
            } else {
                descTxt.setVisibility(View.GONE);
            }

            // get exact height value
            initHeaderHeight();
        } catch(Exception e) {
            LogUtil.e(TAG, e);

            getActivity().finish();
        }

    }

    /**
     * Registers a callback through ScrollUtils on the cover image; it rebuilds the three header
     * sizes from the image's height and forces every page's header spacer to the full header
     * height plus the card margin.
     */
    private void initHeaderHeight() {

        try {
            ScrollUtils.addOnGlobalLayoutListener(profileBgImg, new Runnable() {
                @Override
                public void run() {
                    mMinHeaderHeight = profileBgImg.getHeight() + getResources().getDimensionPixelSize(R.dimen.default_height);
                    // Tab height counts only when the pager holds more than one child, since a
                    // single page has a zero-height tab strip.
                    mHeaderHeight = mMinHeaderHeight + (pager.getChildCount() > 1 ? getResources().getDimensionPixelSize(R.dimen.default_height) : 0);
                    mMinHeaderTranslation = -mMinHeaderHeight + getActionBarHeight() + (pager.getChildCount() > 1 ? 0 : getResources().getDimensionPixelSize(R.dimen.card_outer_margin));

                    if(adapter != null) {
                        for(int i=0; i<adapter.getCount();i++) {
                            ((iScrollTabHolder) adapter.getScrollTabHolders().get(i)).adjustScroll(true, mHeaderHeight + getResources().getDimensionPixelSize(R.dimen.card_outer_margin));
                        }
                    }
                }
            });
        } catch(Exception e) {
            LogUtil.e(TAG, e);
        }

    }

    @Override
    public String getPageName(){
        return pageName;
    }

    /**
     * getPageName returns this value, with "" as the default.
     */
    public void setPageName(String pageName){
        this.pageName = pageName;
    }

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
     * Registers all pages, then binds the adapter and tabs. The offscreen limit equals the page
     * count, so every page stays alive and can be scrolled in sync. With one page the tab strip
     * and its background get height 0.
     */
    public void addViewsToPager(ArrayList<AbsMyPagePagerFragment> fragmentItems) {

        for(AbsMyPagePagerFragment fragment : fragmentItems) {
            adapter.addPage(fragment);
        }

        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        pager.setOffscreenPageLimit(fragmentItems.size());

        int tabHeight = fragmentItems.size() > 1 ? getResources().getDimensionPixelSize(R.dimen.default_height) : 0;

        ((RelativeLayout.LayoutParams)tabs.getLayoutParams()).height = tabHeight;
        ((RelativeLayout.LayoutParams)bgTabs.getLayoutParams()).height = tabHeight;
    }

    /**
     * Acts only for the page currently shown. Example: mMinHeaderTranslation -288 and scrollY 144
     * give translation -144 and ratio 0.5; at scrollY 288 or more the ratio is 1, the header is
     * fully collapsed and its background is opaque.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        if (pager.getCurrentItem() == pagePosition) {
            int scrollY = getScrollY(view);
            ViewHelper.setTranslationY(bgProfileHeader, Math.max(-scrollY, mMinHeaderTranslation));
            ViewHelper.setTranslationY(profileHeader, Math.max(-scrollY, mMinHeaderTranslation));
            // The translation is between mMinHeaderTranslation and 0, so the ratio runs from 0
            // (expanded) to 1 (collapsed).
            float ratio = clamp(ViewHelper.getTranslationY(profileHeader) / mMinHeaderTranslation, 0.0f, 1.0f);
            interpolate(profileImg, toolbarImg, titleTxt, sSmoothInterpolator.getInterpolation(ratio));
            float textAlpha = clamp(5 * ratio - 4, 0f, 1f);

            header.setBackgroundColor(ScrollUtils.getColorWithAlpha(ratio, getResources().getColor(R.color.color_primary)));
            // Blends the tab indicator and title colors between their expanded colors and white by
            // the same ratio.
            tabs.setSelectedIndicatorColors(ScrollUtils.mixColors(getResources().getColor(R.color.color_primary), getResources().getColor(R.color.white), ratio));
            tabs.setTitleTextColor(ScrollUtils.mixColors(getResources().getColor(R.color.black_level3), getResources().getColor(R.color.white), ratio));
        }
    }

    /**
     * The second argument is compared with the current page index, and the pages pass their own
     * position here, so only the shown page triggers a sync of every other page. With isForce the
     * others reset to the full header height; otherwise they match the header's current visible
     * offset. Nothing happens with one page or fewer.
     */
    @Override
    public void adjustScroll(boolean isForce, int scrollHeight) {

        if(pager.getChildCount() <= 1) return;

        if (pager.getCurrentItem() == scrollHeight) {

            SparseArrayCompat<iScrollTabHolder> scrollTabHolders = adapter.getScrollTabHolders();

            for(int i=0; i < scrollTabHolders.size(); i++) {
                if(scrollHeight == i) continue;

                iScrollTabHolder currentHolder = scrollTabHolders.valueAt(i);

                int scrollVal = isForce ? (mHeaderHeight + getResources().getDimensionPixelSize(R.dimen.card_outer_margin)) :
                        (int) (bgProfileHeader.getHeight() + ViewHelper.getTranslationY(bgProfileHeader) - getResources().getDimensionPixelSize(R.dimen.default_height) + getResources().getDimensionPixelSize(R.dimen.card_outer_margin));

                currentHolder.adjustScroll(false, scrollVal);
            }
        }
    }

    /**
     * Estimates the list's scroll distance from its first visible child, assuming all rows share
     * that child's height. Example: first position 0 and top -120 give 120. Position 3, top -50,
     * height 200 and mHeaderHeight 600 give 50 + 600 + 600 = 1250. An empty list gives 0.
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

    /**
     * Returns value bounded below by the second argument and above by the third.
     */
    private float clamp(float value, float max, float min) {
        return Math.max(Math.min(value, min), max);
    }

    /**
     * Bounds are relative to the view's parent, taken from its layout position without translation
     * or scale.
     */
    private RectF getOnScreenRect(RectF rect, View view) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    /**
     * Moves and scales profileView from its own bounds toward targetView's by interpolation (0
     * stays put, 1 matches the target). Example: width 200 toward width 100 at 0.5 gives scaleX
     * 0.75. The header's translation is subtracted so the moving views end up relative to the
     * target rather than sliding with the header.
     */
    private void interpolate(View profileView, View targetView, View nameView, float interpolation) {
        getOnScreenRect(profileRect, profileView);
        getOnScreenRect(targetRect, targetView);
        getOnScreenRect(nameRect, nameView);

        float scaleX = 1.0F + interpolation * (targetRect.width() / profileRect.width() - 1.0F);
        float scaleY = 1.0F + interpolation * (targetRect.height() / profileRect.height() - 1.0F);
        // Half the difference of the summed edges is the distance between the two centers.
        float translationX = 0.5F * (interpolation * (targetRect.left + targetRect.right - profileRect.left - profileRect.right));
        float translationY = 0.5F * (interpolation * (targetRect.top + targetRect.bottom - profileRect.top - profileRect.bottom));

        ViewHelper.setTranslationX(profileView, translationX);
        ViewHelper.setTranslationY(profileView, translationY - ViewHelper.getTranslationY(this.profileHeader));
        ViewHelper.setScaleX(profileView, scaleX);
        ViewHelper.setScaleY(profileView, scaleY);

        // profile name
        translationX = 0.5F * (interpolation * (profileRect.left * 2 + profileRect.right - targetRect.right - nameRect.left));
        translationY = 0.5F * (interpolation * (targetRect.top + targetRect.bottom - nameRect.top - nameRect.bottom));

        ViewHelper.setTranslationX(nameView, translationX);
        ViewHelper.setTranslationY(nameView, translationY - ViewHelper.getTranslationY(this.profileHeader));
    }

    /**
     * Resolves the theme's action bar size once and caches it; 0 means not yet resolved. It needs
     * an attached activity.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public int getActionBarHeight() {
        if (mActionBarHeight != 0) {
            return mActionBarHeight;
        }
        // Above API 11 the framework attribute is used, otherwise the app's own attribute.
        if (Build.VERSION.SDK_INT > 11) {
            getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, mTypedValue, true);
        } else {
            getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, mTypedValue, true);
        }
        mActionBarHeight = TypedValue.complexToDimensionPixelSize(mTypedValue.data, getResources().getDisplayMetrics());
        return mActionBarHeight;
    }

}
