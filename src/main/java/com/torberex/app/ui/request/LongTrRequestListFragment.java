/*
 * Shows all blocks of one long translation request in a list, with three tabs in the list header
 * that switch between a status view, the source text and the translations. The request id comes
 * from the fragment arguments, a cached TrRequest, or saved state, and the whole request is
 * fetched in one call with pull-to-refresh and bottom loading off. The reply is parsed into a
 * TrLongRequest whose blocks feed the adapter; tapping a block caches it and opens its detail
 * page. Changes made there are written back into the block list and passed on to this fragment's
 * own listener. Because the tab bar is a list header, list positions are one ahead of block
 * indexes throughout.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseRequest;
import com.torberex.app.model.TrLongRequest;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.SubTabLayout;
import com.torberex.app.ui.request.TrRequestType.TAB;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class LongTrRequestListFragment extends AbsPullToRefreshFragment {

    private static final String TAG = LongTrRequestListFragment.class.getSimpleName();
    /**
     * Key for the long-request id in both the arguments and the saved state.
     */
    private static final String ID = "sub_id";
    private long longReqId;
    private SubTabLayout tab;
    private TAB listType;
    /**
     * The block this page was opened from, read from DataCache; its link's block index picks the
     * first visible row.
     */
    private TrRequest trItem;

    public static LongTrRequestListFragment newInstance(long id) {
        LongTrRequestListFragment longTrReqFragment = new LongTrRequestListFragment();

        Bundle bundle = new Bundle();
        bundle.putLong(ID, id);
        longTrReqFragment.setArguments(bundle);

        return longTrReqFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments win when present, with -1 if the key is missing; the cached item's link is
        // used only when there are no arguments.
        trItem = (TrRequest) DataCache.getInstance().get(TrRequest.class);
        if (getArguments() != null) {
            longReqId = getArguments().getLong(ID, -1);
        } else if (trItem != null && trItem.getTrRequestLink() != null){
            longReqId = trItem.getTrRequestLink().getLongReqId();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(ID, longReqId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A saved id replaces the one from onCreate after a restore, again with -1 if the key is
        // missing.
        if (savedInstanceState != null) {
            longReqId = savedInstanceState.getLong(ID, -1);
        }

        disableBottomLoading();
        setEnablePullToRefresh(false);
        tab = new SubTabLayout(getActivity().getApplicationContext(), true);
        // Added as a header view, so it takes list position 0 and every block sits at its index
        // plus one.
        listView.addHeaderView(tab);
        tab.addTab(TrRequestType.tabTypeToString(TAB.LIST.getCode()), getTabClickListener(TAB.LIST));
        tab.addTab(TrRequestType.tabTypeToString(TAB.ORIGINAL.getCode()), getTabClickListener(TAB.ORIGINAL));
        tab.addTab(TrRequestType.tabTypeToString(TAB.TRANSLATION.getCode()), getTabClickListener(TAB.TRANSLATION));

        listType = TAB.LIST;
        tab.selectTab(0);
    }

    /**
     * The index passed to selectTab matches the order the tabs were added in onViewCreated.
     */
    private View.OnClickListener getTabClickListener(final TAB type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case LIST:
                        tab.selectTab(0);
                        break;

                    case ORIGINAL:
                        tab.selectTab(1);
                        break;

                    case TRANSLATION:
                        tab.selectTab(2);
                        break;

                    default:
                        break;
                }
                listType = type;
                ((LongTrRequestListAdapter) adapter).changeType(listType);
            }
        };
    }

    @Override
    public void initAdapter() {
        adapter = new LongTrRequestListAdapter(getActivity(), (TAB) listType);
        setListAdapter(adapter);
    }

    @Override
    protected void addListItems(ACTION action, JSONArray listJA) {
        // not used
    }

    @Override
    protected void requestListItemsToServer(String beforeId) {
        FLNetwork.ErrorListener err = new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                exception.printError(TAG);
                Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                // A failed load shows a message and closes the page instead of leaving an empty
                // list.
                NaviUtil.removeFragment(getActivity());
            }
        };

        TrController.getLongTrItem(getActivity(), getResponseListener(), err, longReqId);
    }

    @Override
    protected FLNetwork.ResponseListener<JSONObject> getResponseListener(ACTION action) {
        return new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    final TrLongRequest longRequestItem = new TrLongRequest();
                    longRequestItem.setModel(response, TrLongRequest.REQUEST_TYPE.REQUEST);
                    // Replaced by the id in the reply, so the value saved later matches the loaded
                    // request.
                    longReqId = longRequestItem.getLongReqId();
                    adapter.addFeedItems(longRequestItem.getBlockItems());
                    if (trItem != null && trItem.getTrRequestLink() != null) {
                        // Adds one for the tab header, e.g. block index 2 selects list position 3.
                        listView.setSelection(trItem.getTrRequestLink().getBlockIndex() + 1);
                    }

                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            // Position 0 is the tab header and opens nothing; other taps map to
                            // block position minus one.
                            if (position != 0) {
                                final BaseRequest trRequestItem = longRequestItem.getBlockItems().get(position - 1);
                                // Puts the tapped block in DataCache, the same cache onCreate
                                // reads its TrRequest from.
                                DataCache.getInstance().put(trRequestItem);

                                RequestDetailFragment requestDetailFragment = RequestDetailFragment.newInstance(trRequestItem.getReqId());
                                requestDetailFragment.setOnDataChangeListener(new OnDataChangeListener<TrRequest>() {
                                    @Override
                                    public void onChanged(TrRequest data) {
                                        // Replaces the block at the same index and pushes the
                                        // whole list back to the adapter so the row redraws.
                                        longRequestItem.getBlockItems().set(position - 1, data);
                                        adapter.setFeedItems(longRequestItem.getBlockItems());
                                        // The tracked item is replaced only when the changed block
                                        // has the same request id; the parent listener gets trItem
                                        // in every case, changed or not.
                                        if (trItem != null && data.getReqId() == trItem.getReqId()) {
                                            trItem = data;
                                        }
                                        if (onDataChangeListener != null) {
                                            onDataChangeListener.onChanged(trItem);
                                        }
                                    }
                                });
                                NaviUtil.addFragment(getActivity(), requestDetailFragment);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure while reading the reply is logged, and the fragment closes as it
                    // does on a network error.
                    LogUtil.e(TAG, e);
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                    NaviUtil.removeFragment(getActivity());
                }
            }
        };
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("request");
    }

    @Override
    protected String getScreenName() {
        return "REQ_Detail_Long";
    }

    public class LongTrRequestListAdapter extends AbsAdapter<TrRequest> {

        private Context context;
        private TAB curTab;

        public LongTrRequestListAdapter(Context c, TAB curTab) {
            super(c);

            this.context = c;
            this.curTab = curTab;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is built on each call and convertView is never reused, so every row
            // carries the current curTab and item.
            LongTrRequestItemView view = new LongTrRequestItemView(context, position, feedItems.get(position), curTab);
            return view;
        }

        @Override
        public long getLastId() {
            // Returns 0 for an empty adapter instead of reading a missing item.
            return getLastItem() == null ? 0 : getLastItem().getId();
        }

        @Override
        public long getItemId(int position) {
            // Uses the request id rather than the position as the row id.
            return feedItems.get(position).getReqId();
        }

        public void changeType(TAB type) {
            this.curTab = type;
            notifyDataSetChanged();
        }

    }

}
