/*
 * Shows a group's polls as a horizontally paged strip of PollView cards, with left and right arrow
 * images marking whether more pages lie on either side. The inner adapter builds a new PollView
 * for each page the pager asks for and removes it when the pager drops that page. The pager's
 * page-change listener calls setArrow with the newly selected index, and the constructor calls it
 * once for the starting page. updateViews swaps the adapter's list for the new group's poll list.
 */
package com.torberex.app.ui.discovery.poll;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torberex.app.R;
import com.torberex.app.adapter.AbsPagerAdapter;
import com.torberex.app.model.Poll;
import com.torberex.app.model.PollGroup;
import com.torberex.app.ui.common.CustomViewPager;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;

public class PollPagerView extends FrameLayout implements iViewUpdate<PollGroup> {
    private static final String TAG = PollPagerView.class.getSimpleName();

    private ViewPagerAdapter adapter;
    private CustomViewPager pager;
    private ImageView leftArrow, rightArrow;

    public PollPagerView(Context context, PollGroup pollGroupItem) {
        super(context);

        int INNER_PADDING = context.getResources().getDimensionPixelOffset(R.dimen.standard_padding);
        adapter = new ViewPagerAdapter(context, pollGroupItem.getPollItems());

        // These are the layout params a list view gives its rows. The minimum height is three
        // quarters of the screen width, e.g. 810 px on a 1080 px wide screen.
        setLayoutParams(new AbsListView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setMinimumHeight(UIUtil.getScreenWidth(context) * 3 / 4);

        pager = new CustomViewPager(context);
        pager.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setPageMargin(INNER_PADDING);
        // Keeps up to three pages on each side of the current one alive, so nearby cards are not
        // rebuilt by instantiateItem on every swipe.
        pager.setOffscreenPageLimit(3);
        pager.setClipToPadding(false);
        pager.setAdapter(adapter);
        addView(pager);

        int arrowSize = context.getResources().getDimensionPixelSize(R.dimen.profile_micro);

        FrameLayout.LayoutParams leftParam = new FrameLayout.LayoutParams(arrowSize, arrowSize);
        leftParam.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // FrameLayout adds the top margin to the centred position, so both arrows sit four
        // paddings below the vertical middle, e.g. 64 px lower if the padding were 16 px.
        leftParam.topMargin = INNER_PADDING * 4;
        leftArrow = makeArrowImg(context);
        leftArrow.setLayoutParams(leftParam);
        leftArrow.setImageResource(R.drawable.ic_leftarrow_white);
        leftArrow.setBackgroundResource(R.drawable.circle_low_black_right);
        addView(leftArrow);

        FrameLayout.LayoutParams rightParam = new FrameLayout.LayoutParams(arrowSize, arrowSize);
        rightParam.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightParam.topMargin = INNER_PADDING * 4;
        rightArrow = makeArrowImg(context);
        rightArrow.setLayoutParams(rightParam);
        rightArrow.setImageResource(R.drawable.ic_rightarrow_white);
        rightArrow.setBackgroundResource(R.drawable.circle_low_black_left);
        addView(rightArrow);

        // Runs before the listener is attached so the arrows match the first page, which is index
        // 0 on a freshly built pager.
        setArrow(pager.getCurrentItem());

        pager.setOnPageChangeListener(getPagerListener());
    }

    private ImageView makeArrowImg(Context context) {
        final int INNER_HALF_PADDING = context.getResources().getDimensionPixelOffset(R.dimen.standard_half_padding);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING);
        return imageView;
    }

    private ViewPager.OnPageChangeListener getPagerListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setArrow(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * Hides the arrow on any side with no further page. With three polls, index 0 shows only the
     * right arrow, 1 shows both and 2 shows only the left. With one poll or none, index 0 takes
     * the first branch and both arrows are hidden.
     */
    private void setArrow(int pos) {
        if (pos <= 0) {
            leftArrow.setVisibility(View.GONE);
            if (adapter.getCount() > 1) {
                rightArrow.setVisibility(View.VISIBLE);
            } else {
                rightArrow.setVisibility(View.GONE);
            }
        } else if (pos == adapter.getCount()-1) {
            rightArrow.setVisibility(View.GONE);
            leftArrow.setVisibility(View.GONE);
            if (adapter.getCount() > 1) {
                leftArrow.setVisibility(View.VISIBLE);
            } else {
                leftArrow.setVisibility(View.GONE);
            }
        } else {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateViews(final PollGroup model) {
        // A null group is ignored; otherwise the adapter takes the new list and notifies the pager
        // so it re-reads the count and pages.
        if (model != null) adapter.setData(model.getPollItems());
    }

    @Override
    public void reqUpdateModel() {

    }

    /** Poll 개별뷰 어댑터 */
    private class ViewPagerAdapter extends AbsPagerAdapter {
        private Context context;
        /**
         * Holds the caller's list object itself, not a copy, so addAll appends into the list that
         * came from the PollGroup.
         */
        private ArrayList<Poll> pollItems;

        public ViewPagerAdapter(Context c, ArrayList<Poll> pollItems) {
            context = c;
            this.pollItems = pollItems;
        }

        public void addAll(ArrayList<Poll> pollItems) {
            this.pollItems.addAll(pollItems);
            notifyDataSetChanged();
        }

        /**
         * Swaps in a different list rather than merging it, then has the pager re-read getCount
         * and its pages.
         */
        public void setData(ArrayList<Poll> pollItems) {
            this.pollItems = pollItems;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pollItems.size();
        }

        /**
         * Builds a fresh PollView for the requested index and fills it at once. The view itself is
         * returned as the page key, and destroyItem later removes that same view.
         */
        @Override
        public Object instantiateItem(View pager, int pos) {
            int position = pos;
            PollView pollView = new PollView(context);
            pollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pollView.updateViews(pollItems.get(position));
            ((ViewPager) pager).addView(pollView, 0);
            return pollView;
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

    /**
     * Hands out the pager itself, so replacing its page-change listener from outside would stop
     * setArrow being called on page changes.
     */
    public ViewPager getPager() {
        return pager;
    }
}
