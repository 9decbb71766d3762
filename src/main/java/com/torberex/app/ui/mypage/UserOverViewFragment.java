/*
 * Shows one user's profile as a four-row list of card views: summary, languages, 1:1 translator
 * and fields. onCreate reads the user id from the arguments and reuses a cached UserDetail from
 * DataCache only if it belongs to that user. onViewCreated shows it at once. A pull-to-refresh
 * request fetches the profile through UserController, and the JSON response is parsed into a new
 * UserDetail that goes through updateViews. updateViews builds the adapter on first use and swaps
 * its item afterwards. Edits from the language and field rows are written into the adapter's
 * UserDetail and the list is redrawn.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Field;
import com.torberex.app.model.Language;
import com.torberex.app.model.UserDetail;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserOverViewFragment extends AbsOverlayFragment {

    private static final String TAG = UserOverViewFragment.class.getSimpleName();
    private UserDetail userDetailItem;

    public static UserOverViewFragment newInstance(int tabPosition, long userId) {
        final UserOverViewFragment fragment = new UserOverViewFragment();
        final Bundle args = new Bundle();
        // These argument keys must match the ones onCreate reads.
        args.putInt("position", tabPosition);
        args.putLong("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument yields -1.
        userId = getArguments().getLong("user_id", -1L);
        userDetailItem = (UserDetail) DataCache.getInstance().get(UserDetail.class);
        // A cached profile of a different user is dropped, so that user's data is never shown
        // here.
        if (userDetailItem != null && userDetailItem.getUser().getId() != userId) {
            userDetailItem = null;
        }
        // The profile is a single record with no further pages, which matches the empty
        // addListItems.
        disableBottomLoading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("user_id", userId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // A saved id replaces the one onCreate read from the arguments.
            userId = savedInstanceState.getLong("user_id", -1L);
        }
        // With no cached profile this call does nothing, and the list stays empty until the server
        // response arrives.
        updateViews(userDetailItem);
    }

    @Override
    public void initAdapter() {
        if (userDetailItem != null) {
            // Without a profile the adapter reports zero rows.
            adapter = new ListViewAdapter(getActivity(), userDetailItem);
        } else {
            adapter = new ListViewAdapter(getActivity());
        }
        setListAdapter(adapter);
    }

    public void updateViews(UserDetail userDetailItem) {
        // Updates are skipped while detached from an activity; any exception while updating is
        // logged rather than thrown.
        if (userDetailItem != null && getActivity() != null) {
            try {
                this.userDetailItem = userDetailItem;
                // The first update creates the adapter, and later ones replace its item and notify
                // the list.
                if (adapter == null) {
                    initAdapter();
                } else {
                    ((ListViewAdapter) adapter).setUpdateUserItem(this.userDetailItem);
                }
                updateFillView();
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }


    }

    @Override
    protected FLNetwork.ResponseListener<JSONObject> getResponseListener(AbsPullToRefreshFragment.ACTION action) {
        return new FLNetwork.ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject json) {
                UserDetail userDetailItem = new UserDetail();
                userDetailItem.setModel(json);
                updateViews(userDetailItem);

                // Clears the load flag and stops the refresh indicator once the response has been
                // applied.
                shudLoad = false;
                setRefreshing(false);
            }
        };

    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("overview");
    }

    @Override
    public void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray jsonArray) {

    }

    @Override
    public void requestListItemsToServer(String strId) {
        // The id argument is ignored; the fetch always uses the fragment's userId.
        UserController.getUserProfile(getActivity(), getResponseListener(), errorListener, userId);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    private class ListViewAdapter extends AbsAdapter<UserDetail> {
        private Context context;
        private UserDetail userDetailItem;

        public ListViewAdapter(Context context) {
            this(context, null);
        }

        public ListViewAdapter(Context context, UserDetail userDetailItem) {
            super(context);
            this.context = context;
            this.userDetailItem = userDetailItem;
        }

        @Override
        public int getCount() {
            // Always four rows when a profile is present, none otherwise.
            return userDetailItem != null ? 4 : 0;
        }

        public void setUpdateUserItem(UserDetail item) {
            this.userDetailItem = item;
            notifyDataSetChanged();
        }

        public UserDetail getUserDetailItem() {
            return userDetailItem;
        }

        @Override
        public Object getItem(int position) {
            // Every row returns the same profile object.
            return userDetailItem;
        }

        @Override
        public long getItemId(int i) {
            return userDetailItem.getId();
        }

        @Override
        public long getLastId() {
            return 0;
        }

        @Override
        public void clearFeedItems() {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Falls back to the fragment's activity if no context was stored.
            if(context == null){
                context = UserOverViewFragment.this.getActivity();
            }
            // rows: 0 = summary, 1 = languages, 2 = 1:1 translator, 3 = fields
            switch (position) {
                case 0:
                    // A recycled view is reused only when it is already the right card type;
                    // otherwise a new card is built with userDetailItem.getId().
                    if (convertView == null || !(convertView instanceof UserSummaryView))
                        convertView = new UserSummaryView(context, userDetailItem.getId());
                    ((UserSummaryView) convertView).updateViews(userDetailItem);
                    break;
                case 1:
                    if (convertView == null || !(convertView instanceof UserLanguageView))
                        convertView = new UserLanguageView(context, userDetailItem.getId());
                    ((UserLanguageView) convertView).updateViews(userDetailItem);
                    ((UserLanguageView) convertView).setOnDataChangeListener(new OnDataChangeListener() {

                        @Override
                        public void onChanged(Object data) {
                            if (data != null) {
                                ArrayList<Language> langItems = (ArrayList<Language>) data;
                                ((ListViewAdapter) adapter).getUserDetailItem().setLanguageItems(langItems);
                                adapter.notifyDataSetChanged();
                                updateFillView();
                            }

                        }
                    });
                    break;
                case 2:
                    if (convertView == null || !(convertView instanceof UserDirectView))
                        convertView = new UserDirectView(context, userDetailItem.getId());
                    ((UserDirectView) convertView).updateViews(userDetailItem);
                    break;
                case 3:
                    if (convertView == null || !(convertView instanceof UserFieldView))
                        convertView = new UserFieldView(context, userDetailItem.getId());
                    ((UserFieldView) convertView).updateViews(userDetailItem.getFieldItems());
                    ((UserFieldView) convertView).setOnDataChangeListener(new OnDataChangeListener() {

                        @Override
                        public void onChanged(Object data) {
                            if (data != null) {
                                ArrayList<Field> fieldItems = (ArrayList<Field>) data;
                                ((ListViewAdapter) adapter).getUserDetailItem().setFieldItems(fieldItems);
                                adapter.notifyDataSetChanged();
                                updateFillView();
                            }

                        }
                    });
                    break;

                default:
                    // Never reached while getCount returns at most four; an empty view is returned
                    // as a guard.
                    convertView = new View(context);
                    break;
            }
            return convertView;
        }


    }
}
