/*
 * Builds a feed card, or the body of a detail screen, for one received translation request on top
 * of AbsTrView. In list mode it adds a more button and a TransInfoView, and a tap opens
 * ReceiveDetailPagerFragment for long requests or ReceiveDetailFragment otherwise, first putting
 * the item in DataCache, where the pager fragment reads it back. In detail mode it shows the memo
 * with links and a report button. updateViews fills either mode and is also the callback through
 * which the opened detail screen pushes changes back, while a completed secret item collapses the
 * card to a single lock row. The more menu can hide the item on the server and then notifies
 * onHideListener.
 */
package com.torberex.app.ui.request;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.TrReceive;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.TransInfoView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LinkUtils;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.ReportButton;
import com.torberex.app.widgets.ReportManager;

import org.json.JSONObject;

public class ReceiveView extends AbsTrView implements iViewUpdate<TrReceive> {

    private static final String TAG = ReceiveView.class.getSimpleName();
    private ImageView moreBtn;
    /**
     * Set by the card's owner and told only after the server accepts a hide request; it may stay
     * null.
     */
    private OnHideListener onHideListener;

    public void setOnHideListener(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
    }

    public ReceiveView(Context context, TrReceive item, boolean isDetail) {
        // The last super argument is true only in list mode, for an item the user received.
        super(context, item, isDetail, !isDetail && item != null && item.isMyReceived());
        // bottomPan is built in both modes, but only list mode adds the empty layout and the more
        // button to it.
        this.bottomPan = makeBottomPan();
        bottomPan.setPadding(FEED_PADDING, 0, FEED_PADDING, FEED_PADDING);
        bottomPan.setGravity(Gravity.CENTER_VERTICAL);
        addView(bottomPan);

        if(!isDetail){
            int moreImgSize = context.getResources().getDimensionPixelSize(R.dimen.btn_icon_big_size);
            // An empty layout from UIUtil goes into the bottom row ahead of the more button.
            bottomPan.addView(UIUtil.makeEmptyLayout(context, 0));

            moreBtn = new ImageView(context);
            moreBtn.setLayoutParams(new LinearLayout.LayoutParams(moreImgSize, moreImgSize));
            moreBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
            moreBtn.setImageResource(R.drawable.com_more);
            bottomPan.addView(moreBtn);

            // List mode only, so transInfoView and moreBtn stay null in detail mode, and only the
            // list branch of updateViews touches them.
            transInfoView = new TransInfoView(context);
            transInfoView.setVisibility(GONE);
            addView(transInfoView);

            // Moves the secret icon down by 6dp when the parent has created one.
            if(this.secretImg != null){
                ((LinearLayout.LayoutParams)this.secretImg.getLayoutParams()).topMargin = UIUtil.getDpToPix(context, 6);
            }
        }
        // Fills the views from the item; a null item leaves them unfilled.
        updateViews(item);
    }

    /**
     * Builds the row that replaces a completed secret item: a 16dp lock icon followed by the
     * localized hidden notice, with FEED_PADDING plus FEED_HALF_PADDING above and below.
     */
    private LinearLayout getSecretLayout(Context cxt){

        //LinearLayout Root
        LinearLayout root = new LinearLayout(cxt);
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setPadding(FEED_PADDING, FEED_PADDING + FEED_HALF_PADDING, FEED_PADDING, FEED_PADDING + FEED_HALF_PADDING);

        int iconSize = UIUtil.getDpToPix(cxt, 16);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = cxt.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
        iconParams.gravity = Gravity.CENTER_VERTICAL;

        ImageView secretIconImg = new ImageView(cxt);
        secretIconImg.setLayoutParams(iconParams);
        secretIconImg.setImageResource(R.drawable.ic_lock);
        root.addView(secretIconImg);

        TextView secretTxt = new TextView(cxt);
        secretTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        secretTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, cxt.getResources().getDimensionPixelSize(R.dimen.font_small));
        secretTxt.setTextColor(cxt.getResources().getColor(R.color.black_level3));
        secretTxt.setText(AppGlobalContainer.getLangSet("cr_option_pri_hidden"));
        root.addView(secretTxt);

