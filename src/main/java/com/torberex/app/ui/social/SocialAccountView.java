/*
 * A list row that shows either a followed social account (Twitter model) or a requested account
 * (RequestTwitter model), and switches its layout between the two. Both constructors build the row
 * in initViews and then fill it in updateViews. updateViews can run again later when a profile
 * fragment reports a change, and each run stores the new model in feedItem, which the click
 * listeners and setSNSIcon read. On an account row, a tap opens SocialProfileFragment and the
 * follow button toggles the follow state over the network. On a request row, a tap opens
 * RequestAccountProfileFragment and passes changes on to the listener given to setDataListener.
 */
package com.torberex.app.ui.social;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.DiscoveryController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.util.ViewHolder;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.DialogFactory;

import org.json.JSONObject;

public class SocialAccountView extends LinearLayout implements iViewUpdate {

    private static final String TAG = SocialAccountView.class.getSimpleName();

    private ImageView accountImg;
    private TextView accountNameTxt;
    private TextView accountIdTxt;
    private AbsCustomBtn followBtn;
    private FrameLayout followingBtnPan;
    private ImageView followingImg;
    private TextView followerNumTxt;

    private TextView requestStatusTxt;
    /**
     * Stays -1 until a RequestTwitter is bound, then holds that request's id.
     */
    private long requestTwId = -1;

    private Context context;

    /**
     * The model currently shown. setSNSIcon and the follow listener cast it to Twitter, so they
     * may run only while a Twitter model is bound.
     */
    private BaseFeedItem feedItem;

    /**
     * When false, tapping the row does nothing in either mode, but the follow button still works.
     */
    private boolean isShowDetail = true;

    /**
     * Receives the updated request after RequestAccountProfileFragment reports a change; it may be
     * null.
     */
    private OnDataChangeListener<RequestTwitter> listener;

    public SocialAccountView(Context context, RequestTwitter reqTwitterItem) {
        super(context);
        this.context = context;
        feedItem = reqTwitterItem;
        initViews();
        updateViews(reqTwitterItem);
    }

    public SocialAccountView(Context context, Twitter twitterItem) {
        super(context);
        this.context = context;
        feedItem = twitterItem;
        initViews();
        updateViews(twitterItem);
    }

