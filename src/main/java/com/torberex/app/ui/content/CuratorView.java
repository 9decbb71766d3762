/*
 * Builds a white horizontal list row for one Curator: a circular profile image, the name with post
 * and follow counts beneath it, and a follow button at the end. initView creates the views once,
 * and updateViews fills them; updateViews must come after initView because it writes to those
 * views. updateViews also wires two click handlers. Tapping the row stores the curator in
 * DataCache and opens a CuratorPageFragment whose changes are bound back into this row. Tapping
 * the follow button sends a request through ContentController, and the isLikeLoading flag, shared
 * by the binding and the request callbacks, stops a second request while one is pending.
 */
package com.torberex.app.ui.content;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.ContentController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Curator;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.CustomBtnView;
import com.torberex.app.widgets.DialogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CuratorView extends LinearLayout implements iViewUpdate {
    private static final String TAG = CuratorView.class.getSimpleName();

    private CustomBtnView followTxt;
    private CustomBtnView postTxt;
    private ImageView profileImg;
    private TextView userNameTxt;
    private AbsCustomBtn followBtn;
    /**
     * The model currently bound. The follow callbacks and the row click read this field when they
     * run, so a later bind changes which Curator they act on.
     */
    private Curator curatorItem;

    /**
     * Set when a follow request is sent and cleared by either Volley callback or by a new bind.
     * While it is set, a follow click sends no request.
     */
    private boolean isLikeLoading;

    /**
     * Leaves the name, image and counts empty until updateViews is called with a Curator.
     */
    public CuratorView(Context context) {
        super(context);
        initView(context);
    }

    public CuratorView(Context context, Curator curatorItem) {
        super(context);
        this.curatorItem = curatorItem;
        // initView has to run first, since updateViews writes to the views it creates.
        initView(context);
        updateViews(curatorItem);
    }


    private void initView(Context context) {
        final int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        this.setLayoutParams(new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundColor(getResources().getColor(R.color.white));
        // Vertical padding is half the horizontal padding. With a standard padding of 16px that
        // gives 16 left and right and 8 top and bottom.
        this.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);

        /*
        Profile image
         */
        int profileSize = context.getResources().getDimensionPixelSize(R.dimen.profile_large);
        LinearLayout.LayoutParams profileParams = new LinearLayout.LayoutParams(profileSize, profileSize);
        // The image gets a gap of a full padding to its right and an eighth of a padding above and
        // below, e.g. 2px each for a 16px padding.
        profileParams.setMargins(0, INNER_PADDING / 8, INNER_PADDING, INNER_PADDING / 8);
        profileImg = new ImageView(context);
        profileImg.setLayoutParams(profileParams);
        profileImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(profileImg);

        LinearLayout contentPan = new LinearLayout(context);
        // Weight 1 lets this column take the width left between the image and the follow button,
        // which is added after it.
        contentPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT, 1));
        contentPan.setPadding(0, 0, INNER_PADDING, 0);

        contentPan.setGravity(Gravity.CENTER_VERTICAL);
        contentPan.setOrientation(LinearLayout.VERTICAL);
        this.addView(contentPan);

        /*
        UserName
         */
        userNameTxt = new TextView(context);
        userNameTxt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT));
        userNameTxt.setTextColor(context.getResources().getColor(R.color.black_level2));

        userNameTxt.setTypeface(null, Typeface.BOLD);
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX; the
        // default sp unit would scale it a second time.
        userNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen
                .font_normal));
        contentPan.addView(userNameTxt);

        /*
        Information panel
         */
        LinearLayout infoPan = new LinearLayout(context);
        infoPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        infoPan.setOrientation(LinearLayout.HORIZONTAL);
        infoPan.setPadding(0, INNER_PADDING / 4, 0, 0);
        infoPan.setGravity(Gravity.BOTTOM);
        contentPan.addView(infoPan);

        final int ICON_TEXT_SIZE = context.getResources().getDimensionPixelSize(R.dimen.font_small);
        // The icon text gap and the icon size are given in dp and converted with
        // UIUtil.getDpToPix.
        final int ICON_TEXT_PADDING = UIUtil.getDpToPix(context, 3.0);
        final int ICON_IMG_SIZE = UIUtil.getDpToPix(context, 13.0);

        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        postTxt = new CustomBtnView(context, R.drawable.ic_post, R.color.black_level4, 0);
        initBottomBtn(postTxt, bottomParams, ICON_TEXT_PADDING, ICON_TEXT_SIZE, ICON_IMG_SIZE);
        infoPan.addView(postTxt);

        // The same params object is reused for both count views, and its leftMargin is set to half
        // the padding before the follow count view is set up.
        bottomParams.leftMargin = INNER_PADDING / 2;
        followTxt = new CustomBtnView(context, R.drawable.ic_account, R.color.black_level4, 0);
        initBottomBtn(followTxt, bottomParams, ICON_TEXT_PADDING, ICON_TEXT_SIZE, ICON_IMG_SIZE);
        infoPan.addView(followTxt);

        followBtn = new AbsCustomBtn(context);
        // The button gets two labels, backgrounds and text colours, one set for the normal state
        // and one for the pressed state, all before build() is called.
        followBtn.setBtnName(AppGlobalContainer.getLangSet("follow"));
        followBtn.setBtnPressedName(AppGlobalContainer.getLangSet("following"));
        followBtn.setBackgroundResId(R.drawable.custom_btn_torberex_round_stroke);
        followBtn.setBackgroundPressedResId(R.drawable.custom_btn_torberex_round);
        followBtn.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        followBtn.setTxtColor(R.color.torberex);
        followBtn.setTxtPressedColor(R.color.white);
        followBtn.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_micro));
        followBtn.build();
        addView(followBtn);
    }

    /**
     * Applies the shared size and spacing to a count view: no outer padding, padding only to the
     * left of the text, and the given icon and text sizes.
     */
    private void initBottomBtn(CustomBtnView vew, LinearLayout.LayoutParams params, int padding, int textSize, int
            imgSize) {
        vew.setViewLayoutParams(params);
        vew.setViewPadding(0, 0, 0, 0);
        vew.setTextPadding(padding, 0, 0, 0);
        vew.setImageSize(imgSize);
        vew.setTextSize(textSize);
        vew.setRightMargin(true);
    }

    @Override
    public void reqUpdateModel() {

    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setFollowBtnVisibility(int visibility) {
        followBtn.setVisibility(visibility);
    }

    @Override
    public void updateViews(Object model) {
        // Anything other than a Curator, null included, is ignored, and the row keeps its current
        // content.
        if (model != null && model instanceof Curator) {
            curatorItem = (Curator) model;
            ImageLoader.cropCircle(getContext(), profileImg, curatorItem.getProfileImgItem().getMediaUrl());
            userNameTxt.setText(curatorItem.getName());

            followTxt.update(curatorItem.getFollowCnt());
            postTxt.update(curatorItem.getPostCnt());

            // Each bind restores the button from the model, attaches a fresh follow handler and
            // clears isLikeLoading. A new follow request is then allowed even if an earlier one
            // has not yet answered.
            followBtn.updateState(-1, curatorItem.isFollow());
            followBtn.setOnClickListener(getFollowListener());
            isLikeLoading = false;

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hand the current curator to the page fragment through the cache
                    DataCache.getInstance().put(curatorItem);

                    CuratorPageFragment curatorContentFragment = new CuratorPageFragment();
                    // When the page fragment reports a change, the new model goes back through
                    // updateViews, so this row's counts and follow state match the page.
                    curatorContentFragment.setOnDataChangeListener(new OnDataChangeListener() {
                        @Override
                        public void onChanged(Object model) {
                            updateViews(model);
                        }
                    });

                    NaviUtil.addFragment(getContext(), curatorContentFragment);
                }
            });

        }
    }


    private View.OnClickListener getFollowListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whichever callback runs dismisses this dialog.
                final ProgressDialog dialog = DialogFactory.makeLoadingDialog(getContext(),
                        AppGlobalContainer.getLangSet("msg_wait"));
                dialog.show();

                Response.Listener<String> listener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        try {
                            // The server response replaces the values set optimistically below.
                            // follow_cnt falls back to 0 and following to false when either key is
                            // absent.
                            JSONObject curatorObj = new JSONObject(response);
                            int followCnt = curatorObj.optInt("follow_cnt", 0);
                            boolean isFollowing = curatorObj.optBoolean("following");
                            curatorItem.setFollow(isFollowing);
                            curatorItem.setFollowCnt(followCnt);
                            isLikeLoading = false;

                            curatorItem.setFollowCnt(followCnt);
                            followTxt.update(followCnt);
                            followBtn.updateState(-1, isFollowing);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };

                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        isLikeLoading = false;
                        // The Volley error is wrapped in a TorberexException and printed under
                        // this class's tag.
                        TorberexException e = new TorberexException(error);
                        e.printError(TAG);
                    }
                };

                if (!isLikeLoading) {
                    // The request carries the button's state from before the toggle below,
                    // followed by the curator's id.
                    ContentController.followCurator(getContext(), listener, errorListener, followBtn.isAttended(),
                            curatorItem.getId());
                    isLikeLoading = true;

                    // Optimistic update: the button flips at once, and the count moves by one in
                    // the direction the button now reports. For example, a curator with 10
                    // followers shows 11 if the button reports attended after the flip and 9 if it
                    // does not, until the response overwrites both.
                    followBtn.updateState(-1, !followBtn.isAttended());
                    curatorItem.setFollowCnt(followBtn.isAttended() ? curatorItem.getFollowCnt() + 1 : curatorItem
                            .getFollowCnt() - 1);
                    followTxt.update(curatorItem.getFollowCnt());
                }
            }
        };
    }


}
