/*
 * Shows a translation request as the user received it: the request itself, an inline translate
 * form, the existing translations and the comments, with a floating bar holding comment and
 * translate buttons. onCreate reads ids and a cached TrReceive from DataCache. onViewCreated
 * builds the list headers and the bar, and onActivityCreated draws the cached item at once and
 * then fetches a fresh one through reqUpdateModel. Each server response replaces feedItem, resets
 * reqId, redraws through updateViews and fills in the translation items, while comments load as
 * list pages through requestListItemsToServer. A failed fetch shows an error and closes the
 * screen.
 */
package com.torberex.app.ui.request;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.CommentController;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.TrReceive;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.FloatingEditText;
import com.torberex.app.widgets.RateOurAppView;

import org.json.JSONObject;

public class ReceiveDetailFragment extends AbsTrDetailFragment<TrReceive> {

    /**
     * newInstance sets only REQ_ID, SHOW_TOP_LOADING and POSITION, so RECV_ID and
     * CHECK_MY_RECEIVED fall back to their defaults of -1 and true unless a caller adds them.
     */
    public static final String REQ_ID = "req_id";
    public static final String CHECK_MY_RECEIVED = "my_received";
    public static final String RECV_ID = "recv_id";
    public static final String SHOW_TOP_LOADING = "shud_loading";

    /**
     * Position of the item in DataCache; only values above zero are used for the lookup.
     */
    private static final String POSITION = "position";

    private static final String TAG = ReceiveDetailFragment.class.getSimpleName();

    /**
     * -1 when not supplied; reqUpdateModel fetches by recvId only when it is positive.
     */
    private long reqId;
    private long recvId;
    private boolean isMyReceived;
    /**
     * Read from the arguments only when a positive position is given; otherwise it stays false.
     */
    private boolean shudLoading;
    private ReceiveView receiveView;
    private TranslateView translateView;
    private AbsCustomBtn translateBtn;

    public static ReceiveDetailFragment newInstance(long reqId, boolean shudLoading, int position) {
        ReceiveDetailFragment fragment = new ReceiveDetailFragment();

        Bundle args = new Bundle();
        args.putLong(REQ_ID, reqId);
        args.putBoolean(SHOW_TOP_LOADING, shudLoading);
        args.putInt(POSITION, position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() == null) {
            NaviUtil.removeFragment(getActivity());
        } else {
            reqId = getArguments().getLong(REQ_ID, -1);
            recvId = getArguments().getLong(RECV_ID, -1);
            int position = getArguments().getInt(POSITION, -1);
            isMyReceived = getArguments().getBoolean(CHECK_MY_RECEIVED, true);
            // Position 0 counts as absent. newInstance(42, true, 0) takes the else branch, leaves
            // shudLoading false despite the true, and loads the item cached under the TrReceive
            // class instead.
            if(position > 0) {
                shudLoading = getArguments().getBoolean(SHOW_TOP_LOADING);
                feedItem = (TrReceive) DataCache.getInstance().get(position);
            } else {
                feedItem = (TrReceive)DataCache.getInstance().get(TrReceive.class);
            }

            // A cached item overrides the ids from the arguments, so the first fetch uses the
            // item's own receive and request ids.
            if (feedItem != null) {
                recvId = feedItem.getRecvId();
                reqId = feedItem.getReqId();
                setModel("TR", reqId);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // feedItem may still be null when nothing was cached; it is filled in when the first
        // response arrives.
        receiveView = new ReceiveView(getActivity(), feedItem, true);
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both the item and the list.
                reqUpdateModel();
                refreshListView();
            }
        });
        setEmptyAlertMessage(AppGlobalContainer.<String>getLangSet("no_tr2"));

