/*
 * Shows a swipeable welcome guide over the intro activity and removes itself when the user is
 * done. A ViewPager holds three image pages plus a blank last page; a dot indicator tracks the
 * image pages, and a SKIP link sits in the top-right corner. Every exit (skip, the start button on
 * the third page, swiping onto the blank page, or low memory) stores true under "show_china_guide"
 * in the login preferences, then calls closeSplashGuide. That call fades this fragment out of the
 * activity's fragment manager. Each exit also sends a tracker event whose label names how the
 * guide ended.
 */
package com.torberex.app.ui.guide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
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

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.main.IntroActivity;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CircleFlowIndicator;

public class SplashGuideFragment extends AbsGuideFragment {

    private static final String TAG = SplashGuideFragment.class.getSimpleName();

    /**
     * Set only in initViews; read by the page listener and getCurrentPage, so both need
     * onCreateView to have run.
     */
    private ViewPager pager;
    /**
     * Its click listener is replaced per page so that the tracker label carries the page the user
     * skipped from.
     */
    private TextView skipTxt;

    private CircleFlowIndicator circleIndicator;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initViews(getActivity().getApplicationContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Under memory pressure, the guide is marked as seen and closed rather than kept on
        // screen.
        Util.setGoogleTrackerEvent("Guide", "Exception", "Welcome_Low_Memory");

        TorberexApplication.loginPref.edit().putBoolean("show_china_guide", true).commit();
        closeSplashGuide();
    }
	
