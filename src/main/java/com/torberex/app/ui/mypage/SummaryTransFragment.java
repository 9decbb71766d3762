/*
 * A pager page that shows a two-row list: row 0 is a SummaryTransActivityView and row 1 a
 * SummaryFieldView, both fed from one User held by the inner adapter. onCreate reads the user id
 * and optional User from the arguments, and onActivityCreated replaces them with saved state if
 * there is any, then calls updateViews to create or refresh the adapter. reqUpdateModel refetches
 * the profile with a loading indicator. onActivityResult merges languages or fields returned by
 * child screens into the adapter's user and redraws the list.
 */
package com.torberex.app.ui.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Field;
import com.torberex.app.model.Language;
import com.torberex.app.model.User;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class SummaryTransFragment extends AbsMyPagePagerFragment {

    /**
     * These keys are shared by the fragment arguments and the saved instance state.
     */
    private static final String USER_ID = "user_id";
    private static final String USER_ITEM = "user_item";
    private static final String TAG = SummaryTransFragment.class.getSimpleName();

    private ListViewAdapter adapter;

    // user property
    private long userId;
    private User userItem;

    /**
     * Stores a null user, so no adapter is installed until updateViews later receives a User.
     */
    public static SummaryTransFragment newInstance(int position, long userId) {
        return newInstance(position, userId, null);
    }

    public static SummaryTransFragment newInstance(int position, long userId, User userItem) {
        SummaryTransFragment fragment = new SummaryTransFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putLong(USER_ID, userId);
        args.putParcelable(USER_ITEM, userItem);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Falls back to -1 when the argument is missing.
        userId = bundle.getLong(USER_ID, -1);
        userItem = bundle.getParcelable(USER_ITEM);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(USER_ID, userId);
        outState.putParcelable(USER_ITEM, userItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After recreation, the saved values replace the ones read from the arguments in onCreate.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong(USER_ID, -1);
            userItem = savedInstanceState.getParcelable(USER_ITEM);
        }

        updateViews(userItem);
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {}

    /**
     * Builds a new row 0 view filled with the current user, not the instance on screen. It needs
     * the adapter to be installed already.
     */
    public SummaryTransActivityView getSummaryTransActivityView() {
        return (SummaryTransActivityView)getListAdapter().getView(0, null, null);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Results without an Intent are ignored, including RESULT_OK.
        if (data != null) {
            if (reqCode == CodeBook.ACTIVITY_REQUEST_CODE.LANGUAGE_SETTING.getCode()) {
                // A result code equal to the request code carries the edited languages under
                // "result_data". The adapter's user is the same instance as userItem, so the
                // change also reaches onSaveInstanceState.
                if (resultCode == CodeBook.ACTIVITY_REQUEST_CODE.LANGUAGE_SETTING.getCode()) {
                    ArrayList<Language> languages = data.getParcelableArrayListExtra("result_data");
                    adapter.getUserItem().setLanguageItems(languages);
                    adapter.notifyDataSetChanged();

                    updateFillView();
                } else if (resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            } else if (reqCode == CodeBook.ACTIVITY_REQUEST_CODE.FIELDS.getCode()) {
                ArrayList<Field> fields = data.getParcelableArrayListExtra("result_data");
                adapter.getUserItem().setFieldItems(fields);
                adapter.notifyDataSetChanged();

                updateFillView();

            } else if (reqCode == CodeBook.ACTIVITY_REQUEST_CODE.TRAINING.getCode()) {
            }
        }
    }

    @Override
    public void updateViews(Object data) {
        // Ignores anything that is not a User, and ignores calls while detached, because the
        // adapter is built with getActivity().
        if (data != null && data instanceof User && getActivity() != null) {
            try {
                userItem = (User)data;
                // The first User creates and installs the adapter. Later ones swap the user in,
                // and setUpdateUserItem notifies the list.
                if(adapter == null) {
                    adapter = new ListViewAdapter(getActivity(), userItem);
                    setListAdapter(adapter);
                } else {
                    adapter.setUpdateUserItem((User)data);
                }

                updateFillView();
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    }

    @Override
    public void reqUpdateModel() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Hides the loading indicator before parsing, so it clears even if the JSON is
                    // invalid.
                    hideLoading();
                    JSONObject userProflieJO = new JSONObject(response);

                    User userItem = new User();
                    userItem.setModel(userProflieJO);
                    updateViews(userItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                LogUtil.e(TAG, error);
            }
        };

        showLoading();
        UserController.getUserProfile(getActivity(), listener, errorListener, userId);
    }

    @Override
    public String getPageName() {
        return AppGlobalContainer.getLangSet("overview");
    }

    /**
     * Always reports two rows. getItem returns the same User for each position, and getItemId
     * returns that user's id for both rows.
     */
    private class ListViewAdapter extends BaseAdapter {
        private Context context;
        private User userItem;

        public ListViewAdapter(Context context, User item) {
            this.context = context;
            this.userItem = item;
        }

        @Override
        public int getCount() {
            return 2;
        }

        public void setUpdateUserItem(User item) {
            this.userItem = item;
            notifyDataSetChanged();
        }
        
        public User getUserItem() {
            return userItem;
        }

        @Override
        public Object getItem(int position) {
            return userItem;
        }

        @Override
        public long getItemId(int position) {
            return userItem.getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Falls back to the fragment's activity if the adapter was given a null context.
            if (context == null)
                context = getActivity();

            switch (position) {
                case 0:
                    // Both rows use the default single view type, so the list may hand over the
                    // other row's view. The instanceof check rebuilds the row in that case instead
                    // of casting the wrong class.
                    if (convertView == null || !(convertView instanceof SummaryTransActivityView)) {
                        convertView = new SummaryTransActivityView(context, userItem.getId());
                    }
                    ((SummaryTransActivityView)convertView).updateViews(userItem);
                    break;
                case 1:
                    if (convertView == null || !(convertView instanceof SummaryFieldView)) {
                        convertView = new SummaryFieldView(context, userItem.getId());
                    }
                    ((SummaryFieldView)convertView).updateViews(userItem.getFieldItems());
                    break;
                default:
                    // Positions beyond 1 get an empty View.
                    convertView = new View(context);
                    break;
            }

            return convertView;
        }
    }
}
