/*
 * Lists translation-related feed items for one user in a pull-to-refresh list. The user id arrives
 * in the fragment arguments, is saved with the instance state and is read back after recreation.
 * Server pages are requested with a starting cursor that differs for the signed-in user and for
 * others. Each page is converted by entry type into TrReceive or DirectRequest models before it is
 * added to the adapter.
 */
package com.torberex.app.ui.mypage;

import android.os.Bundle;
import android.view.View;

import com.torberex.app.adapter.FeedListAdapter;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.DirectRequest;
import com.torberex.app.model.TrReceive;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransListFragment extends AbsOverlayFragment {
    private static final String TAG = TransListFragment.class.getSimpleName();

    public TransListFragment() {

    }

    /**
     * Packs the user id into the arguments; onCreate reads it back, falling back to -1 when it is
     * absent.
     */
    public static TransListFragment newInstance(int position, long userId) {
        TransListFragment fragment = new TransListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putLong("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getLong("user_id", -1);
        setEmptyAlertMessage(AppGlobalContainer.getLangSet("tr_waiting_no_msg2"));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saved so that onViewCreated can restore it after the fragment is recreated.
        savedInstanceState.putLong("user_id", userId);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong("user_id", -1);
        }
    }

    @Override
    public void initAdapter() {
        adapter = new FeedListAdapter(getActivity(), TAG);
        setListAdapter(adapter);
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("translations");
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    /**
     * Entries typed "TR" or "TQ" become TrReceive, entries typed "DQ" or "DR" become
     * DirectRequest, and any other type is dropped. An entry whose JSON fails to parse is logged
     * and skipped. An empty page leaves the adapter and the fill view untouched.
     */
    @Override
    public void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {
        ArrayList<BaseFeedItem> trItems = new ArrayList<>();

        if (listJA.length() > 0) {
            final int count = listJA.length();
            JSONObject dataObj;
            BaseFeedItem trItem;

            for (int i = 0; i < count; i++) {
                try {
                    dataObj = listJA.getJSONObject(i);

                    if (dataObj.optString("type").equals("TR") || dataObj.optString("type").equals("TQ")) {
                        // The item is marked as the viewer's own when this list belongs to the
                        // signed-in user.
                        trItem = new TrReceive();
                        trItem.setModel(dataObj.getJSONObject("data"));
                        ((TrReceive) trItem).setRecvId(-1);
                        ((TrReceive) trItem).setMyReceived(userId == UserProfileModel.userId);
                    } else if (dataObj.optString("type").equals("DQ") || dataObj.optString("type").equals("DR")) {
                        // Both direct types are built with "DQ".
                        trItem = new DirectRequest("DQ");
                        trItem.setModel(dataObj.getJSONObject("data"));
                    } else {
                        continue;
                    }
                    trItems.add(trItem);
                } catch (JSONException e) {
                    LogUtil.e(TAG, e);
                }
            }

            adapter.addItemsByAction(action, trItems);
            updateFillView();
        }
    }

    @Override
    public void requestListItemsToServer(String beforeId) {
        // A null cursor means the first page: the signed-in user's own list starts from "TQ0DQ0",
        // while any other user's list starts from "TQ0".
        if (beforeId == null) {
            beforeId = userId == UserProfileModel.userId ? "TQ0DQ0" : "TQ0";
        }
        UserController.getUserReqTr(getActivity(), getResponseListener(),
                errorListener, userId, beforeId);
    }
}
