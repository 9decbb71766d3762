/*
 * Shows a list of News banner images in an auto-scrolling ViewPager with dot indicators, looping
 * because the adapter reports three copies of the list. setNewsData sizes the view from the first
 * image, loads the adapter, rebuilds the dots and jumps to the start of the middle copy. The page
 * listener maps virtual pages back to list indexes and moves the dots; when scrolling stops on an
 * outer copy, it jumps silently to the same item in the middle copy. Tapping a banner opens
 * NewsDetailFragment through DataCache or hands the item to NewsHelper. Callers start auto scroll
 * with startScroll, and it stops on detach.
 */
package com.torberex.app.ui.discovery.news;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.model.News;
import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.DatabaseHelper;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AutoScrollViewPager;
import com.torberex.app.widgets.CircleFlowIndicator;
import com.torberex.app.widgets.ImageProgressView;

import java.util.ArrayList;

/**
 * News banner pager
 */
public class NewsHeaderView extends FrameLayout {
    private static final String TAG = NewsHeaderView.class.getSimpleName();

    private AutoScrollViewPager pager;
    private LinearLayout indicator;
    private ViewPagerAdapter adapter;
    private CircleFlowIndicator circleIndicator;
    private PagerDragListener pagerDragListener;

    public NewsHeaderView(Context context) {
        this(context, null);
    }

