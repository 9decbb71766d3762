/*
 * Shows one translation request with its translations and comments, for an id taken from the
 * fragment arguments or from a cached request. onCreate picks the id and cached item, and
 * onViewCreated stacks list headers (request view, translation container, resend panel, comment
 * header) above a bottom comment bar. onActivityCreated draws any cached data and then always
 * fetches fresh data through TrController. The response listener merges the JSON into feedItem,
 * redraws, notifies onDataChangeListener and fills the translation rows. The resend panel exists
 * only for the current user's request that is not resent, completed or reported. Pressing resend
 * disables the button until the server answers, and on success the chosen points are added
 * locally.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.adapter.PointsCoverFlowAdapter;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Translation;
import com.torberex.app.ui.PointBuyActivity;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.PointSelectView;

import java.util.List;

import org.json.JSONObject;

/**
 * Request Detail Page
 */
public class RequestDetailFragment extends AbsTrDetailFragment<TrRequest> {

    /**
     * Log tag used when the fetch error handler itself throws.
     */
    private static final String TAG = RequestDetailFragment.class.getSimpleName();
    /**
     * The same key is used for the fragment arguments and for the saved instance state, so both
     * write and read paths must agree on it.
     */
    private static final String ID = "id";

    /**
     * Top list header; it is built with feedItem, which may still be null before the first
     * response.
     */
    private RequestView requestDetailLayout;
    /**
     * Id of the request being shown: the argument value (-1 if the key is missing), else the
     * cached item's id, else 0.
     */
    private long reqId;

    private TextView buyPointBtn;
    private TextView resendBtn;
    private LinearLayout resendPointPan;
    private AbsCustomBtn commentBtn;
    private TextView cancelRequestBtn;

    /**
     * Extra points sent with a resend and added to the local point total on success; 0 for free
     * requests, otherwise the value last picked in the point selector.
     */
    private int resendAddPoint;

    /**
     * Stores the id under ID so that onCreate reads it back from the arguments.
     */
    public static RequestDetailFragment newInstance(long id){
        RequestDetailFragment fragment = new RequestDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ID, id);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Takes the cached request, if any, so the page can draw before the network reply arrives.
        feedItem = DataCache.getInstance().get(TrRequest.class);

        // Arguments take priority over the cached item, so an id passed to newInstance wins even
        // if the cache holds a different request.
        if(getArguments() != null){
            reqId = getArguments().getLong(ID, -1);
        } else if(feedItem != null){
            reqId = feedItem.getId();
        }

