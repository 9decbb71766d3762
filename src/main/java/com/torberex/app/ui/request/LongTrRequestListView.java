/*
 * Shows the blocks of a long request the user sent as a list under three tabs, with a header
 * holding the request's title and posting time. Construction builds the tab row and the list. Then
 * reqUpdateModel fetches the long request, appends its blocks to the list adapter, adds the header
 * through updateViews and scrolls to the block the item links to. Tab clicks move the enabled
 * state between the tabs and tell the adapter which type to show. As an observer, update only
 * redraws the current rows.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.adapter.LongTrRequestListAdapter;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.TrLongRequest;
import com.torberex.app.ui.common.TrObManager;
import com.torberex.app.ui.common.TrObserver;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.common.iNavigation;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomLoading;

import org.json.JSONObject;

public class LongTrRequestListView extends LinearLayout implements iActionBar, iNavigation, TrObserver, iViewUpdate {

    private static final String TAG = "LongTrRequestListView";
    private Context context;

    private NaviController navigation;
    private ListView mainList;
    private TabView listTab, originTab, trTab;
    private LongTrRequestListAdapter adapter;
    private AbsTrRequest trItem;
    private AbsTrDetailView.OPEN_TYPE openType;
    private TrObManager obManager;
    /**
     * Field initializers run after the LinearLayout super constructor, so getResources already has
     * a context here.
     */
    private int OUTER_MARGIN = (int) getResources().getDimension(R.dimen.card_outer_margin);
    private TextView titleTv, postTimeTv;
    private CustomLoading loading;

    /**
     * Builds the views only and fetches nothing. navigation, obManager, openType and trItem stay
     * null, and the adapter receives those nulls.
     */
    public LongTrRequestListView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LongTrRequestListView(Context context, TrObManager obManager, AbsTrRequest trItem, AbsTrDetailView.OPEN_TYPE openType, NaviController navigation) {
        super(context);
        this.context = context;
        // A null manager is replaced with a fresh one, so the adapter and pop get a real manager
        // from this constructor.
        this.obManager = obManager == null ? new TrObManager() : obManager;
        this.trItem = trItem;
        this.openType = openType;
        this.navigation = navigation;

        // The fields must be set first because initListView hands navigation, obManager and
        // openType to the adapter. The fetch comes last since its callbacks use the list and
        // loading views.
        initViews();
        reqUpdateModel();
    }

    private void initViews() {
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        setBackgroundResource(R.color.tab_bg);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(OUTER_MARGIN, OUTER_MARGIN, OUTER_MARGIN, 0);

        setClickable(false);
        setOnClickListener(null);

        initTopTabView();
        initListView();
    }

    private void initTopTabView() {
        LinearLayout topPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        topPan.setBackgroundColor(getResources().getColor(R.color.tab_bg));

        // All three tabs are built enabled, then the original and translation tabs are disabled,
        // so the list tab starts as the selected one.
        listTab = new TabView(context, TrRequestType.TAB.LIST.getCode(), TrRequestType.FILTER.LONG.getCode());
        listTab.setVisibilityDownImg(View.GONE);
        listTab.enableTab(TrRequestType.FILTER.ALL.getCode());
        listTab.setOnClickListener(getTabOnClickListener(TrRequestType.TAB.LIST));
        topPan.addView(listTab);

        originTab = new TabView(context, TrRequestType.TAB.ORIGINAL.getCode(), TrRequestType.FILTER.LONG.getCode());
        originTab.setVisibilityDownImg(View.GONE);
        originTab.enableTab(TrRequestType.FILTER.ALL.getCode());
        originTab.setOnClickListener(getTabOnClickListener(TrRequestType.TAB.ORIGINAL));
        originTab.disableTab();
        topPan.addView(originTab);

        trTab = new TabView(context, TrRequestType.TAB.TRANSLATION.getCode(), TrRequestType.FILTER.LONG.getCode());
        trTab.setVisibilityDownImg(View.GONE);
        trTab.enableTab(TrRequestType.FILTER.ALL.getCode());
        trTab.setOnClickListener(getTabOnClickListener(TrRequestType.TAB.TRANSLATION));
        trTab.disableTab();
        topPan.addView(trTab);

        addView(topPan);
    }

    private void initListView() {
        mainList = new ListView(context);
        mainList.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        mainList.setCacheColorHint(getResources().getColor(R.color.transparent));
        mainList.setDivider(null);
        mainList.setDividerHeight(0);
        mainList.setSelector(new PaintDrawable(getResources().getColor(R.color.transparent)));

        LinearLayout footView = new LinearLayout(context);
        footView.setLayoutParams(new ListView.LayoutParams(-1, -2));
        footView.setOrientation(LinearLayout.VERTICAL);
        footView.setGravity(Gravity.CENTER_HORIZONTAL);

        loading = new CustomLoading(context);
        loading.setLayoutParams(new ListView.LayoutParams(UIUtil.getDpToPix(context, 40.0), UIUtil.getDpToPix(context, 40.0)));
        footView.addView(loading);

        LinearLayout emptyView = new LinearLayout(context);
        emptyView.setLayoutParams(new ListView.LayoutParams(-1, OUTER_MARGIN));
        footView.addView(emptyView);

        // The footer is attached before setAdapter, which older ListView versions require. It
        // holds the loading spinner and a bottom spacer one outer margin high.
        mainList.addFooterView(footView);

        adapter = new LongTrRequestListAdapter(context, TrRequestType.TAB.LIST, navigation, obManager, openType);
        mainList.setAdapter(adapter);

        addView(mainList);
    }

    /**
     * Builds the header and, as a side effect, assigns titleTv and postTimeTv, which updateViews
     * then writes. updateViews calls it only while the list has no header, so those fields keep
     * pointing at the views actually shown.
     */
    private View getHeader() {
        LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new ListView.LayoutParams(-1, -2));
        container.setOrientation(LinearLayout.VERTICAL);

        LinearLayout emptyView = new LinearLayout(context);
        emptyView.setLayoutParams(new ListView.LayoutParams(-1, OUTER_MARGIN));
        container.addView(emptyView);

        LinearLayout mainContainer = new LinearLayout(context);
        mainContainer.setLayoutParams(new ListView.LayoutParams(-1, -2));
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        mainContainer.setPadding(OUTER_MARGIN, OUTER_MARGIN, OUTER_MARGIN, OUTER_MARGIN);
        mainContainer.setBackgroundResource(R.drawable.torberex_view_white_top);

        titleTv = new TextView(context);
        titleTv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        titleTv.setTextColor(getResources().getColor(R.color.black_level2));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
        titleTv.setTypeface(titleTv.getTypeface(), Typeface.BOLD);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setSingleLine(true);
        mainContainer.addView(titleTv);

        postTimeTv = new TextView(context);
        postTimeTv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        postTimeTv.setTextColor(getResources().getColor(R.color.black_level4));
        postTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_micro));
        mainContainer.addView(postTimeTv);

        container.addView(mainContainer);

        return container;
    }

    private View.OnClickListener getTabOnClickListener(final TrRequestType.TAB tabType) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one tab ends up enabled. The adapter is switched afterwards whatever tab
                // was selected before, including when the click is on the tab already selected.
                if (tabType == TrRequestType.TAB.LIST) {
                    listTab.enableTab(TrRequestType.FILTER.ALL.getCode());
                    originTab.disableTab();
                    trTab.disableTab();
                } else if (tabType == TrRequestType.TAB.ORIGINAL) {
                    listTab.disableTab();
                    originTab.enableTab(TrRequestType.FILTER.ALL.getCode());
                    trTab.disableTab();
                } else if (tabType == TrRequestType.TAB.TRANSLATION) {
                    listTab.disableTab();
                    originTab.disableTab();
                    trTab.enableTab(TrRequestType.FILTER.ALL.getCode());
                }

                adapter.changeType(tabType);
            }
        };
    }

    @Override
    public void update(boolean isModelUpdate) {
        // isModelUpdate is ignored and nothing is fetched again; rows are redrawn from the
        // adapter's current data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getResCount() {
        return trItem.getResCount();
    }

    @Override
    public void pop() {
        obManager.removeObserver(this);
    }

    @Override
    public String getPageName() {
        return AppGlobalContainer.getLangSet("request");
    }

    /**
     * Adds the header on the first call only, then fills in the title and the localized creation
     * date. The cast throws ClassCastException for any model other than a TrLongRequest.
     */
    @Override
    public void updateViews(Object model) {
        if (mainList.getHeaderViewsCount() < 1) {
            mainList.addHeaderView(getHeader());
        }

        TrLongRequest trLongRequest = (TrLongRequest) model;
        titleTv.setText(trLongRequest.getLinkItem().getTitle());
        postTimeTv.setText(Util.getLocalizedDateFormat(trLongRequest.getCreateDate()));

        // Asks for a new layout pass, since the header and its text may have changed size.
        requestLayout();
    }

    @Override
    public void reqUpdateModel() {
        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both listeners hide the spinner first, so it goes away on success, on parse
                // failure and on network error alike.
                loading.hideLoading();
                try {
                    JSONObject jsonObj = new JSONObject(response);

                    TrLongRequest longRequestItem = new TrLongRequest();
                    longRequestItem.setModel(jsonObj, TrLongRequest.REQUEST_TYPE.REQUEST);
                    // addAll appends, so the blocks go after anything the adapter already holds.
                    adapter.addAll(longRequestItem.getBlockItems());
                    // This must run before setSelection so that the header exists for the offset
                    // below.
                    updateViews(longRequestItem);
                    // The +1 skips the header row at list position 0; for example, block index 2
                    // selects list row 3.
                    mainList.setSelection(trItem.getTrRequestLink().getBlockIndex()+1);
                } catch (Exception e) {
                    Util.showErrorToast(context, e.getMessage(),false);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.hideLoading();
                new TorberexException(error).printError(TAG);
            }
        };

        try {
            // The spinner is shown before the request is queued.
            loading.showLoading();
            RequestController.getLongTrItem(getContext(), successListener, errorListener, trItem.getTrRequestLink().getLongReqId());
        } catch (Exception e) {
            // Exceptions thrown while building or queuing the request are shown as a toast.
            Util.showErrorToast(context, e.getMessage(),false);
        }
    }
}