    public NewsHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_news_header, this);

        pager = (AutoScrollViewPager) findViewById(R.id.news_header_pager);
        indicator = (LinearLayout) findViewById(R.id.news_header_indicator);

        pager.setAutoScrollDurationFactor(5.0);
        pager.setBorderAnimation(false);
        // The listener's onPageSelected uses circleIndicator, which is assigned only in
        // setNewsData with a non-empty list.
        pager.setOnPageChangeListener(getPagerListener());

        adapter = new ViewPagerAdapter(context);
        pager.setAdapter(adapter);
    }

    public void setHeight(int height) {
        setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private ImageView[] getIndicators(Context context, LinearLayout indicatorsPan, int pageNum) {
        // Creates pageNum empty ImageViews, appends them to indicatorsPan and returns them for
        // CircleFlowIndicator to drive.
        ImageView[] indicators = new ImageView[pageNum];

        for (int i = 0; i < pageNum; i++) {
            indicators[i] = new ImageView(context);
            indicatorsPan.addView(indicators[i]);
        }
        return indicators;
    }

    private ViewPager.OnPageChangeListener getPagerListener() {
        return new ViewPager.OnPageChangeListener() {
            // The last selected virtual page, which the idle and settling states act on.
            private int mPostion = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPostion = position;
                // Maps the virtual page to a list index, then moves the dots and reports the end
                // of a drag. For example, with 4 items, page 6 is index 2.
                int pos = adapter.getPosition(position);
                circleIndicator.changeIndicatorImg(R.drawable.indicator_gray_sel, R.drawable.indicator_gray_non, pos);
                circleIndicator.onSwitched(pos);
                if (pagerDragListener != null) pagerDragListener.onDragEnd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager 무한 스크롤을 위한 기법
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // With n > 1 items the pager has 3n pages. Stopping in the first copy jumps
                    // forward n, and stopping in the last copy jumps back n, both without
                    // animation. With n = 4, page 2 becomes 6 and page 9 becomes 5, so there is
                    // always room to swipe both ways.
                    if (mPostion < adapter.getDataCount()) {
                        pager.setCurrentItem(mPostion + adapter.getDataCount(),
                                false);
                    } else if (mPostion >= adapter.getDataCount() * 2) {
                        pager.setCurrentItem(mPostion - adapter.getDataCount(),
                                false);
                    }

                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    // Passes the news id of the page held in mPostion to readNews.
                    DatabaseHelper.getInstance().readNews(adapter.getNewsId(mPostion));
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    if (pagerDragListener != null) pagerDragListener.onDragStart();
                }
            }
        };
    }

    public void readNews() {
        try {
            // Any exception, such as the modulo by zero in getPosition on an empty adapter, is
            // logged rather than thrown.
            DatabaseHelper.getInstance().readNews(adapter.getNewsId(pager.getCurrentItem()));
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public void setNewsData(final ArrayList<News> newsItems) {
        if (newsItems.size() > 0) {

            ImageItem imageItem = newsItems.get(0).getImageItem();
            // The height keeps the first image's aspect ratio at full screen width. For example, a
            // width of 1080 with a 1000×500 image gives 1080 * 500 / 1000 = 540 px, and every
            // banner shares that height. An empty list leaves the view unchanged.
            setHeight(UIUtil.getScreenWidth(getContext()) * imageItem.getHeight() / imageItem.getWidth());

            adapter.setData(newsItems);
            indicator.removeAllViews();

            final int INNER_PADDING = getContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

            // The dots are rebuilt for each data set, one per news item, after the old ones are
            // removed above.
            circleIndicator = new CircleFlowIndicator(getContext(),
                    getIndicators(getContext(), indicator, adapter.getDataCount()),
                    R.drawable.indicator_gray_sel, R.drawable.indicator_gray_non,
                    UIUtil.getDpToPix(getContext(), 7),
                    INNER_PADDING/2);
            // Starts at page n, the first item of the middle copy, so swiping left works straight
            // away.
            pager.setCurrentItem(adapter.getDataCount(), false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    public void startScroll() {
        // Auto scroll starts only when the pager has more than one child view attached, so a
        // single banner stays still.
        if (pager != null && pager.getChildCount() > 1) {
            pager.startAutoScroll(3000);
        }
    }

    public void stopScroll() {
        if (pager != null) {
            pager.stopAutoScroll();
        }
    }

    public void setPagerDragListener(PagerDragListener pagerDragListener) {
        this.pagerDragListener = pagerDragListener;
    }

    public interface PagerDragListener {
        void onDragStart();

        void onDragEnd();
    }

    /**
     * Each page is a new ImageProgressView. setData keeps the passed list itself, and
     * getItemPosition returns POSITION_NONE, which makes the pager destroy and rebuild every page
     * on each data change.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private ArrayList<News> newsItems;
        private Context context;


        public ViewPagerAdapter(Context c) {
            context = c;
            newsItems = new ArrayList<News>();
        }

        public void addAll(ArrayList<News> newsItems) {
            this.newsItems.addAll(newsItems);
            notifyDataSetChanged();
        }

        public void setData(ArrayList<News> newsItems) {
            this.newsItems = newsItems;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // A single item or an empty list is shown as is, with no looping copies.
            return newsItems.size() > 1 ? newsItems.size() * 3 : newsItems.size();
        }

        public int getDataCount() {
            return newsItems.size();
        }

        private int getPosition(int pos) {
            return pos % newsItems.size();
        }

        @Override
        public Object instantiateItem(View pager, int pos) {
            // Virtual page pos maps to list index pos modulo the list size, so each copy reuses
            // the same items.
            final int position = getPosition(pos);
            final ImageProgressView imageProgressView = new ImageProgressView(context);

            imageProgressView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageProgressView.loadImage(newsItems.get(position).getMediaItem(), false, false);
            imageProgressView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items that use a detail view and have detail images are put in DataCache,
                    // where NewsDetailFragment.onCreate picks them up. All other items go to
                    // NewsHelper along with the tapped view.
                    if (newsItems.get(position).isUseDetail() && newsItems.get(position).getDetailImages().size() > 0) {
                        DataCache.getInstance().put(newsItems
                                .get(position));
                        NaviUtil.addFragment(context, (Fragment) new NewsDetailFragment());
                        Util.setGoogleTrackerEvent("News", "Click", "News_Banner");
                    } else {
                        NewsHelper.getInstance().openDetail(getContext(),
                                newsItems.get(position), imageProgressView);
                        Util.setGoogleTrackerEvent("News", "Click", "Banner_Target");
                    }
                }
            });
            ((ViewPager) pager).addView(imageProgressView, 0);
            return imageProgressView;
        }

        public long getNewsId(int position) {
            return newsItems.get(getPosition(position)).getNewsId();
        }

        public ArrayList<Long> getNewsIds() {
            ArrayList<Long> newsIds = new ArrayList<Long>();
            for (int i = 0; i < newsItems.size(); i++) {
                newsIds.add(newsItems.get(i).getNewsId());
            }
            return newsIds;
        }

        @Override
        public void destroyItem(View pager, int position, Object view) {
            ((ViewPager) pager).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View pager, Object obj) {
            return pager == obj;
        }


    }



}
