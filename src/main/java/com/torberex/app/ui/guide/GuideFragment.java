/*
 * Shows a three-page guide in a ViewPager built entirely in code. A row of indicator dots sits at
 * the bottom and an underlined SKIP link sits in the top-right corner, both overlaid in a
 * FrameLayout. The pager's adapter creates a child fragment per page through the child fragment
 * manager, and the first page's submit callback advances the pager to page 1. The page-change
 * listener updates the dot indicator, switching to another drawable pair on the last page. SKIP
 * opens the main tab activity.
 */
package com.torberex.app.ui.guide;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CircleFlowIndicator;

public class GuideFragment extends AbsGuideFragment {
    private static final String TAG = GuideFragment.class.getSimpleName();

    /**
     * Both fields are assigned in initViews. Later callbacks (the page listener and the first
     * page's submit callback) read them, so they rely on onCreateView having run.
     */
    private ViewPager pager;
    private CircleFlowIndicator circleIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are built from the application context instead of the activity. getActivity() is
        // non-null at this point in the fragment lifecycle.
        return initViews(getActivity().getApplicationContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private FrameLayout initViews(Context context) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        FrameLayout mainPan = new FrameLayout(context);
        mainPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainPan.setBackgroundColor(Color.WHITE);

        pager = new ViewPager(context);
        // FragmentStatePagerAdapter attaches page fragments to the pager by its view id, so the
        // pager needs an id before it is shown.
        pager.setId(R.id.pager);
        pager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new GuideFragment.PagerAdapter(getChildFragmentManager()));
        pager.setOnPageChangeListener(getPagerListener());
        // The adapter must be set before this line, since getAdapter() is read here. A limit equal
        // to the page count (3) keeps every page alive, so swiping back does not recreate child
        // fragments.
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        mainPan.addView(pager);

        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorParams.bottomMargin = INNER_PADDING;

        LinearLayout indicator = new LinearLayout(context);
        indicator.setLayoutParams(indicatorParams);
        indicator.setPadding(0, 0, 0, INNER_PADDING / 4);
        indicator.setGravity(Gravity.CENTER);

        // The dot views are created and added to the row first, and index i of the array
        // corresponds to pager position i.
        circleIndicator = new CircleFlowIndicator(
                context,
                getIndicators(context, indicator, pager.getAdapter().getCount()),
                R.drawable.indicator_gray_strong_sel,
                R.drawable.indicator_gray_strong_non,
                INNER_PADDING / 2,
                INNER_PADDING / 2
        );
        mainPan.addView(indicator);

        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        skipParams.gravity = Gravity.TOP | Gravity.RIGHT;
        skipParams.topMargin = INNER_PADDING;
        skipParams.rightMargin = INNER_PADDING;
        TextView skipTxt = new TextView(context);
        skipTxt.setLayoutParams(skipParams);
        skipTxt.setTextColor(context.getResources().getColor(R.color.white_strong_alpha));
        // Padding only on the left and bottom widens the tap area away from the corner the link is
        // pinned to.
        skipTxt.setPadding(INNER_PADDING, 0, 0, INNER_PADDING);
        skipTxt.setOnClickListener(getSkipClickListener());
        SpannableString skip = new SpannableString("SKIP");
        skip.setSpan(new UnderlineSpan(), 0, skip.length(), 0);

        skipTxt.setText(skip);
        mainPan.addView(skipTxt);

        return mainPan;
    }

    private View.OnClickListener getSkipClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the guide is handled entirely by Util.startMainTabActivity with the
                // hosting activity.
                Util.startMainTabActivity(getActivity());
            }
        };
    }

    /**
     * Creates pageNum image views and adds them to the panel in order. Passing 0 yields an empty
     * array and adds nothing. Their images are left unset here.
     */
    private ImageView[] getIndicators(Context context, LinearLayout indicatorsPan, int pageNum) {
        ImageView[] indicators = new ImageView[pageNum];
        for(int i=0; i<pageNum; i++){
            indicators[i] = new ImageView(context);
            indicatorsPan.addView(indicators[i]);
        }

        return indicators;
    }

    private ViewPager.OnPageChangeListener getPagerListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the last of the three pages, and it switches the dots to the
                // indicator_gray_sel/indicator_gray_non drawables. Any other position uses the
                // strong pair. This check has to track the count returned by getCount.
                if(position != 2)
                    circleIndicator.changeIndicatorImg(R.drawable.indicator_gray_strong_sel, R.drawable.indicator_gray_strong_non, position);
                else
                    circleIndicator.changeIndicatorImg(R.drawable.indicator_gray_sel, R.drawable.indicator_gray_non, position);

                circleIndicator.onSwitched(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private class PagerAdapter extends FragmentStatePagerAdapter {

        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must stay in step with the switch in getItem and with the position-2 check in the
            // page listener.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // The initial GuideRequestFragment is what gets returned for any position the switch
            // does not list. With a count of 3, only positions 0 to 2 are requested.
            Fragment fragment = new GuideRequestFragment();
            switch (position) {
                case 0:
                    fragment = new GuideRequestFragment();
                    ((GuideRequestFragment) fragment).setSubmitClickListener(new GuideRequestFragment.SubmitClickListener() {
                        @Override
                        public void OnClick() {
                            // Advances to the second page through the pager field set in
                            // initViews.
                            pager.setCurrentItem(1);
                        }
                    });
                    break;
                case 1:
                    // follow social w. explanation
                    fragment = new SocialFollowFragment();
                    break;
                case 2:
                    // second language confirm
                    fragment = new SecondLanguageConfirmFragment();
                    break;
            }
            return fragment;
        }
    }
}