	@SuppressWarnings("deprecation")
	private FrameLayout initViews (Context context) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.btn_icon_size);

        /*Main Layout*/
        FrameLayout mainPan = new FrameLayout(context);
        mainPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        /*Init Adapter*/
        pager = new ViewPager(context);
        pager.setId(R.id.pager);
        pager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        pager.setAdapter(new ViewPagerAdapter(getActivity()));
        pager.setOnPageChangeListener(getPagerListener());
        // The limit equals the page count of four, so every page stays built once created and none
        // is destroyed while swiping.
        pager.setOffscreenPageLimit(pager.getAdapter().getCount());
        mainPan.addView(pager);

        /*Indicator Layout*/
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        indicatorParams.bottomMargin = INNER_PADDING;

        // Holds one dot per image page: 4 pages minus the blank one gives 3. The dots are added to
        // this row and handed to the indicator with its selected and unselected drawables.
        LinearLayout indicator = new LinearLayout(context);
        indicator.setLayoutParams(indicatorParams);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setPadding(0, 0, 0, INNER_PADDING/4);
        indicator.setGravity(Gravity.CENTER);

        /*Indicator Handling*/
		circleIndicator = new CircleFlowIndicator(context
                , getIndicators(context, indicator, pager.getAdapter().getCount()-1)
                , R.drawable.indicator_gray_strong_sel
                , R.drawable.indicator_gray_strong_non
                , INNER_PADDING/2
                , INNER_PADDING/2);

        mainPan.addView(indicator);

        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        skipParams.gravity = Gravity.TOP|Gravity.RIGHT;
        skipParams.topMargin = INNER_PADDING;
        skipParams.rightMargin = INNER_PADDING;

        skipTxt = new TextView(context);
        skipTxt.setLayoutParams(skipParams);

        skipTxt.setTextColor(context.getResources().getColor(R.color.white_strong_alpha));
        skipTxt.setPadding(INNER_PADDING, 0, 0, INNER_PADDING);
        // Starts with the page-0 listener; onPageSelected replaces it as pages change.
        skipTxt.setOnClickListener(getSkipClickListener(0));

        // The label is fixed text, underlined over its full length.
        SpannableString skip = new SpannableString("SKIP");
        skip.setSpan(new UnderlineSpan(), 0, skip.length(), 0);

        skipTxt.setText(skip);

        mainPan.addView(skipTxt);

		return mainPan;
	}

    public void closeSplashGuide() {

        // Does nothing once the fragment is detached.
        if (getActivity() != null) {

            // Assumes the host is an IntroActivity. commitAllowingStateLoss lets the removal go
            // through even after the activity has saved its state, though the removal is then not
            // part of that saved state.
            FragmentTransaction fragmentTransaction = ((IntroActivity) getActivity()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
            fragmentTransaction.remove(this);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    //Listener Setter
    private View.OnClickListener getSkipClickListener(final int position) {
        // The page index is captured so the event reads, for example, Welcome_Skip_1 when skipped
        // from the second page.
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    Util.setGoogleTrackerEvent("Guide", "Click", "Welcome_Skip_" + position);

                    TorberexApplication.loginPref.edit().putBoolean("show_china_guide", true).commit();
                    closeSplashGuide();
                }
            }
        };
    }

    /**
     * Creates pageNum blank ImageViews and adds each to the given row in order; their images are
     * left for the indicator to set.
     */
    private ImageView[] getIndicators(Context context, LinearLayout indicatorsPan, int pageNum) {
        ImageView[] indicators = new ImageView[pageNum];

        for(int i = 0; i < pageNum; i++) {
            indicators[i] = new ImageView(context);
            indicatorsPan.addView(indicators[i]);
        }

        return indicators;
    }

    private ViewPager.OnPageChangeListener getPagerListener() {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {

                // Only image pages, indices 0 to 2, move the dot; the blank page at index 3 leaves
                // it where it was.
                if(position < pager.getAdapter().getCount()-1) {
                    circleIndicator.changeIndicatorImg(R.drawable.indicator_gray_strong_sel, R.drawable.indicator_gray_strong_non, position);
                    circleIndicator.onSwitched(position);
                }

                // SKIP shows on the first two pages. On the third, that page's own start button
                // takes over, so the link is hidden and its listener cleared.
                if(position < 2) {
                    skipTxt.setVisibility(View.VISIBLE);
                    skipTxt.setOnClickListener(getSkipClickListener(position));
                } else {
                    skipTxt.setVisibility(View.INVISIBLE);
                    skipTxt.setOnClickListener(null);
                }

                if (getActivity() != null) {
                    // Landing on the blank last page counts as finishing the guide, the same as
                    // pressing start.
                    if(position >= pager.getAdapter().getCount() - 1) {

                        Util.setGoogleTrackerEvent("Guide", "Swipe", "Welcome_Start");

                        TorberexApplication.loginPref.edit().putBoolean("show_china_guide", true).commit();
                        closeSplashGuide();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        };
    }

    /**
     * Ranges from 0 to 3, where 3 is the blank closing page.
     */
    public int getCurrentPage() {
        return pager.getCurrentItem();
    }

	private class ViewPagerAdapter extends PagerAdapter{

        /**
         * Three backgrounds, paired by index with the three texts in desc; getCount adds one for
         * the blank closing page.
         */
        private int[] backRes = {
                R.drawable.guide01,
                R.drawable.guide02,
                R.drawable.guide03
        };

        private String[] desc = {
                "看不懂？ 拍个照",
                "全球翻译家\n帮你读懂一切",
                "快成为翻译家赚金币\n可随时提现或兑换商品"
        };

		private Context context;
        private LayoutInflater mInflater;

        public ViewPagerAdapter(Context c) {
        	context = c;
            mInflater = LayoutInflater.from(c);
        }
		
		@Override
		public int getCount() {
			// 3 images + 1 blank page = 4 pages.
			return backRes.length+1;
		}
		
		@Override
		public Object instantiateItem(View container, final int position) {
			View v = new View(context);

            // Pages 0 to 2 are inflated from the guide layout; the last page keeps the empty View,
            // so nothing shows while the guide closes.
            if(position < getCount()-1) {
                v = mInflater.inflate(R.layout.view_guide, null);

                ImageView backImg = (ImageView) v.findViewById(R.id.guide_back_img);
                TextView descTxt = (TextView) v.findViewById(R.id.guide_desc_txt);
                final TextView goLoginBtn = (TextView) v.findViewById(R.id.guide_go_login_btn);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes each background at half width and half height, a quarter of the pixels,
                // to save memory.
                options.inSampleSize = 2;
                backImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), backRes[position], options));

                descTxt.setText(desc[position]);

                // Only the third image page shows the start button, the same page on which SKIP is
                // hidden.
                if(position == 2) {
                    goLoginBtn.setVisibility(View.VISIBLE);
                    goLoginBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            if (getActivity() != null) {
                                Util.setGoogleTrackerEvent("Guide", "Click", "Welcome_Start");

                                TorberexApplication.loginPref.edit().putBoolean("show_china_guide", true).commit();
                                closeSplashGuide();
                            }
                        }
                    });
                } else {
                    goLoginBtn.setVisibility(View.INVISIBLE);
                }
            }

			((ViewPager) container).addView(v, 0);
		
			// The view is added at child index 0 and returned as the page key; isViewFromObject
			// matches it by identity, and destroyItem removes it.
			return v;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
