/*
 * Provides a list row that shows either a followable social account (Twitter) or a request entry
 * (RequestTwitter), chosen by updateViews from the model's type. For a Twitter model it shows the
 * photo, names, follower count and SNS icons from the account bitmask, and a follow button that
 * calls TwitterController.followSNS. It flips the local follow state only after the server
 * succeeds. For a RequestTwitter model it hides the follow controls, shows progress, and opens
 * AddRequestDetailView on click. twitterItem is shared by updateViews, the click listeners,
 * setSNSIcon and resetTwitter, so updateViews with a Twitter model must run before any of them use
 * it. Navigation goes through NaviController inside a BaseActivity, and otherwise starts
 * PageActivity.
 */
package com.torberex.app.ui.add;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.TwitterController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.AbsActionBarFragment;
import com.torberex.app.ui.common.PageActivity;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.TabUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.util.ViewHolder;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AddFollowView extends LinearLayout implements iViewUpdate {

    @SuppressWarnings("unused")
    private static final String TAG = "AddFollowView";
    private Context context;
    private NaviController navigation;
    private ImageView accountImg;
    private TextView accountNameTxt;
    private TextView accountIdTxt;
    private Twitter twitterItem;
    private TextView followerNumTxt;
    private AbsCustomBtn followBtn;
    private FrameLayout followingBtnPan;
    private ImageView followingImg;
    private FrameLayout requestStatusPan;
    /**
     * Only resetTwitter notifies this listener, and only when one has been set.
     */
    private AbsActionBarFragment.OnDataChangeListener listener;

    /**
     * navigation may be null: Twitter rows then hide the follow button and get no profile click
     * listener.
     */
    public AddFollowView(Context context, NaviController navigation) {
        super(context);

        this.context = context;
        this.navigation = navigation;

        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.add_follow_layout, this, true);
        // Used for the follow button's padding, with half as much vertically: 16 px gives 16
        // horizontal and 8 vertical.
        final int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        accountImg = (ImageView) ViewHolder.get(this, R.id.addFollowImg);
        accountNameTxt = (TextView) ViewHolder.get(this, R.id.addFollowName);
        accountIdTxt = (TextView) ViewHolder.get(this, R.id.addFollowId);
        followerNumTxt = (TextView) ViewHolder.get(this, R.id.addFollowingNumTxt);

        followingBtnPan = (FrameLayout) ViewHolder.get(this, R.id.followingBtnPan);

        // The follow button is built in code rather than from the layout and is placed into
        // followingBtnPan. The normal and pressed name, background and text color hold the
        // not-following and following looks.
        followBtn = new AbsCustomBtn(context);
        followBtn.setBtnName(AppGlobalContainer.getLangSet("follow"));
        followBtn.setBtnPressedName(AppGlobalContainer.getLangSet("following"));
        followBtn.setBackgroundResId(R.drawable.torberex_btn_torberex_strong);
        followBtn.setBackgroundPressedResId(R.drawable.torberex_btn_fill_torberex);
        followBtn.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        followBtn.setTxtColor(getResources().getColor(R.color.torberex));
        followBtn.setTxtPressedColor(getResources().getColor(R.color.white));
        followBtn.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_micro));
        followBtn.create();

        followingBtnPan.addView(followBtn);

        followingImg = (ImageView) ViewHolder.get(this, R.id.addFollowingImg);
        requestStatusPan = (FrameLayout) ViewHolder.get(this, R.id.requestStatusPan);
    }

    @Override
    public void updateViews(Object model) {

        // The background is reset even when model is null, and a null model then leaves the
        // previous content as it was.
        setBackgroundResource(R.drawable.btn_custom_white);

        if (model == null) return;
        if (model instanceof Twitter) {
            twitterItem = (Twitter) model;

            ImageLoader.getInstance().displayImage(
                    ImageUtil.getProfilePhotoUrlByType(twitterItem.getImageUrl()), accountImg,
                    ImageUtil.getProfileRoundImageOptions(context));

            accountNameTxt.setText(twitterItem.getName(context));
            accountIdTxt.setText(twitterItem.getNameOnSocialMedia());

            // Each branch sets these shared views both ways, so a row that moves between a Twitter
            // and a RequestTwitter model shows only its own parts.
            followingImg.setVisibility(View.VISIBLE);
            followerNumTxt.setVisibility(View.VISIBLE);
            followerNumTxt.setText(Util.getFormattedNumber(twitterItem.getFollowers()));

            requestStatusPan.setVisibility(View.GONE);

            // In China mode only the Torberex and Weibo icons are updated. Icons 1, 3, 4 and 6 keep
            // whatever visibility they had.
            if(Util.isChinaMode(context)){
                setSNSIcon(CodeBook.SNS_TYPE.TORBEREX.getCode(), R.id.snsIcon2, R.drawable.ic_so_torberex);
                setSNSIcon(CodeBook.SNS_TYPE.WEIBO.getCode(), R.id.snsIcon5, R.drawable.ic_so_wb);
            }else {
                setSNSIcon(CodeBook.SNS_TYPE.TWITTER.getCode(), R.id.snsIcon1, R.drawable.ic_so_tw);
                setSNSIcon(CodeBook.SNS_TYPE.TORBEREX.getCode(), R.id.snsIcon2, R.drawable.ic_so_torberex);
                setSNSIcon(CodeBook.SNS_TYPE.FACEBOOK.getCode(), R.id.snsIcon3, R.drawable.ic_so_fb);
                setSNSIcon(CodeBook.SNS_TYPE.INSTAGRAM.getCode(), R.id.snsIcon4, R.drawable.ic_so_insta);
                setSNSIcon(CodeBook.SNS_TYPE.WEIBO.getCode(), R.id.snsIcon5, R.drawable.ic_so_wb);
                setSNSIcon(CodeBook.SNS_TYPE.ME2DAY.getCode(), R.id.snsIcon6, R.drawable.ic_so_me2);
            }

            // Sets the button's look from the current follow state, so a reused row does not keep
            // the previous account's state.
            followBtn.updateState(-1, twitterItem.isFollowing());
            followBtn.setOnClickListener(getAddListener());

            if (navigation == null) {
                followBtn.setVisibility(View.GONE);
            }else {
                followBtn.setVisibility(View.VISIBLE);
                setOnClickListener(snsProfileListener);
            }

        } else if (model instanceof RequestTwitter) {
            final RequestTwitter requestSnsitem = (RequestTwitter) model;

            ImageLoader.getInstance().displayImage(
                    ImageUtil.getProfilePhotoUrlByType(requestSnsitem.getImageUrl()), accountImg,
                    ImageUtil.getProfileRoundImageOptions(context));

            accountNameTxt.setText(requestSnsitem.getName());
            accountIdTxt.setText(requestSnsitem.getNameOnSNS());

            followingImg.setVisibility(View.GONE);
            followerNumTxt.setVisibility(View.GONE);
            followBtn.setVisibility(View.GONE);

            requestStatusPan.setVisibility(View.VISIBLE);

            // Requests show only the Twitter or Instagram icon that matches their SNS type, and
            // every other icon is hidden.
            ImageView twIconImg = (ImageView)findViewById(R.id.snsIcon1);
            if(requestSnsitem.getSnsType() == CodeBook.SNS_TYPE.TWITTER) {
                twIconImg.setVisibility(VISIBLE);
                twIconImg.setImageResource(R.drawable.ic_so_tw);
            }else{
                twIconImg.setVisibility(GONE);
            }

            ImageView instaIconImg = (ImageView)findViewById(R.id.snsIcon4);
            if(requestSnsitem.getSnsType() == CodeBook.SNS_TYPE.INSTAGRAM) {
                instaIconImg.setVisibility(VISIBLE);
                instaIconImg.setImageResource(R.drawable.ic_so_insta);
            }else {
                instaIconImg.setVisibility(GONE);
            }

            findViewById(R.id.snsIcon2).setVisibility(GONE);
            findViewById(R.id.snsIcon3).setVisibility(GONE);
            findViewById(R.id.snsIcon5).setVisibility(GONE);
            findViewById(R.id.snsIcon6).setVisibility(GONE);

            setProgress(requestSnsitem);
            setOnClickListener(getAddRequestListener(requestSnsitem));

        }
    }

    public void setFollowBtnVisibility(int visibility) {
        followBtn.setVisibility(visibility);
    }

    /**
     * Shows a loading dialog and sends the follow state as it was before the click, together with
     * the account id. Both outcomes dismiss the dialog, and an error is only logged, so the flag
     * and the button stay unchanged.
     */
    public OnClickListener getAddListener() {
        return new OnClickListener() {

            @Override
            public void onClick(final View v) {
                final ProgressDialog dialog =
                        CustomDialog.makeLoadingDialog(context, "AddFollowView",
                                AppGlobalContainer.getLangSet("msg_wait"));
                dialog.show();
                Response.Listener<String> resultListener = new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // The local flag and the button change together only after the server
                        // succeeds, so they stay in step with each other.
                        twitterItem.setFollowing(!twitterItem.getFollowing());
                        followBtn.clicked();
                        // Only a BaseActivity host has the main tabs, so the news feed refresh is
                        // limited to that case.
                        if (context instanceof BaseActivity) {
                            updateTab();
                        }
                    }
                };

                Response.ErrorListener errorListener = new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        new TorberexException(error).printError("AddFollowView");
                    }
                };

                TwitterController
                        .followSNS(context, resultListener, errorListener, twitterItem.getFollowing(),
                                twitterItem.getTwitterId());
            }
        };
    }

    private OnClickListener getAddRequestListener(final RequestTwitter requestTwitter) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // _this is used because this would refer to the anonymous listener here.
                UIUtil.closeKeyBoard(context, _this);
                navigation.push(new AddRequestDetailView(navigation, context, requestTwitter, _this));
            }
        };
    }

    /**
     * Treats code as a bit flag and shows the icon only when all of its bits are set in the
     * account's bitmask. For example, a bitmask of 5 shows code 4 (5 & 4 = 4) and hides code 2 (5
     * & 2 = 0). twitterItem must already be set.
     */
    private void setSNSIcon(int code, int findID, int drawableID) {
        ImageView snsIconImg = (ImageView) findViewById(findID);

        if ((twitterItem.getSocialMediaAccounts() & code) == code) {
            snsIconImg.setVisibility(VISIBLE);
            snsIconImg.setImageResource(drawableID);
        } else {
            snsIconImg.setVisibility(GONE);
        }
    }

    /**
     * Replaces the shown account, toggles the button's look once through clicked(), and passes the
     * new item to the data listener if one is set.
     */
    public void resetTwitter(Twitter twitter) {
        twitterItem = twitter;
        followBtn.clicked();

        if (listener != null) {
            listener.OnChange(twitterItem);
        }
    }

    /**
     * Deliberately empty: this row only shows the model it is given.
     */
    @Override
    public void reqUpdateModel() {
    }

    /**
     * twitterItem is read at click time, so the listener always uses the latest item set by
     * updateViews. The else branch casts context, so a non-BaseActivity host must be an Activity.
     */
    private OnClickListener snsProfileListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            UIUtil.closeKeyBoard(context, _this);
            if (context instanceof BaseActivity) {
                navigation.push(new SocialProfileView(_this, navigation, context, twitterItem.getTwitterId()));
            } else {
                Intent intent = new Intent(context, PageActivity.class);
                intent.putExtra("request_code", CodeBook.ACTIVITY_REQUEST_CODE.SNS.getCode());
                intent.putExtra("twitter", twitterItem);
                Util.startPageActivityForResult((Activity) context,
                        CodeBook.ACTIVITY_REQUEST_CODE.SNS.getCode(), intent);
            }
        }
    };

    public void setDataListener(AbsActionBarFragment.OnDataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the news feed tab to refresh with the FOLLOW update code.
     */
    public void updateTab() {
        TabUtil.requestUpdate(context, CodeBook.MAIN_TAB.NEWSFEED.getCode(), CodeBook.UPDATE_CODE.FOLLOW.getCode(), -1);
    }

    /**
     * The text shows getTotalProgress only when it lies strictly between 0 and 1, and otherwise
     * shows getReqStatus. The bar always uses getReqStatus. For example, a total of 0.5 shows
     * "0.5%", while a total of 0 with a status of 40 shows "40%".
     */
    private void setProgress(RequestTwitter requestSNSItem) {
        TextView requestStatusTxt = (TextView) ViewHolder.get(this, R.id.addRequestStatus);
        ProgressBar reqProgress = (ProgressBar) ViewHolder.get(this, R.id.addRequestProgress);

        if (requestSNSItem.getTotalProgress() > 0.0 && requestSNSItem.getTotalProgress() < 1.0) {
            requestStatusTxt.setText(requestSNSItem.getTotalProgress() + "%");
        } else {
            requestStatusTxt.setText(requestSNSItem.getReqStatus() + "%");
        }
        reqProgress.setProgress(requestSNSItem.getReqStatus());
    }

    /**
     * Field initializers run in order before the constructor body, and snsProfileListener reads
     * _this only when clicked, so by then _this is already set.
     */
    private AddFollowView _this = this;
}
