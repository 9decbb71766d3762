/*
 * Shows the blocks of a long received request as swipeable detail pages, with a previous/next bar
 * under them. The constructor builds the pager, seeds its adapter, adds the button bar and then
 * fetches the long request. The success callback swaps in the request's block list and jumps to
 * the block the receive item links to. The field totalCount is shared: the adapter rewrites it
 * whenever its list changes or its count is read, and setbottomController reads it to label and
 * enable the buttons.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.TrLongRequest;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.common.TrObManager;
import com.torberex.app.ui.common.TrObserver;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.common.iNavigation;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.util.ViewPagerCustomDuration;

import java.util.ArrayList;

import org.json.JSONObject;

public class LongReceiveDetailPager extends LinearLayout implements iActionBar, iNavigation, TrObserver {
    private static final String TAG = LongReceiveDetailPager.class.getSimpleName();

    private NaviController navigation;
    private AbsTrDetailView.OPEN_TYPE openType;
    private ViewPagerCustomDuration pager;
    private TrLongRequest trLongRequest;
    private LongTrDetailPagerAdapter adapter;
    private Button preBtn;
    private Button nextBtn;
    /**
     * Page count copied from the adapter. The adapter's constructors, getCount and setters write
     * it, and setbottomController reads it.
     */
    private int totalCount = 0;
    private TrObManager obManager;
    private TrReceive receiveItem;

    public LongReceiveDetailPager(Context context, final NaviController navigation, TrObManager obManager, final TrReceive receiveItem, AbsTrDetailView.OPEN_TYPE openType) {
        super(context);
        this.navigation = navigation;
        // A missing manager is replaced with a fresh one, so pop and instantiateItem never read a
        // null manager from this field.
        this.obManager = obManager == null ? new TrObManager() : obManager;
        this.receiveItem = receiveItem;
        this.openType = openType;
        // -1 is MATCH_PARENT in both directions.
        setLayoutParams(new AbsListView.LayoutParams(-1, -1));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);

        pager = new ViewPagerCustomDuration(context);
        // Full height with weight 1 lets the pager take all the height left above the button bar,
        // which is added later.
        pager.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
        pager.setBackgroundColor(0xffffffff);
        pager.setOffscreenPageLimit(0);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
                // i is the index of the leftmost page currently shown, so the buttons relabel
                // while a swipe is still moving, not only once it settles.
                setbottomController(i);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With a request state present, the receive item itself is shown as a single page until
        // the network result arrives; otherwise the pager starts empty.
        if(receiveItem.getReqState() != null) {
            adapter = new LongTrDetailPagerAdapter(receiveItem);
        } else {
            adapter = new LongTrDetailPagerAdapter();
        }
        pager.setAdapter(adapter);
        addView(pager);
        // This must follow adapter creation, because initPagerControllBtn calls
        // setbottomController, which reads the totalCount the adapter constructor has just set.
        initPagerControllBtn();

        reqLongTrItems();
    }

    /**
     * Loads the full long request by the link's long-request id and replaces the pager's pages
     * with its blocks. Network errors are only logged, which leaves whatever page the constructor
     * seeded.
     */
    private void reqLongTrItems() {
        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    trLongRequest = new TrLongRequest();
                    trLongRequest.setModel(jsonObj, TrLongRequest.REQUEST_TYPE.RECEIVED);
                    adapter.setItems(trLongRequest.getBlockItems());
                    // Passing false jumps straight to the linked block without animating through
                    // the earlier pages.
                    pager.setCurrentItem(receiveItem.getTrRequestLink().getBlockIndex(), false);
                    // Refreshes the bar with the new totalCount that setItems has just written.
                    setbottomController(pager.getCurrentItem());
                } catch (Exception e) {
                    // Any parsing or model error, including one from setModel, ends here as a
                    // toast, and the seeded pages stay.
                    Util.showErrorToast(getContext(), e.getMessage(),false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TorberexException torberexException = new TorberexException(error);
                torberexException.printError(TAG);
            }
        };

        // Exceptions thrown while building or queuing the request, such as from reading the link,
        // are only printed.
        try {
            RequestController.getLongTrItem(getContext(), successListener, errorListener, receiveItem.getTrRequestLink().getLongReqId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPagerControllBtn() {
        LinearLayout bottomPan = UIUtil.makeLinearLayout(getContext(), LinearLayout.HORIZONTAL);
        bottomPan.setBackgroundResource(R.drawable.torberex_view_white);

        preBtn = initButton();
        bottomPan.addView(preBtn);

        nextBtn = initButton();
        bottomPan.addView(nextBtn);

        addView(bottomPan);

        setbottomController(0);
    }

    /**
     * Labels and enables both buttons for a zero-based position against totalCount. Previous shows
     * the 1-based number of the page before and next the 1-based number of the page after: at
     * position 2 of 5 they read previous(2/5) and next(4/5). On the first page previous is
     * disabled, and on the last page next is disabled, each drawn in a lighter colour and with a
     * different arrow.
     */
    private void setbottomController(int position) {
        if(position == 0) {
            preBtn.setText("\u25c1 " + AppGlobalContainer.getLangSet("previous"));
            preBtn.setEnabled(false);
            preBtn.setTextColor(getResources().getColor(R.color.black_level4));
        } else {
            preBtn.setTextColor(getResources().getColor(R.color.black_level3));
            preBtn.setText("\u25c0 " + AppGlobalContainer.getLangSet("previous") + "(" + position + "/" + totalCount + ")");
            preBtn.setEnabled(true);
            // The listener captures this call's position, so it is replaced on every call to keep
            // its target one page back.
            preBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position - 1);
                }
            });
        }

        if(position == totalCount-1) {
            nextBtn.setText(AppGlobalContainer.getLangSet("next") + " \u25b7");
            nextBtn.setEnabled(false);
            nextBtn.setTextColor(getResources().getColor(R.color.black_level4));
        } else {
            nextBtn.setTextColor(getResources().getColor(R.color.black_level3));
            nextBtn.setText(AppGlobalContainer.getLangSet("next") + "(" + (position+2) + "/" + totalCount + ") \u25b6");
            nextBtn.setEnabled(true);
            nextBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position + 1);
                }
            });
        }

    }

    private Button initButton() {
        // Full width with weight 1 makes the two buttons split the bar equally.
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(-1, -2, 1);

        Button btn = new Button(getContext());
        btn.setLayoutParams(bottomParams);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        btn.setBackgroundColor(0x00000000);
        UIUtil.setPressBackgroundColor(btn, getResources().getColor(R.color.transparent), getResources().getColor(R.color.transparent_pressed));
        return btn;
    }

    /**
     * Builds a new ReceiveDetailView for every page it instantiates and reports every page as
     * changed, so a new item list rebuilds all pages on screen.
     */
    private class LongTrDetailPagerAdapter extends PagerAdapter {

        private ArrayList<AbsTrRequest> items = new ArrayList<AbsTrRequest>();
        /**
         * False for the seeded constructors and true once items come from a setter; it is passed
         * to each ReceiveDetailView.
         */
        private boolean isRequest = false;

        public LongTrDetailPagerAdapter() {
            isRequest = false;
            totalCount = items.size();
        }

        public LongTrDetailPagerAdapter(AbsTrRequest item) {
            isRequest = false;
            items.add(item);
            totalCount = items.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {

            // Only the block that was opened gets the observer manager
            TrObManager obManager = null;
            if(receiveItem.getTrRequestLink().getBlockIndex() == position) {
                obManager = LongReceiveDetailPager.this.obManager;
            }

            AbsTrDetailView detailView = new ReceiveDetailView(getContext(), navigation, obManager, items.get(position), openType, isRequest);
            // Shows the 1-based page number out of the total; for example, position 2 of 5 shows
            // 3/5.
            detailView.requesterInfoView.setLongText((position+1) + "/" + getCount());
            ((ViewPager) container).addView(detailView);
            return detailView;
        }

        @Override
        public void destroyItem(View view, int i, Object object) {
            ((ViewPager)view).removeView((View)object);
        }

        @Override
        public int getCount() {
            // Each count query rewrites the shared totalCount, which keeps it in step with the
            // list.
            totalCount = items.size();
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every instantiated
            // page instead of keeping stale views.
            return POSITION_NONE;
        }

        public void setItem(TrRequest item) {
            isRequest = true;
            items.add(item);
            totalCount = items.size();
            notifyDataSetChanged();
        }

        public void setItems(ArrayList<AbsTrRequest> items) {
            isRequest = true;
            // The passed list itself becomes the backing list, so later changes made to it show up
            // on the next count.
            this.items = items;
            totalCount = items.size();
            notifyDataSetChanged();
        }

        public void addAll(ArrayList<AbsTrRequest> items) {
            isRequest = true;
            // Appends to the current list instead of replacing it.
            this.items.addAll(items);
            totalCount = items.size();
            notifyDataSetChanged();
        }

    };


    @Override
    public void update(boolean isModelUpdate) {

    }

    @Override
    public int getResCount() {
        return receiveItem.getResCount();
    }

    @Override
    public void pop() {
        // Removes this view from the manager, which may be the one created in the constructor.
        obManager.removeObserver(this);
    }

    @Override
    public String getPageName() {
        return AppGlobalContainer.getLangSet("translate");
    }
}