    /**
     * Must run before updateViews, because it assigns every view field that updateViews writes to.
     * The follow button is built in code rather than inflated, then placed inside followingBtnPan.
     */
    public void initViews() {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vi.inflate(R.layout.row_social_account, this, true);

        // The button gets this padding on the sides and half of it above and below; a standard
        // padding of 16px gives 16px left and right and 8px top and bottom.
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        accountImg = (ImageView) ViewHolder.get(this, R.id.addFollowImg);
        accountNameTxt = (TextView) ViewHolder.get(this, R.id.addFollowName);
        accountIdTxt = (TextView) ViewHolder.get(this, R.id.addFollowId);
        followerNumTxt = (TextView) ViewHolder.get(this, R.id.addFollowingNumTxt);
        followingBtnPan = (FrameLayout) ViewHolder.get(this, R.id.followingBtnPan);

        followBtn = new AbsCustomBtn(context);
        followBtn.setBtnName(AppGlobalContainer.getLangSet("follow"));
        followBtn.setBtnPressedName(AppGlobalContainer.getLangSet("following"));
        followBtn.setBackgroundResId(R.drawable.custom_btn_torberex_round_stroke);
        followBtn.setBackgroundPressedResId(R.drawable.custom_btn_torberex_round);
        followBtn.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        followBtn.setTxtColor(R.color.torberex);
        followBtn.setTxtPressedColor(R.color.white);
        followBtn.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_micro));
        followBtn.build();
        followingBtnPan.addView(followBtn);

        followingImg = (ImageView) ViewHolder.get(this, R.id.addFollowingImg);

        requestStatusTxt = (TextView) ViewHolder.get(this, R.id.addRequestVote);
    }

    @Override
    public void updateViews(Object model) {
        // A null model, or one of any other type, gets only this background; every other view
        // keeps its previous state.
        setBackgroundResource(R.drawable.btn_custom_white);

        // model is a Twitter account
        if (model != null && model instanceof Twitter) {
            // Rebinding replaces feedItem, so later clicks and the icon checks act on this model
            // and not on the one given to the constructor.
            feedItem = (Twitter)model;
            Twitter twitterItem = (Twitter)feedItem;
            ImageLoader.cropCircle(getContext(), accountImg, ImageUtil.getProfilePhotoUrlByType(twitterItem.getImageUrl()));
            accountNameTxt.setText(twitterItem.getName(context));
            accountIdTxt.setText(twitterItem.getNameOnSocialMedia());
            followingImg.setVisibility(VISIBLE);
            followerNumTxt.setVisibility(VISIBLE);
            followerNumTxt.setText(Util.getFormattedNumberString(twitterItem.getFollowers()));
            requestStatusTxt.setVisibility(View.GONE);

            // In China mode only the Torberex and Weibo icons can appear; the other four stay hidden
            // whatever bits are set.
            if (BaseApplication.isChinaMode) {
                setSNSIcon(CodeBook.SNS_TYPE.TORBEREX.getCode(), R.id.snsIcon2, R.drawable.ic_so_torberex);
                setSNSIcon(CodeBook.SNS_TYPE.WEIBO.getCode(), R.id.snsIcon5, R.drawable.ic_so_wb);
                findViewById(R.id.snsIcon1).setVisibility(GONE);
                findViewById(R.id.snsIcon3).setVisibility(GONE);
                findViewById(R.id.snsIcon4).setVisibility(GONE);
                findViewById(R.id.snsIcon6).setVisibility(GONE);
            } else {
                setSNSIcon(CodeBook.SNS_TYPE.TWITTER.getCode(), R.id.snsIcon1, R.drawable.ic_so_tw);
                setSNSIcon(CodeBook.SNS_TYPE.TORBEREX.getCode(), R.id.snsIcon2, R.drawable.ic_so_torberex);
                setSNSIcon(CodeBook.SNS_TYPE.FACEBOOK.getCode(), R.id.snsIcon3, R.drawable.ic_so_fb);
                setSNSIcon(CodeBook.SNS_TYPE.INSTAGRAM.getCode(), R.id.snsIcon4, R.drawable.ic_so_insta);
                setSNSIcon(CodeBook.SNS_TYPE.WEIBO.getCode(), R.id.snsIcon5, R.drawable.ic_so_wb);
                setSNSIcon(CodeBook.SNS_TYPE.ME2DAY.getCode(), R.id.snsIcon6, R.drawable.ic_so_me2);
            }

            // Sets the button's look to match the account's current follow flag, so a recycled or
            // rebound row does not keep the state of the previous model.
            followBtn.updateState(-1, twitterItem.isFollowing());
            followBtn.setOnClickListener(getAddListener());
            followBtn.setVisibility(VISIBLE);
            // A tap on the row itself, outside the button, opens the account profile.
            setOnClickListener(snsProfileListener);

        } else if (model instanceof RequestTwitter) {
            // model is a requested account
            feedItem = (RequestTwitter)model;
            RequestTwitter reqTwitterItem = (RequestTwitter)feedItem;

            requestTwId = reqTwitterItem.getTwReqId();

            ImageLoader.cropCircle(getContext(), accountImg, ImageUtil.getProfilePhotoUrlByType(reqTwitterItem.getImageUrl()));
            accountNameTxt.setText(reqTwitterItem.getName());
            accountIdTxt.setText(reqTwitterItem.getNameOnSns());
            // Request rows have no follower count and no follow button; the status text shows the
            // request's vote count instead.
            followingImg.setVisibility(GONE);
            followerNumTxt.setVisibility(GONE);
            followBtn.setVisibility(GONE);

            requestStatusTxt.setVisibility(VISIBLE);
            ImageView twIconImg = (ImageView)findViewById(R.id.snsIcon1);
            // A request has a single network type compared by equality, not a bitmask, so at most
            // one of the Twitter and Instagram icons is shown and the other four are always
            // hidden.
            if (reqTwitterItem.getSnsType() == CodeBook.SNS_TYPE.TWITTER.getCode()) {
                twIconImg.setVisibility(VISIBLE);
                twIconImg.setImageResource(R.drawable.ic_so_tw);
            } else {
                twIconImg.setVisibility(GONE);
            }
            ImageView instaIconImg = (ImageView)findViewById(R.id.snsIcon4);
            if (reqTwitterItem.getSnsType() == CodeBook.SNS_TYPE.INSTAGRAM.getCode()) {
                instaIconImg.setVisibility(VISIBLE);
                instaIconImg.setImageResource(R.drawable.ic_so_insta);
            } else {
                instaIconImg.setVisibility(GONE);
            }

            findViewById(R.id.snsIcon2).setVisibility(GONE);
            findViewById(R.id.snsIcon3).setVisibility(GONE);
            findViewById(R.id.snsIcon5).setVisibility(GONE);
            findViewById(R.id.snsIcon6).setVisibility(GONE);

            requestStatusTxt.setText(String.valueOf(reqTwitterItem.getVote()));
            // A fresh listener is set on each bind, replacing the profile listener if the row
            // showed an account before.
            setOnClickListener(getAddRequestListener());
        }

    }

    public void setFollowBtnVisibility(int visibility) {
        followBtn.setVisibility(visibility);
    }

    /**
     * Puts the current model into DataCache and then opens the profile fragment. When that
     * fragment reports a changed account, the row rebinds to it. Any exception is logged and the
     * click is dropped.
     */
    private OnClickListener snsProfileListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (isShowDetail) {
                    UIUtil.closeKeyBoard(context, selfView);
                    DataCache.getInstance().put(feedItem);
                    SocialProfileFragment fragment = new SocialProfileFragment();
                    fragment.setOnDataChangeListener(new OnDataChangeListener<Twitter>() {
                        @Override
                        public void onChanged(Twitter data) {
                            updateViews(data);
                        }
                    });
                    NaviUtil.addFragment(getContext(), fragment);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    };

    /**
     * Shows a blocking wait dialog and sends a follow or unfollow call carrying the flag as it
     * stands before the click. The model is captured when the click happens, so a response that
     * arrives after a rebind updates that older object. On error the dialog is only dismissed, and
     * the count, flag and button stay unchanged.
     */
    public View.OnClickListener getAddListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog dialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
                dialog.show();
                final Twitter twitterItem = (Twitter)feedItem;
                FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dialog.dismiss();
                        // The count is adjusted from the old flag before the flag is flipped, so
                        // the order of these lines matters. For example, 10 followers with
                        // following false becomes 11 with following true, and 11 with following
                        // true becomes 10 with following false.
                        twitterItem.setFollowers(twitterItem.getFollowing() ? twitterItem.getFollowers() - 1 : twitterItem.getFollowers() + 1);
                        followerNumTxt.setText(Util.getFormattedNumberString(twitterItem.getFollowers()));
                        twitterItem.setFollowing(!twitterItem.getFollowing());
                        followBtn.clicked();
                        // The FOLLOW result is reported only when the host is an AppBaseActivity,
                        // so that screen can react to the change.
                        if (context instanceof AppBaseActivity) {
                            NaviUtil.onAcivityResult(context, CodeBook.REQUEST_CODE.FOLLOW.getCode(), Activity.RESULT_OK, null);
                        }
                    }
                };

                FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                    @Override
                    public void onError(TorberexException exception) {
                        dialog.dismiss();
                    }
                };

                DiscoveryController.followSNS(context, listener, errorListener, twitterItem.getFollowing(), twitterItem.getTwitterId());
            }
        };
    }

    /**
     * Works like the profile listener, but after rebinding it also forwards the changed request to
     * the external listener, if one was set.
     */
    private View.OnClickListener getAddRequestListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isShowDetail) {
                        UIUtil.closeKeyBoard(context, selfView);
                        DataCache.getInstance().put(feedItem);
                        RequestAccountProfileFragment fragment = new RequestAccountProfileFragment();
                        fragment.setOnDataChangeListener(new OnDataChangeListener<RequestTwitter>() {
                            @Override
                            public void onChanged(RequestTwitter data) {
                                updateViews(data);
                                if (listener != null) {
                                    listener.onChanged(data);
                                }
                            }
                        });
                        NaviUtil.addFragment(getContext(), fragment);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e);
                }
            }
        };
    }

    /**
     * An icon is shown only if every bit of code is set in the account's network bitmask. With a
     * mask of 0b0101, code 0b0100 gives 0b0100 == code, so the icon is visible. Code 0b0010 gives
     * 0, so it is hidden. The method requires that feedItem holds a Twitter.
     */
    private void setSNSIcon(int code, int findID, int drawableID) {
        ImageView snsIconImg = (ImageView)findViewById(findID);
        if ((((Twitter)feedItem).getSocialMediaAccounts() & code) == code ) {
            snsIconImg.setVisibility(VISIBLE);
            snsIconImg.setImageResource(drawableID);
        } else {
            snsIconImg.setVisibility(GONE);
        }
    }

    public void setDataListener(OnDataChangeListener<RequestTwitter> listener) {
        this.listener = listener;
    }

    /**
     * Refers to this row from inside the anonymous listeners, where this means the listener. It is
     * only read when a click happens, long after construction has finished.
     */
    private SocialAccountView selfView = this;

    @Override
    public void reqUpdateModel() {

    }

    public void setShowDetail(boolean isShowDetail) {
        this.isShowDetail = isShowDetail;
    }
}
