/*
 * Renders one translation request as a card, either in a feed or on its detail screen, and keeps
 * it in step with the request model. The constructor builds the bottom panel. In feed mode it
 * swaps that panel for a hidden translation-info strip. It then calls updateViews, which is also
 * the entry point for later refreshes. Tapping a feed card caches the request and opens a list or
 * detail fragment with a change listener attached, so edits made there come back through
 * updateViews and redraw this same card.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.TransInfoView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.LinkUtils;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;

public class RequestView extends AbsTrView implements iViewUpdate<TrRequest> {

    private static final String TAG = RequestView.class.getSimpleName();

    private TransInfoView transInfoView;

    public RequestView(Context context, TrRequest requestItem, boolean isDetail) {
        super(context, requestItem, isDetail, false);

        bottomPan = makeBottomPan();
        bottomPan.setPadding(FEED_PADDING, 0, FEED_PADDING, FEED_PADDING);
        bottomPan.setGravity(Gravity.CENTER_VERTICAL);
        addView(bottomPan);

        // A mask of 0 turns off automatic link detection on the content text; only the memo is
        // linked, explicitly through LinkUtils in updateViews.
        contentTxt.setAutoLinkMask(0);

        //상세화면이아닌 경우 하단 번역자 표시영역을 만들어준다.
        if(!isDetail) {
            // Feed cards drop the bottom panel in favour of the translation-info strip, so
            // transInfoView exists only when isDetail is false.
            removeView(bottomPan);
            transInfoView = new TransInfoView(context);
            transInfoView.setVisibility(GONE);
            addView(transInfoView);
        }

        updateViews(requestItem);
    }

    @Override
    public void updateViews(TrRequest requestItem) {
        // A null model is ignored, leaving the previous trItem and rendering in place.
        if(requestItem == null) {
            return;
        }

        trItem = requestItem;

        // A selected translation forces COMPLETED onto the passed model itself, before
        // updateParent is called.
        if(requestItem.getSelectedTranslation() != null) {
            requestItem.setReqStatus(CodeBook.TR_REQUEST_STATUS.COMPLETED);
        }

        updateParent();

        /**포인트 정보 세팅*/
        if(requestItem.isFreeReq() && requestItem.isMyRequest()) {
            // Only the requester's own free request shows the localized free label. Otherwise 30
            // points renders as "30" followed by the points_unit string. The colour below is
            // picked from the points either way.
            pointTxt.setText(AppGlobalContainer.getLangSet("free"));
        } else {
            pointTxt.setText(trItem.getPoints() + getResources().getString(R.string.points_unit));
        }
        pointTxt.setBackgroundResource(UIUtil.getColorByPoints(trItem.getPoints()));

        /**메모정보 세팅*/
        if(isDetail) {
            updateBottomViews(trItem.getMemo(), trItem.getReportCount());
            // When the request carries a link, the points label is forced visible and the
            // long-text label hidden.
            if (requestItem.getTrRequestLink() != null) {
                setPointTxtVisibility(VISIBLE);
                setLongTxtVisibility(GONE);
            }
        }

        if(isDetail) {
            // The memo is written only when the memo view exists and the memo passes
            // CharUtil.isValidString; otherwise the view keeps its earlier text.
            if(memoTxt != null
                    && CharUtil.isValidString(trItem.getMemo())) {
                memoTxt.setText(trItem.getMemo());
                LinkUtils.autoLink(memoTxt, null);
            }

        } else {
            contentTxt.setOnClickListener(getOnClickListener());
            setOnClickListener(getOnClickListener());

            //하단 translationInfoRoot
            transInfoView.setOnTransButtonClickListener(getOnClickListener());
            // The strip is shown only when the request has at least one translation, and is hidden
            // again when a refreshed model has none.
            if(requestItem.getTraslationItems().size() > 0) {
                transInfoView.setFeedItem(requestItem);
                transInfoView.setVisibility(VISIBLE);
            } else {
                transInfoView.setVisibility(GONE);
            }
        }

    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                //캐시 담기
                DataCache.getInstance().put(trItem);

                // A long request opens its list fragment; any other request opens the detail
                // fragment by its request id.
                AbsPullToRefreshFragment fragment;
                //롱TR 리스트인 경우
                if(trItem.isLongTr()) {
                    fragment = new LongTrRequestListFragment();
                } else {
                    fragment = RequestDetailFragment.newInstance(trItem.getReqId());
                }

                // The opened fragment reports changes through this listener, which redraws this
                // card in place.
                fragment.setOnDataChangeListener(new OnDataChangeListener<TrRequest>() {
                    @Override
                    public void onChanged(final TrRequest data) {
                        //다른 화면에서 업데이트 될 경우 핸들러 발생.
                        RequestView.this.updateViews(data);
                    }
                });

                NaviUtil.addFragment((Context) context, fragment);
            }
        };
    }

    public void setbottomPanVisibility(int visibility){
        transInfoView.setVisibility(visibility);
        bottomPan.setVisibility(visibility);
    }


    public boolean isNotDataLoaded() {
        return trItem == null;
    }
}
