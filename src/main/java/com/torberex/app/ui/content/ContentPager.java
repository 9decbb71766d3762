/*
 * Pages through one Content as a run of fragments: a curator page, one page per content cut, a
 * last page and a recommendation page. The parent ContentDetailView is told the current page when
 * a page is selected and, once per drag, when the page scrolls past 200 pixels; locked holds back
 * repeats until the pager is idle again. addAll swaps the content in the adapter and pushes it to
 * every fragment that is currently instantiated, found through the adapter's registry of live
 * fragments. The context must be a FragmentActivity, because the adapter uses its support fragment
 * manager.
 */
package com.torberex.app.ui.content;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.torberex.app.model.Content;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.ViewPagerCustomDuration;

public class ContentPager extends ViewPagerCustomDuration {
    private static final String TAG = ContentPager.class.getSimpleName();

    /**
     * Receives processBottomPan calls with the current page position.
     */
    private ContentDetailView detailView; // Parent view
    private ContentPagerAdapter adapter;

    /**
     * Handed to curator, cut and last fragments only when getItem creates them, so it must be set
     * before those pages are built.
     */
    private iContentDetailListener listnner;
    /**
     * True from the first drag past 200 pixels until the scroll state returns to idle.
     */
    private boolean locked = false;

    /**
     * Constructor
     * @param context
     */
    public ContentPager(Context context, ContentDetailView detailView) {
        super(context);

        this.detailView = detailView;
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        setPageMargin(UIUtil.getDpToPix(context, 10));

        setScrollDurationFactor(2);
        setOnPageChangeListener(getPageChangeListener());

        // The cast requires the context to be a FragmentActivity.
        adapter = new ContentPagerAdapter(((FragmentActivity)context).getSupportFragmentManager());
        this.setAdapter(adapter);
    }

    /**
     * Create new page change listener
     * @return
     */
    private ViewPager.SimpleOnPageChangeListener getPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                processBottomPan(position); // Bottom Pan Visibility
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if(state == ViewPager.SCROLL_STATE_IDLE) {
                    locked = false;
                }
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // E.g., a drag reaching 201 px calls processBottomPan once with the still-current
                // item; larger offsets in the same drag are ignored until idle.
                if(! locked && positionOffsetPixels > 200) {
                    locked = true;
                    processBottomPan(getCurrentItem()); // Bottom Pan Visibility
                }
            }

            /**
             * Bottom Pan Visibility
             * @param position
             */
            private void processBottomPan(int position) {
                detailView.processBottomPan(position); // Bottom Pan Visibility
            }
        };
    }

    public void setOnContentDetailListener(iContentDetailListener l){
        this.listnner = l;
    }

    /**
     * Get registered fragment
     * @param position
     * @return
     */
    public Fragment getFragment(int position){
        // Null for any position whose fragment is not instantiated at the moment.
        return adapter.getRegisteredFragment(position);
    }

    /**
     * Pager adapter
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Content item
         * - 주의: 반드시 1번 이상 레코드가 set 되어야 한다. (그래야 count 수 정당)
         */
        private Content contentItem = new Content(); // Default

        /**
         * Register fragments
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        /**
         * Constructor
         * @param fm
         */
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Count
         * @return
         */
        @Override
        public int getCount() {
            // Cut count plus 3: with 4 cuts there are 7 pages, 0 curator, 1 to 4 cuts, 5 last and
            // 6 recommend. With no cuts the pager is empty.
            if(contentItem.getContentCutItems() != null && contentItem.getContentCutItems().size() > 0) {
                return contentItem.getContentCutItems().size() + 3;
            } else {
                return 0;
            }
        }

        /**
         * Get fragment item of its position
         * @param position
         * @return
         */
        @Override
        public Fragment getItem(int position) {
            Fragment result;

            if(position == 0) { // 게시자 정보
                result = ContentCuratorFragment.newInstance(contentItem);
                ((ContentCuratorFragment)result).setOnContentDetailListenner(listnner);

            } else if(position == getCount() - 1) { // 추천
                result = ContentRecommendFragment.newInstance(contentItem);

            } else if(position == getCount() - 2) { // 마지막 페이지
                result = ContentLastFragment.newInstance(contentItem);
                ((ContentLastFragment)result).setOnContentDetailListener(listnner);

            } else { // 본문
                // Cut pages get the raw pager position, from 1 to the cut count.
                result = ContentCutFragment.newInstance(contentItem, position);
                ((ContentCutFragment)result).setOnContentDetailListenner(listnner);
            }
            return result;
        }

        /**
         * Register fragment items
         * @param container
         * @param position
         * @return
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records each fragment by position, including one the base class reuses from the
            // FragmentManager, so addAll can reach it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        /**
         * 게시물 아이템 삭제
         *
         * @param container
         * @param position
         * @param object
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Dropped before the base class detaches it, so getRegisteredFragment returns null for
            // that position.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Get registered fragment item
         * @param position
         * @return
         */
        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        /**
         * Set content item
         * @param contentItem
         */
        public void setContentItem(Content contentItem){
            this.contentItem = contentItem;
            // Updates the page count; FragmentPagerAdapter keeps existing fragments, which is why
            // addAll pushes the new item to them itself.
            notifyDataSetChanged();
        }

        /**
         * Get content item
         * @return
         */
        public Content getContentItem(){
            return contentItem;
        }
    }

    /**
     * Set content item to Adapter
     *
     * @param contentItem
     */
    public void addAll(Content contentItem){
        adapter.setContentItem(contentItem);

        if (adapter.getCount() > 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each live fragment must implement iViewUpdate, or this cast throws.
                iViewUpdate updateView = (iViewUpdate) adapter.getRegisteredFragment(i);
                if (updateView != null) {
                    updateView.updateViews(contentItem);
                }
            }
        }

    }

}