        setModel("TQ",reqId);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Keeps the id across recreation; onViewCreated reads it back.
        savedInstanceState.putLong(ID, reqId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isDownKeyboard = false;

        // A restored id replaces the one chosen in onCreate; -1 if the bundle lacks the key.
        if(savedInstanceState != null){
            reqId = savedInstanceState.getLong(ID, -1);
        }
        // With nothing cached the page is blank, so the refresh indicator shows until the response
        // arrives.
        if(feedItem == null){
            showTopRefreshing();
        }

        setEmptyAlertMessage(AppGlobalContainer.getLangSet("tr_empty_msg"));

        // Headers appear top to bottom in the order added: request view, translations, resend
        // panel, comment header.
        requestDetailLayout = new RequestView(getActivity(), feedItem, true);
        listView.addHeaderView(requestDetailLayout);
        trContainer = UIUtil.makeLinearLayoutInList(getActivity());
        listView.addHeaderView(trContainer);

        // Stays empty here; updateViews fills it only when the request qualifies for a resend.
        resendPointPan = UIUtil.makeLinearLayoutInList(getActivity());
        listView.addHeaderView(resendPointPan);

        LinearLayout commentHaderPan = UIUtil.makeLinearLayoutInList(getActivity());
        commentHeaderTxt = makeHeaderTitle(false);
        commentHeaderTxt.setBackgroundResource(R.drawable.custom_view_white_rect_underline);
        commentHeaderTxt.setPadding(INNER_PADDING,INNER_PADDING,0,INNER_PADDING);
        commentHeaderTxt.setText(AppGlobalContainer.getLangSet("comments"));
        // The comment header starts hidden.
        commentHeaderTxt.setVisibility(View.GONE);

        commentHaderPan.addView(commentHeaderTxt);
        listView.addHeaderView(commentHaderPan);

        // Bottom
        bottomControlView = new LinearLayout(getActivity());
        // Bar height comes from the floating bottom button dimension.
        bottomControlView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.floating_bottom_btn_height)));
        bottomControlView.setBackgroundResource(R.drawable.custom_view_floating_bottom);
        bottomControlView.setOrientation(LinearLayout.HORIZONTAL);
        bottomControlView.setGravity(Gravity.CENTER_VERTICAL);

        commentBtn = new AbsCustomBtn(getActivity());
        // Zero width with weight 2 lets the button take its share of the horizontal bar.
        commentBtn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
        commentBtn.setIconResId(R.drawable.ic_comment);
        commentBtn.setBtnName(AppGlobalContainer.getLangSet("comments"));
        commentBtn.build();
        commentBtn.setImageRightMargin(8);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentInputView(true);
            }
        });

        bottomControlView.addView(commentBtn);

        addBottomView(bottomControlView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // updateViews ignores a null item, so this only draws cached data; the fetch below runs
        // even when a cached item was drawn.
        updateViews(feedItem);

        // start update request item
        showTopRefreshing();
        reqUpdateModel();
    }

    @Override
    public void updateViews(TrRequest requestItem) {
        if(requestItem != null) {
            requestDetailLayout.updateViews(requestItem);

            // The resend panel is offered only to the request's owner, and only while the request
            // is not resent, completed or reported.
            if ((!requestItem.isResent()
                    && !requestItem.isCompleted()
                    && requestItem.getUserItem().getId() == UserProfileModel.userId
                    && !requestItem.isReported())) {

                // The child count check builds the panel only once, so repeated responses do not
                // stack duplicate panels.
                if(resendPointPan.getChildCount() <= 0)
                    addResendPointView(getContext());
                resendPointPan.setVisibility(View.VISIBLE);

                if(requestItem.isResent()){
                    disableResendBtn();
                } else {
                    enableResendBtn();
                }
            } else {
                // Stop Resending
                if(resendPointPan.getChildCount() > 0){
                    resendPointPan.removeAllViews();
                    listView.removeHeaderView(resendPointPan);
                }
            }

            // Reads feedItem rather than the argument; this only ever turns commenting on, never
            // off.
            if (feedItem.isMyRequest()) {
                canWriteComment = true;
            }
        }
    }

    @Override
    public void reqUpdateModel() {
        // The reply goes to getTranslationListener; a failure goes to errorListener, which closes
        // the page.
        TrController.getRequestItem(getActivity(),
                getTranslationListener(), errorListener, reqId);
    }

    /**
     * On fetch failure this stops the refresh indicator, shows a toast and removes the fragment.
     * Any exception from these steps, such as a null activity once detached, is logged instead of
     * thrown.
     */
    private FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
        @Override
        public void onError(TorberexException exception) {
            try {
                setRefreshing(false);
                Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("request_fail"), Toast.LENGTH_SHORT).show();
                NaviUtil.removeFragment(getActivity(), getView());
            } catch(Exception e){
                LogUtil.e(TAG, e);
            }
        }
    };

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("request");
    }

    @Override
    protected String getScreenName() {
        return "REQ_Detail_Short";
    }

    @Override
    protected void shareFeed() {
    }

    @Override
    public void onBackPressed(){
        // The owner of an open request that has translations but none selected is asked before
        // leaving; in every other case the back press pops immediately.
        if(feedItem != null
                && !feedItem.isCompleted() && feedItem.getSelectedTranslation() == null
                && !feedItem.isNoTranslation() && feedItem.getUserItem().getId() == UserProfileModel.userId){
            AlertDialog.Builder msgBox = new AlertDialog.Builder(getActivity());
            msgBox.setTitle(AppGlobalContainer.getLangSet("leave_without_sel"));
            msgBox.setMessage(AppGlobalContainer.getLangSet("tr_send_select"));
            // A null listener only dismisses the dialog, so the user stays on the page.
            msgBox.setPositiveButton(AppGlobalContainer.getLangSet("tr_selected"), null);
            msgBox.setNegativeButton(AppGlobalContainer.getLangSet("later"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Choosing later leaves the page without selecting a translation.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            });
            msgBox.create().show();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }


    private FLNetwork.ResponseListener<JSONObject> getTranslationListener(){
        return new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                setRefreshing(false);
                // With no cached request, a new empty one is created for the JSON to fill.
                if(feedItem == null){
                    feedItem = new TrRequest();
                }
                ((TrRequest) feedItem).setModel(response);
                // Views are redrawn before listeners are told of the change, and the translation
                // rows are filled last.
                updateViews((TrRequest) feedItem);

                if(onDataChangeListener != null){
                    onDataChangeListener.onChanged(feedItem);
                }

                setTranslationItemToViews(((TrRequest) feedItem).getTraslationItems());
            }
        };
    }


    /**
     * Builds one of two layouts into resendPointPan, depending on whether the request is free.
     */
    private void addResendPointView(Context context){
        LinearLayout container = UIUtil.makeLinearLayout(getActivity());
        ((LinearLayout.LayoutParams)container.getLayoutParams()).bottomMargin = INNER_PADDING;
        resendPointPan.addView(container);

        // Free request: only a centered resend button, and the resend adds 0 points.
        if(feedItem.isFreeReq()){
            // Free request: resend without additional points
            container.setGravity(Gravity.CENTER);

            resendAddPoint = 0;
            resendPointPan.setGravity(Gravity.CENTER);
            resendBtn = makeButton(context);
            ((LinearLayout.LayoutParams)resendBtn.getLayoutParams()).bottomMargin = INNER_PADDING;
            resendBtn.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
            resendBtn.setText(AppGlobalContainer.getLangSet("request_again"));
            resendBtn.setOnClickListener(getResendListener());
            container.addView(resendBtn);
        } else{
            // Paid request: a card holding a title, point selector, description, buy and resend
            // buttons, and a hidden underlined cancel label.
            container.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);

            // Title
            TextView resendTitle = new TextView(context);
            resendTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            resendTitle.setGravity(Gravity.CENTER);
            resendTitle.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
            resendTitle.setTextColor(getResources().getColor(R.color.torberex));
            resendTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_medium));
            resendTitle.setText(AppGlobalContainer.getLangSet("rq_add_pt"));
            container.addView(resendTitle);

            // Spinner
            final PointSelectView pointSelectView = new PointSelectView(context);
            pointSelectView.setAdapter(PointsCoverFlowAdapter.STATUS.ZERO);
            pointSelectView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Records the selected point value; it is read when the resend button is
                    // clicked, not when it is picked.
                    resendAddPoint = pointSelectView.getAdapter().getItem(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            container.addView(pointSelectView);

            // Sub title
            TextView resendSubTitle = new TextView(context);
            resendSubTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            resendSubTitle.setGravity(Gravity.CENTER);
            resendSubTitle.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
            resendSubTitle.setTextColor(getResources().getColor(R.color.black_level3));
            resendSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
            resendSubTitle.setText(AppGlobalContainer.getLangSet("tr_resend_desc1") + "\n" + AppGlobalContainer.getLangSet("tr_resend_desc2"));
            container.addView(resendSubTitle);

            // Button
            LinearLayout buttonPan = new LinearLayout(context);
            // Weight 1 lets the pair of buttons fill the card's width.
            buttonPan.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f));
            buttonPan.setOrientation(LinearLayout.HORIZONTAL);
            buttonPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
            container.addView(buttonPan);

            // Left button
            buyPointBtn = makeButton(context);
            ((LinearLayout.LayoutParams)buyPointBtn.getLayoutParams()).setMargins(0, 0, INNER_PADDING, 0);
            buyPointBtn.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
            buyPointBtn.setText(AppGlobalContainer.getLangSet("buy_points"));
            buyPointBtn.setOnClickListener(getBuyPointListener());
            buttonPan.addView(buyPointBtn);

            // Right button
            resendBtn = makeButton(context);
            ((LinearLayout.LayoutParams)resendBtn.getLayoutParams()).setMargins(INNER_PADDING, 0, 0, 0);
            resendBtn.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
            resendBtn.setText(AppGlobalContainer.getLangSet("request_again"));
            resendBtn.setOnClickListener(getResendListener());
            buttonPan.addView(resendBtn);

            // Cancel
            cancelRequestBtn = new TextView(context);
            cancelRequestBtn.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            cancelRequestBtn.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            cancelRequestBtn.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING * 2);
            cancelRequestBtn.setTextColor(getResources().getColor(R.color.black_level4));
            cancelRequestBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));

            SpannableString sps = new SpannableString(AppGlobalContainer.getLangSet("cancel_req_tr"));
            // Underlines the whole label, from index 0 to its length.
            sps.setSpan(new UnderlineSpan(), 0, sps.length(), 0);

            cancelRequestBtn.setText(sps);
            cancelRequestBtn.setVisibility(View.GONE);
            container.addView(cancelRequestBtn);
        }
    }

    /**
     * Shared button style; width WRAP_CONTENT with weight 1 makes two buttons in a row split the
     * spare width equally, and callers set the margins.
     */
    private TextView makeButton(Context context){
        TextView button = new TextView(context);
        button.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0f));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_medium));
        button.setTextColor(context.getResources().getColor(R.color.torberex));
        button.setBackgroundResource(R.drawable.btn_custom_torberex_round);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private View.OnClickListener getBuyPointListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),PointBuyActivity.class);
                // Uses the BUY_POINTS request code, which onActivityResult matches.
                getActivity().startActivityForResult(intent, CodeBook.REQUEST_CODE.BUY_POINTS.getCode());
            }
        };
    }

    // 구매 액티비티에서 돌아오면 포인트 최신화
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the user's points after the buy screen, whatever the result code, so a cancelled
        // purchase also triggers a reload.
        if(requestCode == CodeBook.REQUEST_CODE.BUY_POINTS.getCode()){
            UserProfileModel.updatePoints(getActivity(),null);
        }
    }

    @Override
    protected OnDataChangeListener onSelectedTranslation(final List<Translation> translationItems, final int selectedIndex) {
        return new OnDataChangeListener<Translation>() {
            @Override
            public void onChanged(Translation data) {
                ((TrRequest) feedItem).setReqStatus(CodeBook.TR_REQUEST_STATUS.COMPLETED);

                // Move the selected translation to the top of the list locally
                translationItems.remove(selectedIndex);
                // Inserts the returned data rather than the removed element, so the top row shows
                // the updated translation.
                translationItems.add(0, data);

                // Update child view
                trContainer.removeAllViews();
                setTranslationItemToViews(translationItems);
                // With the status now completed, updateViews also removes the resend panel.
                updateViews((TrRequest) feedItem);

                if (onDataChangeListener != null) {
                    onDataChangeListener.onChanged(feedItem);
                }
            }
        };
    }

    private View.OnClickListener getResendListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Success adds the chosen points to the local total, e.g. 10 points plus 5 gives
                // 15, and marks the request resent.
                FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if(feedItem != null){
                            ((TrRequest) feedItem).setPoints(((TrRequest) feedItem).getPoints() + resendAddPoint);

                            ((TrRequest) feedItem).setResent();
                            // Only the request view is redrawn, so the resend panel stays on
                            // screen with the button left disabled.
                            requestDetailLayout.updateViews((TrRequest) feedItem);

                            if(onDataChangeListener != null){
                                onDataChangeListener.onChanged(feedItem);
                            }
                        }

                        // The toast is skipped if the fragment has been detached by the time the
                        // reply arrives.
                        if(getActivity() != null){
                            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("req_again"), Toast.LENGTH_LONG).show();
                        }
                    }
                };
                // On failure the button is enabled again so the user can retry, and the error is
                // shown.
                FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                    @Override
                    public void onError(TorberexException exception) {
                        if(getActivity() != null){
                            enableResendBtn();
                            exception.printError(getActivity(), exception.getMessage());
                        }
                    }
                };
                // Disabling before the call blocks repeat taps until a reply or an error arrives.
                disableResendBtn();
                // Resend translation
                TrController.requestTranslationAgain(getActivity(), listener, errorListener, reqId, resendAddPoint);
            }
        };
    }

    /**
     * Does nothing before the panel exists (resendBtn null) or while detached (no activity for the
     * colour).
     */
    private void disableResendBtn(){
        if(resendBtn != null && getActivity() != null){
            resendBtn.setEnabled(false);
            resendBtn.setClickable(false);
            // The grey text shows the disabled state, since the button is a styled TextView.
            resendBtn.setTextColor(getActivity().getResources().getColor(R.color.btn_gray_disable));
        }
    }

    private void enableResendBtn(){
        if(resendBtn != null && getActivity() != null) {
            resendBtn.setEnabled(true);
            resendBtn.setClickable(true);
            // Restores the normal button colour set in makeButton.
            resendBtn.setTextColor(getActivity().getResources().getColor(R.color.torberex));
        }
    }
}
