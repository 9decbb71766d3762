/*
 * Shows the user's QR history as a pull-to-refresh list whose rows can be translation requests,
 * gallery items or browser entries. requestListItemsToServer asks QRController for a page, passing
 * beforeId along. addListItems turns a JSON array of typed entries into model objects and hands
 * the batch, with its action, to a private adapter. The adapter keeps the mixed objects as plain
 * Object and wraps each one in a QRHistoryItemView row.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.api.QRController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Browser;
import com.torberex.app.model.Gallery;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.content.QRHistoryItemView;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRHistoryListFragment extends AbsPullToRefreshFragment {

    private final static String TAG = QRHistoryListFragment.class.getSimpleName();

    @Override
    protected void initAdapter() {
        adapter = new QRHistoryAdapter(getActivity());
        setListAdapter(adapter);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void requestListItemsToServer(String beforeId) {
        QRController.getHistory(getContext(), getResponseListener(), errorListener, beforeId);
    }

    @Override
    protected void addListItems(ACTION action, JSONArray listJA) {
        ArrayList<Object> qrItems = new ArrayList<>();
        // An empty array leaves the adapter untouched, so the action is not applied at all for an
        // empty page.
        if (listJA.length() > 0) {
            for (int i = 0, li = listJA.length(); i < li; i++) {
                // A JSONException, for example from a missing "data" object, skips only that
                // entry; the rest of the page is still added.
                try {
                    JSONObject dataObj = listJA.getJSONObject(i);
                    // Entries are chosen by "type": "TQ", "GA" or "BR". optString yields an empty
                    // string when the key is missing, so untyped or unknown entries are dropped
                    // without a log.
                    if(dataObj.optString("type").equals("TQ")) {
                        TrRequest requestItem = new TrRequest();
                        requestItem.setModel(dataObj.getJSONObject("data"));
                        qrItems.add(requestItem);
                    } else if(dataObj.optString("type").equals("GA")) {
                        Gallery galleryItem = new Gallery();
                        galleryItem.setModel(dataObj.getJSONObject("data"));
                        qrItems.add(galleryItem);
                    } else if(dataObj.optString("type").equals("BR")) {
                        Browser brItem = new Browser();
                        brItem.setModel(dataObj.getJSONObject("data"));
                        qrItems.add(brItem);
                    }
                } catch (JSONException e) {
                    LogUtil.e(TAG, e);
                }
            }
            adapter.addItemsByAction(action, qrItems);
        }
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.<String>getLangSet("qr_history");
    }

    private class QRHistoryAdapter extends AbsAdapter<Object> {

        public QRHistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public long getLastId() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return feedItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built on every call; convertView is never reused.
            int PADDING = QRHistoryListFragment.this.getResources().getDimensionPixelSize(R.dimen.standard_padding);
            LinearLayout rootView = new LinearLayout(QRHistoryListFragment.this.getContext());
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            rootView.setBackgroundColor(Color.WHITE);
            rootView.setPadding(PADDING, 0, PADDING, 0);
            // The border goes above every row except the first, so it separates rows without
            // drawing a line at the top of the list.
            if (position > 0) {
                rootView.addView(UIUtil.makeBorder(context));
            }
            QRHistoryItemView qrHistoryItemView = new QRHistoryItemView(context);
            // Receives whichever model type addListItems stored at this position.
            qrHistoryItemView.updateViews(feedItems.get(position));
            rootView.addView(qrHistoryItemView);

            return rootView;
        }
    }
}