        return root;
    }

    @Override
    public void updateViews(TrReceive item) {
        if(item == null) return;

        // Keeps the new item, so click handlers and report callbacks work on the latest data.
        this.trItem = item;

        //시크릿 아이템일 경우
        if(trItem.isSecret() && trItem.isCompleted()){
            removeAllViews();
            this.addView(getSecretLayout(context));
            return;
        }

        // Lets AbsTrView bind its shared fields before the receive-specific ones below.
        super.updateParent();

        // The plus here is string concatenation, so the text is the point count followed by the
        // points_unit string; the background colour is chosen from the same count.
        pointTxt.setText(String.valueOf(trItem.getPoints() + getResources().getString(R.string.points_unit)));
        pointTxt.setBackgroundResource(UIUtil.getColorByPoints(trItem.getPoints()));

        if(profileView != null){
            profileView.setVisibleLevel(false);
            // The subtitle reads source language, the lang_arrow string, then target language,
            // with two spaces on each side of the arrow.
            profileView.setSubTitleTxt(trItem.getFromLangItem().getOrigin() + "  "
                    + getResources().getString(R.string.lang_arrow) + "  " + trItem.getToLangItem().getOrigin());
        }

        if(isDetail){
            // The point badge is made visible here only when the request carries a link.
            if(trItem.getTrRequestLink() != null){
                setPointTxtVisibility(View.VISIBLE);
            }

            updateBottomViews(trItem.getMemo(), trItem.getReportCount());

            // Memo text is set only when memoTxt exists and the memo passes
            // CharUtil.isValidString; LinkUtils then makes links in it clickable.
            if(memoTxt != null && CharUtil.isValidString(trItem.getMemo())) {
                memoTxt.setText(trItem.getMemo());
                LinkUtils.autoLink(memoTxt, null); //링크기능 첨가
            }

            // When a report succeeds, the item's report status is updated and the bottom views are
            // redrawn with the new count.
            reportBtn.updateViews(trItem.getCode(), trItem.getReqId(), trItem.getReportCount(), new ReportButton.ReportListener() {
                @Override
                public void onReported(int reportCount, boolean isMaxOut) {
                    trItem.setReportStatus(isMaxOut, reportCount);
                    updateBottomViews(trItem.getMemo(), trItem.getReportCount());
                }
            });

            // Runs after reportBtn.updateViews, so a completed item ends with no click listener on
            // the report button, whatever that call attached.
            if(trItem.isCompleted())
                reportBtn.setOnClickListener(null);

        }else{
            // The card body, the whole card and the TransInfoView button all open the detail
            // screen, each with a fresh listener from getOnClickListener.
            contentTxt.setOnClickListener(getOnClickListener());
            setOnClickListener(getOnClickListener());

            transInfoView.setFeedItem(item);
            transInfoView.setOnTransButtonClickListener(getOnClickListener());

            // Only a received item the user has not yet translated gets the translate button and
            // the more menu; every other item hides both, plus the profile level panel.
            if(item.isMyReceived() && item.getMyTranslation() == null){
                transInfoView.setTransBtnVisivility(View.VISIBLE);
                moreBtn.setVisibility(View.VISIBLE);
                moreBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showOptionsDialog();
                    }
                });
            }else{
                if(profileView != null){
                    profileView.setLevelPanelVisivility(View.GONE);
                }
                transInfoView.setTransBtnVisivility(View.GONE);
                moreBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void reqUpdateModel() {

    }

    /**
     * Returns a new listener on each call, which opens the detail screen for whatever trItem holds
     * at tap time.
     */
    @Override
    public OnClickListener getOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This cast requires trItem to be a TrReceive.
                TrReceive data = (TrReceive)trItem;
                // The pager fragment's onCreate reads the receive back from DataCache, so this put
                // must happen before that fragment is added.
                DataCache.getInstance().put(trItem); //detail query 문에 필요함

                // Lets the detail screen push an updated receive back, so this card redraws
                // through updateViews.
                OnDataChangeListener<TrReceive> listener = new OnDataChangeListener<TrReceive>() {
                    @Override
                    public void onChanged(TrReceive data) {
                        updateViews(data);
                    }
                };

                if(trItem.isLongTr()){
                    // Created without arguments, so the pager fragment takes its long request id
                    // from the cached request's link.
                    ReceiveDetailPagerFragment fragment = new ReceiveDetailPagerFragment();
                    fragment.setOnDataChangeListener(listener);
                    NaviUtil.addFragment((Context)context, fragment);
                }else{
                    // Short requests go to ReceiveDetailFragment, with the receive id and the
                    // my_received flag as arguments.
                    Bundle args = new Bundle();
                    args.putLong("recv_id", trItem.getId());
                    args.putBoolean("my_received", data.isMyReceived());

                    ReceiveDetailFragment fragment = new ReceiveDetailFragment();
                    fragment.setArguments(args);
                    fragment.setOnDataChangeListener(listener);

                    NaviUtil.addFragment((Context)context, fragment);
                }
            }
        };
    }

    private void showOptionsDialog(){
        // Item order matters, because the click handler maps index 0 to hiding and index 1 to
        // reporting.
        String[] moreList = new String[]{AppGlobalContainer.getLangSet("delete"), AppGlobalContainer.getLangSet("report")};
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch(i){
                    case 0:
                        hideReceiveItem();
                        break;
                    case 1:
                        ReportManager.getInstance().showReportReasonDialog(context,
                                ReportManager.ReportType.REQUEST, trItem.getCode(), trItem.getReqId(),
                                new FLNetwork.ResponseListener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Missing fields fall back to the optBoolean and optInt defaults,
                                // false and 0.
                                trItem.setReportStatus(response.optBoolean("blinded"), response.optInt("report_count"));
                                Toast.makeText(getContext(), AppGlobalContainer.getLangSet("reported"), Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                }
            }
        };

        Dialog d = DialogFactory.makeSimpleSelectDialog(context, null, moreList, clickListener);
        d.show();
    }

    private void hideReceiveItem(){
        // Hiding needs a TrReceive for its receive id; any other item type returns without sending
        // a request.
        if(trItem instanceof TrReceive == false)    return;
        TrReceive data = (TrReceive)trItem;

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                // The response body is ignored; success alone triggers onHide.
                if(onHideListener != null)
                    onHideListener.onHide();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                // Volley's error is wrapped in TorberexException, which prints its message through
                // the view's context.
                TorberexException exception = new TorberexException(err);
                exception.printError(getContext(), exception.getMessage());
            }
        };

        TrController.hideReceiveItem(context, listener, errorListener, data.getRecvId());
    }

    /**
     * Callback to the card's owner once the server has accepted a hide request.
     */
    public interface OnHideListener{

        public void onHide();
    }

}