        translateView = new TranslateView(getActivity(), reqId, new OnDataChangeListener<TrReceive>() {
            @Override
            public void onChanged(TrReceive data) {
                reqUpdateModel();
                UIUtil.closeKeyBoard(getActivity(), getView());
            }
        });
        // An IME key event from the translation field brings the bottom bar back; the touch and
        // button handlers below hide it while typing.
        translateView.setKeyBoardDownListener(new FloatingEditText.KeyPreImpl() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                bottomControlView.setVisibility(View.VISIBLE);
            }
        });
        translateView.setInputClickListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_UP and returns false, so the touch is not consumed and the
                // field still handles it normally.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    translateView.focus();
                    bottomControlView.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Headers show in the order added: the request with its translate form, then the
        // translations container, then the comments title. Comment pages follow as list rows.
        receiveView.addView(translateView);
        listView.addHeaderView(receiveView);

        trContainer = UIUtil.makeLinearLayoutInList(getActivity());
        listView.addHeaderView(trContainer);

        LinearLayout commentHaderPan = UIUtil.makeLinearLayoutInList(getActivity());
        commentHeaderTxt = makeHeaderTitle(false);
        commentHeaderTxt.setBackgroundResource(R.drawable.custom_view_white_rect_underline);
        commentHeaderTxt.setPadding(INNER_PADDING, INNER_PADDING, 0, INNER_PADDING);
        commentHeaderTxt.setText(AppGlobalContainer.<String>getLangSet("comments"));
        commentHeaderTxt.setVisibility(View.GONE);
        commentHaderPan.addView(commentHeaderTxt);
        listView.addHeaderView(commentHaderPan);

        //Bottom
        bottomControlView = new LinearLayout(getActivity());
        bottomControlView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.floating_bottom_btn_height)));
        bottomControlView.setBackgroundResource(R.drawable.custom_view_floating_bottom);
        bottomControlView.setOrientation(LinearLayout.HORIZONTAL);
        bottomControlView.setGravity(Gravity.CENTER_VERTICAL);

        AbsCustomBtn commentBtn = new AbsCustomBtn(getActivity());
        // With zero width, weights 2 and 3 split the space left after the divider: 500 px left
        // gives 200 to comments and 300 to translate.
        commentBtn.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        commentBtn.setIconResId(R.drawable.ic_comment);
        commentBtn.setBtnName(AppGlobalContainer.<String>getLangSet("comments"));
        commentBtn.build();
        commentBtn.setImageRightMargin(8);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentInputView(true);
            }
        });
        bottomControlView.addView(commentBtn);

        LinearLayout divider = UIUtil.makeDivider(getActivity());
        int TOP_BOTTOM_MARGIN = UIUtil.getDpToPix(getActivity(), 10.0);
        ((LinearLayout.LayoutParams) divider.getLayoutParams()).setMargins(0, TOP_BOTTOM_MARGIN, 0, TOP_BOTTOM_MARGIN);
        bottomControlView.addView(divider);

        translateBtn = new AbsCustomBtn(getActivity());
        translateBtn.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
        translateBtn.setIconResId(R.drawable.ic_addtrans);
        translateBtn.setBtnName(AppGlobalContainer.<String>getLangSet("translate"));
        translateBtn.build();
        translateBtn.setImageRightMargin(8);
        translateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translateView.focus();
                bottomControlView.setVisibility(View.GONE);
            }
        });
        bottomControlView.addView(translateBtn);

        addBottomView(bottomControlView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isDownKeyboard = false;
        // updateViews ignores null, so when nothing was cached nothing is drawn until the response
        // arrives.
        updateViews(feedItem);

        // The spinner runs when the caller asked for it or when there is no cached item to show.
        if (shudLoading || feedItem == null) {
            showTopRefreshing();
        }

        // Always fetches a fresh copy, even when a cached item is already drawn.
        reqUpdateModel();
    }

    @Override
    public void updateViews(TrReceive receiveItem) {
        if (receiveItem != null) {
            feedItem = receiveItem;
            receiveView.updateViews(feedItem);

            // A secret request that is completed shows only its request view. Pull-to-refresh,
            // comments, translations and the bar are turned off and the list items cleared, and
            // requestListItemsToServer also refuses to load comments in this state.
            if (feedItem.isSecret() && feedItem.isCompleted()) {
                setEnablePullToRefresh(false);
                setComment(false);
                translateView.setVisibility(View.GONE);
                trContainer.setVisibility(View.GONE);
                commentHeaderTxt.setVisibility(View.GONE);
                bottomControlView.setVisibility(View.GONE);
                clearAllItems();
                hideBottomLoading();
            } else {
                translateView.setVisibility(View.VISIBLE);
                trContainer.setVisibility(View.VISIBLE);
                commentHeaderTxt.setVisibility(View.VISIBLE);
                bottomControlView.setVisibility(View.VISIBLE);
                // Translating is offered only when the screen is opened as the user's received
                // item, the user has no translation yet, the request is not completed and its
                // author is not the current user. Otherwise the button is disabled and the form is
                // removed from the request view.
                if (isMyReceived &&
                        receiveItem.getMyTranslation() == null
                        && !receiveItem.isCompleted()
                        && receiveItem.getUserItem().getId() != UserProfileModel.userId) {
                    translateView.setReqId(reqId);
                    translateBtn.setEnabled(true);
                    translateView.setVisibility(View.VISIBLE);
                } else {
                    translateBtn.setEnabled(false);
                    translateView.setVisibility(View.GONE);
                    if (translateView != null)
                        receiveView.removeView(translateView);
                }
            }
        }
    }

    @Override
    protected void requestListItemsToServer(String beforeId) {
        // && binds tighter than ||, so comments load only when comments are on and the item exists
        // and is not both secret and completed.
        if (hasComment && !(feedItem == null || feedItem.isSecret() && feedItem.isCompleted())) {
            CommentController.getCommentItems(getActivity(), code, getResponseListener(), this, id, subId, beforeId);
        }
    }

    @Override
    public void reqUpdateModel() {
        // A known receive id takes precedence; otherwise the request is fetched by its id.
        if(recvId > 0){
            TrController.getReceiveItem(getActivity(), getTranslationListener(), errorListener, recvId);
        } else {
            TrController.getRequestItem(getActivity(), getTranslationListener(), errorListener, reqId);
        }
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.<String>getLangSet("translate");
    }

    @Override
    protected String getScreenName() {
        return "TR_Translation";
    }

    @Override
    protected void shareFeed() {
        //Don't share the translation.
    }

    @Override
    public void onBackPressed() {
        NaviUtil.removeFragment(getActivity(), getView());

        // The rating prompt appears only when isChinaMode is off and the item has a selected
        // translation; the fragment is removed first.
        if (!BaseApplication.isChinaMode && feedItem != null && feedItem.getMySelectedTranslation() != null) {
            RateOurAppView rateOurAppView = new RateOurAppView(getActivity(), getView(), "Request");
            rateOurAppView.show();
        }
    }

    private FLNetwork.ResponseListener<JSONObject> getTranslationListener() {
        return new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Comments are requested here only for a response that arrives while feedItem is
                // still null. Once an item exists, later responses refresh it without reloading
                // comments.
                boolean isCalledComment = false;

                setRefreshing(false);
                if (feedItem == null) {
                    feedItem = new TrReceive();
                } else {
                    isCalledComment = true;
                }
                feedItem.setModel(response);

                // reqId is taken from the response so that updateViews below hands the current id
                // to the translate form.
                reqId = feedItem.getReqId();
                setModel("TR", reqId);

                //TR Detail first calls the tr items and then add comments at the last item.
                if (!isCalledComment) {
                    requestListItemsToServer(null);
                }

                // updateViews runs before the translation items are placed, so in the
                // secret-and-completed case their container is already hidden.
                updateViews(feedItem);
                if (onDataChangeListener != null)
                    onDataChangeListener.onChanged(feedItem);
                setTranslationItemToViews(feedItem.getTraslationItems());
                UIUtil.closeKeyBoard(getActivity(), getView());
            }
        };
    }

    private FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
        @Override
        public void onError(TorberexException exception) {
            try {
                // The response can arrive after the fragment has left its activity, and then
                // nothing is done. Otherwise the screen shows the message and closes, and any
                // exception from that is only logged.
                if(getActivity() != null) {
                    setRefreshing(false);
                    exception.printError(getActivity(), AppGlobalContainer.<String>getLangSet("request_fail"));
                    NaviUtil.removeFragment(getActivity(), getView());
                }
            }catch (Exception e){
                LogUtil.e(TAG,e);
            }
        }
    };
}
