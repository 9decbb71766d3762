/*
 * Builds a recommended Twitter account card: a round profile photo with small icons for the
 * account's linked social networks, the name, and a follow toggle. Tapping the photo or the name
 * pushes that account's SocialProfileView onto the NaviController. The follow button calls
 * TwitterController.followSNS and flips the stored following state only after the server succeeds.
 * updateViews syncs the button with another Twitter object's following flag, and setSize resizes
 * the outer frame.
 */
package com.torberex.app.ui.newsfeed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.TwitterController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.add.SocialProfileView;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecommendTwitterView extends LinearLayout implements iViewUpdate {

    private static final String TAG = RecommendTwitterView.class.getSimpleName();

    private NaviController navigation;

    // 트위터 아이템
    private Twitter twitterItem;

    // 메인
    private LinearLayout.LayoutParams params;

    // 팔로우 버튼
    private AbsCustomBtn followBtn;

    /**
     * The constructor uses the listener fields declared below. Java runs field initializers right
     * after super(), so the setOnClickListener calls here always receive the assigned listeners.
     */
    public RecommendTwitterView(Context context, Twitter twitterItem, NaviController nav) {
        super(context);

        this.navigation = nav;
        this.twitterItem = twitterItem;

        // The int casts drop any fractional pixel returned by getDimension.
        int PADDING = (int) getResources().getDimension(R.dimen.standard_padding);
        int HALP_PADDING = (int) getResources().getDimension(R.dimen.standard_half_padding);

        // frame
        LinearLayout pan = new LinearLayout(context);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pan.setLayoutParams(params);
        pan.setOrientation(LinearLayout.VERTICAL);
        pan.setBackgroundResource(R.drawable.torberex_view_recommand_lightgray);
        // Gravity.CENTER centers the fixed-width profile area, the name and the button
        // horizontally in the column.
        pan.setGravity(Gravity.CENTER);
        addView(pan);

        // 홀더사이즈
        int PROFILE_SIZE = UIUtil.getDpToPix(context, 100);

        // 프로필 영역
        RelativeLayout profilePan = new RelativeLayout(context);
        profilePan.setLayoutParams(new LinearLayout.LayoutParams(PROFILE_SIZE, PROFILE_SIZE));
        // The fixed id 1 is the value that the social-icon rules below pass as their anchor.
        profilePan.setId(1);

        // 프로필 이미지
        ImageView profileImg = new ImageView(context);

        // profile imgs
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new LinearLayout.LayoutParams(PROFILE_SIZE, PROFILE_SIZE));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        profileImg.setLayoutParams(params);
        profileImg.setOnClickListener(snsDetailListener);
        profilePan.addView(profileImg);
        // The round-image options are sized by the mypage_profile_size dimension, not by
        // PROFILE_SIZE. The photo is requested from the profile item's media URL.
        ImageLoader.getInstance().displayImage(twitterItem.getProfileItem().getMediaUrl(), profileImg, ImageUtil.getProfileRoundImageOptions(context, getResources().getDimensionPixelSize(R.dimen.mypage_profile_size)));

        // 소셜미디어 목록
        LinearLayout snsPan = new LinearLayout(context);
        snsPan.setOrientation(LinearLayout.HORIZONTAL);

        RelativeLayout.LayoutParams snsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        snsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, profilePan.getId());
        snsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, profilePan.getId());

        snsPan.setLayoutParams(snsParams);
        // socialMedia is a bit mask. One 20dp icon is added per set bit, in the fixed order
        // Twitter, Torberex, Facebook, Instagram, Weibo, at the bottom-right of the profile.
        addSocialImgs(snsPan, twitterItem.getSocialMediaAccounts());
        profilePan.addView(snsPan);

        pan.addView(profilePan);


        // name
        TextView nameTxt = new TextView(context);
        nameTxt.setText(twitterItem.getTwitterName());
        nameTxt.setTextColor(getResources().getColor(R.color.black_level1));
        nameTxt.setTextSize(0, getResources().getDimension(R.dimen.font_normal));
        nameTxt.setGravity(Gravity.CENTER_HORIZONTAL);
        nameTxt.setPadding(PADDING, HALP_PADDING, PADDING, PADDING);
        nameTxt.setEllipsize(TextUtils.TruncateAt.END);
        nameTxt.setLines(1);
        nameTxt.setOnClickListener(snsDetailListener);
        pan.addView(nameTxt);

        followBtn = new AbsCustomBtn(context);
        followBtn.setBtnName(AppGlobalContainer.getLangSet("follow"));
        followBtn.setBtnPressedName(AppGlobalContainer.getLangSet("following"));
        followBtn.setBackgroundResId(R.drawable.torberex_btn_torberex_strong);
        followBtn.setBackgroundPressedResId(R.drawable.torberex_btn_fill_torberex);
        followBtn.setPadding(PADDING, HALP_PADDING, PADDING, HALP_PADDING);
        followBtn.setTxtColor(getResources().getColor(R.color.torberex));
        followBtn.setTxtPressedColor(getResources().getColor(R.color.white));
        followBtn.setOnClickListener(followListener);
        followBtn.create();
        pan.addView(followBtn);
    }

    /**
     * 사이즈를 조정
     */
    public void setSize(int width, int height) {
        // Only the outer frame's LayoutParams change. The 100dp profile area and the button keep
        // their sizes.
        params.width = width;
        params.height = height;
    }

    @Override
    public void updateViews(Object item) {
        if (item instanceof Twitter) {
            Twitter tm = (Twitter) item;
            // The button and the following state of twitterItem reflect tm. twitterItem, which the
            // follow and profile listeners read, stays the item given to the constructor.
            twitterItem.setFollowing(tm.getFollowing());
            followBtn.setAttended(tm.getFollowing());
            followBtn.update();
        }
    }

    @Override
    public void reqUpdateModel() {

    }

    /**
     * 팔로우 리스너
     */
    private View.OnClickListener followListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 서버연동
            Response.Listener<String> successListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Flips the stored state only after the server accepts the request, and
                    // clicked() switches the button along with it, so a failed request leaves both
                    // as they were.
                    twitterItem.setFollowing(!twitterItem.getFollowing());
                    followBtn.clicked();
                }
            };

            // 실패 시
            Response.ErrorListener failListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the error is only logged under TAG. The model and the button keep
                    // their previous state, so the user can tap again.
                    TorberexException fe = new TorberexException(error);
                    fe.printError(TAG);
                }
            };

            // Sends the following flag as it is before any change, together with the account id.
            // The response listeners then decide whether the local state flips.
            TwitterController.followSNS(getContext(), successListener, failListener, twitterItem.getFollowing(), twitterItem.getTwitterId());
        }
    };

    /**
     * sns 클릭 리스너
     */
    private View.OnClickListener snsDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Pushes a new SocialProfileView for the constructor's account id on every tap. The
            // photo and the name share this listener.
            navigation.push(new SocialProfileView(navigation, getContext(), twitterItem.getTwitterId()));
        }
    };

    /**
     * 소셜미디어 이에지 썸네일 추가
     */
    private void addSocialImgs(LinearLayout snsLayout, int socialMedia) {
        // 트위티 이미지 추가
        if ((CodeBook.SNS_TYPE.TWITTER.getCode() & socialMedia) == CodeBook.SNS_TYPE.TWITTER
                .getCode()) {
            // A network matches when all bits of its code are set in socialMedia, tested as (code
            // & mask) == code. For a mask holding only the Twitter and Facebook codes, two icons
            // are added: Twitter, then Facebook.
            snsLayout.addView(makeSocialImg(R.drawable.ic_so_tw, snsLayout.getChildCount()));
        }

        // 플리토 이미지 추가
        if ((CodeBook.SNS_TYPE.TORBEREX.getCode() & socialMedia) == CodeBook.SNS_TYPE.TORBEREX
                .getCode()) {
            snsLayout.addView(makeSocialImg(R.drawable.ic_so_torberex, snsLayout.getChildCount()));
        }

        // 페북 이미지 추가
        if ((CodeBook.SNS_TYPE.FACEBOOK.getCode() & socialMedia) == CodeBook.SNS_TYPE.FACEBOOK
                .getCode()) {
            snsLayout.addView(makeSocialImg(R.drawable.ic_so_fb, snsLayout.getChildCount()));
        }
        // 인스타 이미지 추가
        if ((CodeBook.SNS_TYPE.INSTAGRAM.getCode() & socialMedia) == CodeBook.SNS_TYPE.INSTAGRAM
                .getCode()) {
            snsLayout.addView(makeSocialImg(R.drawable.ic_so_insta, snsLayout.getChildCount()));
        }
        // 웨이보 이미지 추가
        if ((CodeBook.SNS_TYPE.WEIBO.getCode() & socialMedia) == CodeBook.SNS_TYPE.WEIBO.getCode()) {
            snsLayout.addView(makeSocialImg(R.drawable.ic_so_wb, snsLayout.getChildCount()));
        }
    }

    /**
     * 소셜 미디어 아이콘 이미지 생성
     */
    private ImageView makeSocialImg(int snsRes, int id) {
        ImageView snsImg = new ImageView(getContext());
        // Each icon is a fixed 20dp square, converted to pixels for the current screen density.
        snsImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(getContext(), 20), UIUtil.getDpToPix(getContext(), 20)));
        snsImg.setImageResource(snsRes);

        return snsImg;
    }

    /**
     * Returns the constructor's item. updateViews never replaces it and only updates its following
     * flag.
     */
    public Twitter getTwitterItem() {
        return twitterItem;
    }

}
