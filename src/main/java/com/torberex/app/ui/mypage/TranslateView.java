/*
 * Builds one list row that shows a translation request above one user's response, inside a card
 * with like and dislike buttons. The constructor builds the view tree in initView and then fills
 * it through updateViews, which can be called again later with another request. The response pane
 * starts with the request's last response. updateViews then replaces it with the response found
 * for the stored user id, so the counts and selection marker follow that user's answer.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.TrResponse;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.request.RequestView;
import com.torberex.app.ui.request.ResponseView;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.LikeView;

public class TranslateView extends LinearLayout implements iViewUpdate {

    private static final String TAG = TranslateView.class.getSimpleName();

    /**
     * Stays -1 until the constructor sets it. updateViews passes it to getFindResponseItem to
     * choose which response is shown.
     */
    private long userId = -1;

    private RequestView requestView;
    private ResponseView responseView;

    private LikeView likeBtn, dislikeBtn;

    /**
     * initView must run before updateViews, because updateViews uses requestView, responseView and
     * both like buttons, which stay null until initView creates them.
     */
    public TranslateView(Context context, long userId, TrRequest requestItem){
        super(context);

        this.userId = userId;

        initView(context, requestItem);
        updateViews(requestItem);
    }

    private void initView(Context context, TrRequest requestItem){
        final int MARGIN = getResources().getDimensionPixelSize(R.dimen.card_outer_margin);
        final int INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);

        // AbsListView layout params are used because this row is placed in a list: full width,
        // with the height taken from the content.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setDuplicateParentStateEnabled(true);
        setPadding(MARGIN, 0, MARGIN, MARGIN);
        setOrientation(VERTICAL);

        /* 카드뷰 */
        CardView cardView = new CardView(context);
        cardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        cardView.setUseCompatPadding(true);
        cardView.setPreventCornerOverlap(true);
        cardView.setRadius(getResources().getDimension(R.dimen.btn_radius));
        addView(cardView);

        LinearLayout panel = UIUtil.makeLinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        cardView.addView(panel);

        /** 요청 */
        requestView = new RequestView(context, null, requestItem, true, false);
        requestView.setProfilePanVisibility(View.GONE);
        requestView.setLongTxtVisibility(View.GONE);
        requestView.setPointTxtVisibility(View.GONE);
        requestView.setbottomPanVisibility(View.GONE);
        requestView.setBackgroundResource(0);
        requestView.setAvailableTextCopy(context);
        panel.addView(requestView);
        panel.addView(UIUtil.makeBoarder(context));

        /** 응답 */
        responseView = new ResponseView(context, requestItem.getLastResponseItem(), false);
        responseView.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        responseView.setProfileViewVisibility(View.GONE);
        responseView.setTextIsSelectable(true);
        responseView.setAvailableTextCopy(context);
        panel.addView(responseView);

        //좋아요/싫어요 패널 생성
        LinearLayout topView = new LinearLayout(context);
        topView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topView.setGravity(Gravity.CENTER_VERTICAL);
        topView.setOrientation(LinearLayout.HORIZONTAL);
        // Index 0 puts the like/dislike row first inside the response's profile panel, and weight
        // 1 lets it take the spare width there.
        responseView.getProfilePan().addView(topView,0);

        //좋아요 버튼 생성
        likeBtn = new LikeView(context, true);
        likeBtn.setPadding(0, 0, INNER_PADDING/2, 0);
        likeBtn.create();
        topView.addView(likeBtn);
        //싫어요 버튼 생성
        dislikeBtn = new LikeView(context, false);
        dislikeBtn.setPadding(0, 0, 0, 0);
        dislikeBtn.create();
        topView.addView(dislikeBtn);
    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public void updateViews(Object model) {
        // A null or non-TrRequest model leaves every view unchanged.
        if (model == null || !(model instanceof TrRequest))
            return;

        TrRequest requestItem = (TrRequest) model;
        requestView.updateViews(requestItem);

        // If this user has no response in the request, only the request part is refreshed. The
        // response pane, the buttons and the marker keep whatever they showed before.
        TrResponse responseItem = requestItem.getFindResponseItem(userId);

        if (responseItem == null)
            return;

        responseView.updateViews(responseItem);
        likeBtn.updateState(responseItem.getLikeCnt() , true);
        dislikeBtn.updateState(responseItem.getDislikeCnt(), true);

        // For an unselected response, the state image becomes the select icon and the more button
        // is hidden. Nothing here restores them when a later update brings a selected response.
        if (!responseItem.isSelected()) {
            responseView.getStateImageView().setBackgroundResource(R.drawable.icon_tr_select);
            responseView.setMoreBtnVisibility(View.GONE);
        }
    }
}
