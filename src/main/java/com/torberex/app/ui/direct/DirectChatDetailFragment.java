/*
 * Shows one direct-request chat: a header describing the request above a message list, with an
 * input bar for sending while chat is open. On resume it fetches the request header and the
 * messages, and it listens for a broadcast that triggers both fetches again. Scrolling to the top
 * pages older messages using beforeId and isLoadMore. The scroll, keyboard and header-layout
 * callbacks share preY, mHeaderTranslation and the header heights to slide the header and resize a
 * transparent spacer at the top of the list. onCreateView must build the views before
 * onViewCreated and onResume use them.
 */
package com.torberex.app.ui.direct;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.torberex.app.R;
import com.torberex.app.adapter.DirectMessageAdapter;
import com.torberex.app.api.DirectController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.TorberexConfig;
import com.torberex.app.model.DirectMessage;
import com.torberex.app.model.DirectRequest;
import com.torberex.app.model.User;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.CommentInputView;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LoadingFactory;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.ScrollUtils;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.SoftKeyboardHandledLinearLayout;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the keyboard listener so the header collapses while typing; feedItem, id and
 * onDataChangeListener are inherited rather than declared here.
 */
public class DirectChatDetailFragment extends AbsFragment<DirectRequest> implements
        SoftKeyboardHandledLinearLayout.SoftKeyboardVisibilityChangeListener {

    private static final String TAG = DirectChatDetailFragment.class.getSimpleName();
    private static final String CODE = "code";

    /**
     * Static, so every instance shares it: it is true from onResume to onPause, and any instance
     * pausing sets it back to false.
     */
    public static boolean showPage = false;

    private DirectDetailHeaderView detailHeaderView;
    private SoftKeyboardHandledLinearLayout rootView;
    private CommentInputView commentInputView;
    private ListView listView;
    private View emptyHeaderView;

    private DirectMessageAdapter adapter;

    /**
     * Request code taken from the arguments, from feedItem, or from saved state; it is passed to
     * DirectRequest whenever the header response is parsed.
     */
    private String directCode;
    /**
     * Cursor for older messages: null until a response carries before_id, after which each reload
     * replaces it with the adapter's last message id.
     */
    private String beforeId;
    private TextView adminTxt;

    /**
     * Set only by a response holding at least one message and cleared at the start of every
     * request, so the top-of-list trigger sends one request at a time.
     */
    private boolean isLoadMore;
    private boolean isShowKeyboard;

    /**
     * Header geometry in pixels: first estimated from the action bar height in onCreateView, then
     * recomputed from the laid-out header in setHeaderView.
     */
    private int mHeaderHeight;
    private int mMinHeaderHeight;
    private int mMinHeaderTranslation;
    private int mHeaderTranslation;
    private int preHeaderTranslation;
    /**
     * 35dp in pixels; it is subtracted from the header height for the collapsed size and used as
     * the spacer height while the keyboard is shown.
     */
    private int cancelInfoHeight;

    private LinearLayout loading;

    private TypedValue mTypedValue = new TypedValue();
    private int mActionBarHeight;
    /**
     * Scroll offset from the previous onScroll; it is reset to 0 whenever the keyboard state
     * changes.
     */
    private int preY;

    /**
     * The code stored under CODE is what onCreate reads back; the id is stored under "id".
     */
    public static DirectChatDetailFragment newInstance(long id, String code) {
        DirectChatDetailFragment fragment = new DirectChatDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString(CODE, code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // Falls back to "DQ" when the arguments hold no code; the feedItem branch runs only
            // when the fragment has no arguments at all.
            directCode = getArguments().getString(CODE, "DQ");
        }else if(feedItem != null){
            directCode = feedItem.getCode();
        }
        if (feedItem != null) {
            // The analytics screen name ends in Request or Translation, depending on
            // feedItem.isMyRequest().
            Util.setGoogleTrakerScreen("DTR_Detail_" + (feedItem.isMyRequest() ? "Request" : "Translation"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onViewCreated can restore it after recreation.
        outState.putString(CODE, directCode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        root = inflater.inflate(R.layout.fragment_direct_chat, null);

        rootView = (SoftKeyboardHandledLinearLayout) root.findViewById(R.id.direct_chat_root);
        // Keyboard show and hide events from the root layout drive onSoftKeyboardShow and
        // onSoftKeyboardHide.
        rootView.setOnSoftKeyboardVisibilityChangeListener(this);

        detailHeaderView = (DirectDetailHeaderView) root.findViewById(R.id.direct_chat_header);
        listView = (ListView) root.findViewById(R.id.direct_chat_list);
        commentInputView = (CommentInputView) root.findViewById(R.id.direct_chat_input);

        commentInputView.setHintText(AppGlobalContainer.getLangSet("input_message"));

        detailHeaderView.setProgressInfo(true);

        //resize해주기 위해서 가장 먼저 emptyview로 붙어있어야 한다.
        emptyHeaderView = new View(getActivity().getApplicationContext());
        // The header has not been laid out yet, so this height is provisional; the layout callback
        // in setHeaderView sets the real height.
        emptyHeaderView.setLayoutParams(new AbsListView.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, detailHeaderView.getHeight()));
        emptyHeaderView.setBackgroundColor(Color.TRANSPARENT);
        // This transparent spacer reserves room for detailHeaderView so the first rows are not
        // drawn beneath it.
        listView.addHeaderView(emptyHeaderView);

        LinearLayout.LayoutParams adminParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adminParam.setMargins(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);

        adminTxt = new TextView(getContext());
        adminTxt.setLayoutParams(adminParam);
        adminTxt.setPadding(INNER_PADDING, INNER_HALF_PADDING, INNER_PADDING, INNER_HALF_PADDING);
        adminTxt.setBackgroundResource(R.drawable.custom_view_white_round);
        adminTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        adminTxt.setTextColor(getResources().getColor(R.color.black_level3));

        // Replaces the %%1 placeholder in the localized notice with the value of
        // TorberexConfig.getDirectHelpMail().
        String replacedAlert = AppGlobalContainer.getLangSet("1to1_progress_alert").replace("%%1",
                TorberexConfig.getDirectHelpMail());

        //안내글 + 로딩바를 담고있을 Root 레이아웃
        adminTxt.setText(replacedAlert);
        // Shown while a message request is pending; both the response listener and the error
        // listener hide it again.
        loading = LoadingFactory.makeLoadingPanOfList(getActivity());

        LinearLayout headerView = new LinearLayout(getActivity().getApplicationContext());
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.addView(adminTxt);
        headerView.addView(loading);

        // Second list header: the notice sits above the loading panel, and both scroll with the
        // messages.
        listView.addHeaderView(headerView);


        preY = 0;
        mHeaderTranslation = 0;
        preHeaderTranslation = 0;
        isShowKeyboard = false;

        // For example, 35dp at a density of 3 gives 105px.
        cancelInfoHeight = UIUtil.getDpToPix(getContext(), 35);

        // With a 168px action bar: mMinHeaderHeight is 168, mHeaderHeight is 336 and
        // mMinHeaderTranslation is 0, until setHeaderView recomputes them.
        mMinHeaderHeight = getActionBarHeight();
        mHeaderHeight = mMinHeaderHeight + getActionBarHeight();
        mMinHeaderTranslation = -mMinHeaderHeight + getActionBarHeight();

        return root;
    }

    /**
     * Does nothing before the views exist; otherwise it fills the header, notifies
     * onDataChangeListener, sets the input bar and list margin from isOpenChat, hides the notice
     * for NEW_REQUEST, and recomputes the geometry after layout.
     */
    private void setHeaderView(DirectRequest directItem) {
        if(detailHeaderView != null){
            detailHeaderView.updateViews(directItem);
            if (onDataChangeListener != null)
                onDataChangeListener.onChanged(directItem);

            //채팅 할 수 있는 경우와 아닌 경우에 따른 처리.
            if(directItem.isOpenChat()) {
                // A bottom margin equal to the floating button height keeps the last messages
                // clear of the input bar; the cast requires the list's parent to be a FrameLayout.
                commentInputView.setVisibility(View.VISIBLE);
                ((FrameLayout.LayoutParams)listView.getLayoutParams()).bottomMargin =
                        getContext().getResources().getDimensionPixelSize(R.dimen.floating_bottom_btn_height);
            }else {
                commentInputView.setVisibility(View.GONE);
                ((FrameLayout.LayoutParams)listView.getLayoutParams()).bottomMargin = 0;
            }

            adminTxt.setVisibility(directItem.getStatus() ==
                    CodeBook.DTR_STATUS.NEW_REQUEST ? View.GONE : View.VISIBLE );

            //Header View의 정보에 따른 head, MINH 값을 변경.
            ScrollUtils.addOnGlobalLayoutListener(detailHeaderView, new Runnable() {
                @Override
                public void run() {
                    //resize해주기 위해서 가장 먼저 emptyview로 붙어있어야 한다.
                    emptyHeaderView.setLayoutParams(new AbsListView.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, detailHeaderView.getHeight()));

                    // Example: header 400px, action bar 168px, cancelInfoHeight 105px gives 463
                    // for both heights and -295 for mMinHeaderTranslation, so the header can slide
                    // up by at most 295px.
                    mMinHeaderHeight = detailHeaderView.getHeight()
                            + getActionBarHeight() - cancelInfoHeight;
                    mHeaderHeight = mMinHeaderHeight;
                    mMinHeaderTranslation = -mMinHeaderHeight + getActionBarHeight();
                }
            });
        }
    }

    /**
     * Resolves the theme's actionBarSize once and caches it; a cached 0 counts as unresolved and
     * triggers another lookup. It needs an attached activity.
     */
    @TargetApi(11)
    public int getActionBarHeight() {
        if (mActionBarHeight != 0) {
            return mActionBarHeight;
        }

        // Above API 11 it reads the platform attribute; otherwise it reads the app's own
        // R.attr.actionBarSize.
        if (Build.VERSION.SDK_INT > 11)
            getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize,
                    mTypedValue, true);
        else
            getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, mTypedValue, true);

        // Converts the dimension data to pixels; for example, 56dp at a density of 3 gives 168.
        mActionBarHeight = TypedValue.complexToDimensionPixelSize(mTypedValue.data,
                getResources().getDisplayMetrics());

        return mActionBarHeight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved code overrides the one read in onCreate.
        if(savedInstanceState != null){
            directCode = savedInstanceState.getString(CODE, "DQ");
        }

        // With feedItem already present the header is drawn at once; otherwise it is fetched, and
        // onResume fetches it again in either case.
        if(feedItem != null){
            setHeaderView(feedItem);
        }else {
            requestHeaderData();
        }

        //messages list
        adapter = new DirectMessageAdapter(getActivity());
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Starting a touch scroll collapses the header's direct view.
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        detailHeaderView.hideDirectView();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                //상단으로 스크롤하여 더 데이터가 있는 경우.
                if(isLoadMore && firstVisibleItem == 0){
                    // Fires whenever the top row is visible and isLoadMore is true; reqUpdateModel
                    // clears isLoadMore at once, so further scroll callbacks send nothing until a
                    // non-empty response arrives.
                    reqUpdateModel(AbsPullToRefreshFragment.ACTION.LOAD_MORE);
                }
                // 해더뷰 애니메이션
                int scrollY = getScrollY(view);

                //스크롤아이템들이 하나라도 있는 경우
                if (adapter.getCount() > 0 && !isShowKeyboard) {
                    // mHeaderTranslation accumulates the scroll delta with a floor of
                    // mMinHeaderTranslation; the header follows -scrollY with the same floor, so
                    // scrollY 100 gives -100, and scrollY 500 with a floor of -295 gives -295.
                    mHeaderTranslation = Math.max(mHeaderTranslation + preY - scrollY, mMinHeaderTranslation);
                    ViewHelper.setTranslationY(detailHeaderView,Math.max(-scrollY, mMinHeaderTranslation));

                    //상단 영역이 이동함에 따라 emptyview의 resize 시작.
                    int headerTranslation = mHeaderHeight - getActionBarHeight();
                    // The spacer becomes mHeaderHeight minus the action bar height (463 minus 168
                    // gives 295), but only when that value changed and a previous offset exists,
                    // so most callbacks skip the relayout.
                    if(preHeaderTranslation != headerTranslation && preY > 0){
                        emptyHeaderView.setLayoutParams(
                                new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
                                        headerTranslation));
                    }

                    // Kept so that the next callback can compute the delta from this offset.
                    preY = scrollY;
                    preHeaderTranslation = headerTranslation;
                }
            }
        });

        commentInputView.setSendButonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the recipient: for code "DQ" it is the accepted assignee's user, otherwise
                // the request's user. feedItem must be loaded by this point.
                User user = feedItem.getCode().equals("DQ") ?
                                feedItem.getAcceptAssignee().getUser() : feedItem.getUser();
                // The input text is read as an argument before the field is cleared below. A
                // successful send reloads with toBottom set to true, and an error is shown without
                // leaving the screen.
                DirectController.sendDirectMessages(getActivity(), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                // Uses LOAD_MORE once a cursor exists; before that, REFRESH_ALL.
                                reqUpdateModel(
                                    beforeId != null ? AbsPullToRefreshFragment.ACTION.LOAD_MORE
                                            : AbsPullToRefreshFragment.ACTION.REFRESH_ALL,
                                    true
                                );
                            }
                        },

                        getErrorListener(false),
                        id,
                        user.getId(),
                        commentInputView.getInputText()
                );
                // 입력창을 비우고 포커스를 다시 줌.
                 commentInputView.getCommentEdit().setText("");
                 commentInputView.getCommentEdit().requestFocus();
            }
        });
    }

    /**
     * Passes a null action through to the adapter.
     */
    private void refreshChatData() {
        reqUpdateModel(null);
    }

    /**
     * Estimates the scroll offset from the first visible child, assuming every row has its height,
     * and adds mHeaderHeight past position 0. Example: position 0 with top -30 gives 30; position
     * 2 with top -20, height 100 and mHeaderHeight 463 gives 20+200+463=683. An empty list gives
     * 0.
     */
    public int getScrollY(AbsListView view) {
        int headerPad = 0;

        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = c.getTop();

        if (firstVisiblePosition >= 1) {
            headerPad = mHeaderHeight;
        }

        return -top + firstVisiblePosition * c.getHeight() + headerPad;
    }

    @Override
    public void onSoftKeyboardShow() {
        // If the profile is open, this keyboard event only closes it and tells the root the
        // keyboard is not shown; otherwise the header is pinned collapsed and the spacer shrinks
        // to cancelInfoHeight.
        if(detailHeaderView.isShowProfile()){
            detailHeaderView.setShowProfile(false);
            rootView.setKeyboardShown(false);
        }else {
            // While this is true, onScroll leaves the header and spacer untouched.
            isShowKeyboard = true;

            detailHeaderView.hideDirectView();
            ViewHelper.setTranslationY(detailHeaderView, mMinHeaderTranslation);
            emptyHeaderView.setLayoutParams(new ListView.LayoutParams(
                    ListView.LayoutParams.MATCH_PARENT, cancelInfoHeight));
            // With preY at 0, the first later scroll skips the spacer resize and starts a fresh
            // delta.
            preY = 0;
            preHeaderTranslation = 0;
        }
    }

    @Override
    public void onSoftKeyboardHide() {
        // Resets all scroll tracking, returns the header to 0 and gives the spacer the full header
        // height again.
        preY = 0;
        mHeaderTranslation = 0;
        preHeaderTranslation = 0;
        isShowKeyboard = false;

        ViewHelper.setTranslationY(detailHeaderView, 0);
        emptyHeaderView.setLayoutParams(new ListView.LayoutParams(
                ListView.LayoutParams.MATCH_PARENT, detailHeaderView.getHeight()));
    }

    /**
     * Builds the message callback; action and toBottom are captured for the request that created
     * it.
     */
    private FLNetwork.ResponseListener<JSONObject> getResponseListener(final AbsPullToRefreshFragment.ACTION action, final boolean toBottom) {
        return new FLNetwork.ResponseListener<JSONObject>(){

            @Override
            public void onResponse(JSONObject response) {
                ArrayList<DirectMessage> messageItems = new ArrayList<>();
                try {
                    // Hidden first so that it also disappears when parsing fails.
                    loading.setVisibility(View.GONE);

                    // With no list, the method returns before the adapter is touched, and
                    // isLoadMore stays false.
                    if(response.isNull("list")) return;
                    JSONArray listJA = response.getJSONArray("list");

                    for (int i = 0; i < listJA.length(); ++i) {
                        messageItems.add(new DirectMessage(listJA.getJSONObject(i)));
                    }
                    //더 불러올 데이터가 있고, 마지막 첫번째 데이터를 알려주는 아이디가 있다면
                    // beforeId로 setting 해주고 isLoadMore 값을 set하여 다음에 또 더 불러올 수 있게 한다.
                    if(!response.isNull("before_id"))
                        beforeId = response.optString("before_id");

                    // An empty page ends paging: reaching the top no longer sends requests.
                    isLoadMore = listJA.length() > 0;

                }catch (Exception e){
                    LogUtil.e(TAG, e);
                }
                // Runs even if parsing threw partway, adding whatever messages were parsed before
                // the failure.
                adapter.addItemsByAction(action, messageItems);
                if (toBottom) {
                    // Posted so that the selection runs after the list has taken in the new items
                    // and their count.
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            // add 후 최하단으로 이동.
                            listView.setSelection(listView.getCount() - 1);
                        }
                    });
                }
            }
        };
    }

    /**
     * With isBack set to true, as for message loads, a failure also pops the screen; sending
     * passes false and stays on the screen.
     */
    private FLNetwork.ErrorListener getErrorListener(final boolean isBack) {
        return new FLNetwork.ErrorListener() {
            @Override
            public void onError(final TorberexException exception) {
                loading.setVisibility(View.GONE);
                exception.printError(getActivity(), exception.getMessage());

                if(isBack)
                    getActivity().getSupportFragmentManager().popBackStack();
            }
        };
    }


    @Override
    public void updateModelViews(DirectRequest feedItem) {
    }

    @Override
    public void reqUpdateModel() {
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("1to1");
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    public void reqUpdateModel(AbsPullToRefreshFragment.ACTION action) {
        reqUpdateModel(action, false);
    }

    /**
     * Every load goes through here: it clears the paging flag, shows the loading panel and
     * requests messages before the current cursor.
     */
    private void reqUpdateModel(AbsPullToRefreshFragment.ACTION action, boolean toBottom) {
        isLoadMore = false;
        loading.setVisibility(View.VISIBLE);

        // The cursor is replaced by the last message id only after a before_id has arrived and
        // messages are shown, so the first request sends null.
        if(beforeId != null && adapter.getCount() > 0){
            beforeId = adapter.getLastMsgId();
        }

        DirectController.getDirectMessages(getActivity(), getResponseListener(action, toBottom), getErrorListener(true),
                id, beforeId);
    }

    public void requestHeaderData(){
        // Parses the response with directCode and redraws the header; failures are only logged. It
        // is called from onViewCreated, onResume and the broadcast receiver.
        DirectController.getDirectRequest(getActivity(), new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    // The header response is parsed with this screen's code.
                    feedItem = new DirectRequest(response, directCode);
                    setHeaderView(feedItem);
                }catch (Exception e){
                    LogUtil.e(TAG, e);
                }
            }

        }, id);
    }


    /**
     * On the DIRECT broadcast it refetches the header and loads messages with LOAD_MORE. It is
     * registered only between onResume and onPause.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("com.torberex.broadcastreceiver.DIRECT")) {
                requestHeaderData();
                reqUpdateModel( AbsPullToRefreshFragment.ACTION.LOAD_MORE);
            }
        }
    };

    @Override
    public void onResume() {
        // Each resume refetches the header and messages, then registers the receiver and sets
        // showPage; the matching guard in onPause keeps register and unregister paired.
        if (getActivity() != null) {
            requestHeaderData();
            refreshChatData();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.torberex.broadcastreceiver.DIRECT");
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
            showPage = true;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (getActivity() != null) {
            // Unregistered in the same guarded way it was registered in onResume.
            getActivity().unregisterReceiver(broadcastReceiver);
            showPage = false;
        }
        super.onPause();
    }
}
