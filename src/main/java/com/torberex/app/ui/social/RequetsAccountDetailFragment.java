/*
 * Displays a single static page that explains voting and offers a link that shares the request.
 * The request id and name arrive as arguments from newInstance, are saved in onSaveInstanceState,
 * and are read back in onActivityCreated. The list machinery inherited from the pull-to-refresh
 * base is turned off: bottom loading and pull-to-refresh are disabled, and the adapter always
 * reports one row built in code. Tapping the underlined invite text hands the stored id and name
 * to processShare, which builds the share title, message and link.
 */
package com.torberex.app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.api.APIController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.util.Util;

import org.json.JSONArray;

public class RequetsAccountDetailFragment extends AbsOverlayFragment {
    private static final String TAG = RequetsAccountDetailFragment.class.getSimpleName();

    private static final String TW_REQ_ID = "tw_req_id";
    private static final String TW_NAME = "tw_name";

    private long twReqId;
    private String reqName;

    /**
     * The position is stored under a plain key next to the request id and name; the id and name
     * keys are the same ones used when state is saved.
     */
    public static RequetsAccountDetailFragment newInstance(int position, long twReqId, String name) {
        RequetsAccountDetailFragment f = new RequetsAccountDetailFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putLong(TW_REQ_ID, twReqId);
        args.putString(TW_NAME, name);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // -1 is the sentinel for a missing id; in that case the host activity is closed instead of
        // showing a page without a request.
        twReqId = args.getLong(TW_REQ_ID, -1);
        reqName = args.getString(TW_NAME);

        if ( twReqId == -1) {
            getActivity().finish();
        }

        // A null name becomes an empty string, so the share text replacement never receives null.
        if ( reqName == null ) {
            reqName = "";
        }

        disableBottomLoading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the id and name under the same keys as the arguments, so onActivityCreated can
        // read them back the same way.
        outState.putLong(TW_REQ_ID, twReqId);
        outState.putString(TW_NAME, reqName);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if ( savedInstanceState != null ) {
            // A restored bundle without the id yields -1 here, and this method does not check for
            // it.
            twReqId = savedInstanceState.getLong(TW_REQ_ID, -1);
            reqName = savedInstanceState.getString(TW_NAME);

            if ( reqName == null ) {
                reqName = "";
            }
        }

        // Pull-to-refresh is turned off because the page has nothing to reload.
        setEnablePullToRefresh(false);
    }

    @Override
    public void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {

    }

    @Override
    public void initAdapter() {
        adapter = new ListViewAdapter(getActivity());
        setListAdapter(adapter);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void requestListItemsToServer(String lastId) {

    }

    private void processShare(long id, String name) {
        // The title is the app name in square brackets.
        String title = "[" + getResources().getString(R.string.app_name) + "]";
        // The "%%1" token in the localized template is replaced by the account name; for a name
        // "foo" every "%%1" becomes "foo".
        String contents = AppGlobalContainer.getLangSet("add_req_tw_share").replace("%%1", name);

        UserProfileModel.getMyLangId();
        // The API domain serves as the shared link.
        String url = APIController.getDomain();

        Util.shareWithText(getActivity(), title, contents, url);
    }

    private class ListViewAdapter extends AbsAdapter {
        public ListViewAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public long getLastId() {
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return 0;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A recycled view is returned as is, since the row's content does not depend on
            // position.
            View v = convertView;

            if ( convertView == null ) {
                v = makeView(viewGroup.getContext());
            }

            return v;
        }
        private LinearLayout makeView(Context context) {

            int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

            LinearLayout mainPan = new LinearLayout(context);
            // The root uses AbsListView params because it is returned directly as a list row.
            mainPan.setLayoutParams(new AbsListView.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            mainPan.setOrientation(LinearLayout.VERTICAL);
            mainPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);

            TextView notiText = new TextView(context);
            notiText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            notiText.setPadding(0, 0, 0, INNER_PADDING);
            notiText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.black_level3));
            notiText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_normal));
            // The Spanned from fromHtml is appended into a SpannableStringBuilder, so the styling
            // parsed from the tags in desc1 is kept.
            notiText.setText(new SpannableStringBuilder(Html.fromHtml(AppGlobalContainer.getLangSet("add_vote_desc1"))).append("\n\n").append(String.valueOf(AppGlobalContainer.getLangSet("add_vote_desc2"))));
            mainPan.addView(notiText);

            LinearLayout.LayoutParams invTextParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Gravity on the layout params right-aligns the invite text inside the vertical panel.
            invTextParam.gravity = Gravity.RIGHT;
            TextView inviteText = new TextView(context);
            inviteText.setLayoutParams(invTextParam);
            inviteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
            inviteText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.torberex));
            inviteText.setBackgroundResource(R.drawable.btn_pressed_normal_rect);

            // Vertical padding is half the horizontal and uses integer division, e.g. 15 px gives
            // 7 px.
            inviteText.setPadding(INNER_PADDING, INNER_PADDING/2, INNER_PADDING, INNER_PADDING/2);

            inviteText.setGravity(Gravity.CENTER);
            mainPan.addView(inviteText);

            String requestString = AppGlobalContainer.getLangSet("add_request_invite");

            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(requestString);
            // The underline covers the whole invite string, so it reads as a link.
            sb.setSpan(new UnderlineSpan(), 0, requestString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            inviteText.setText(sb);

            inviteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares using the id and name held by the fragment, which reflect any
                    // restored state.
                    processShare(twReqId, reqName);
                }
            });

            return mainPan;
        }
    }
}
