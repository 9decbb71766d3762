/*
 * Builds a scrollable screen where the user redeems a free coupon code or a recommender code for
 * points. It also shows, when the profile has its own recommendation code, an invite section to
 * copy or share that code. Both entry panels come from makeCodePan, and the type constant decides
 * their labels and which PointsController request the OK button sends. On success, the response's
 * user_point object overwrites the point totals in UserProfileModel. The screen then shows a
 * toast, notifies the change listener and leaves the screen through onBackPressed.
 */
package com.torberex.app.ui.mypage;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.PointsController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.ui.common.AbsFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomRectBtnView;
import com.torberex.app.widgets.DialogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponFragment extends AbsFragment {

    private static final String TAG = CouponFragment.class.getSimpleName();
    /**
     * These selectors pick a panel's labels and its request. Any value other than USER_RECO_CODE
     * is treated as a coupon panel.
     */
    private static final int USER_RECO_CODE = 0;
    private static final int CUPON_CODE = 1;

    /**
     * Assigned once in initView to the panel that shows the user's own code.
     */
    private LinearLayout invitePan;

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("coupon");
    }

    @Override
    protected String getScreenName() {
        return "PT_Coupon";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built entirely in code, so the inflater and container go unused.
        return initView(getActivity().getApplicationContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private View initView(Context context) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        // scroll view
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Stretches the white content to at least the screen height when it is shorter.
        scrollView.setFillViewport(true);

        // main pan
        LinearLayout mainPan = new LinearLayout(context);
        mainPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainPan.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.white));
        mainPan.setPadding(0, INNER_PADDING, 0, INNER_PADDING);
        mainPan.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mainPan);

        // coupon code pan
        mainPan.addView(makeCodePan(context, CUPON_CODE));

        // user_recom pan
        LinearLayout userRecoPan = new LinearLayout(context);
        userRecoPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        userRecoPan.setOrientation(LinearLayout.VERTICAL);
        mainPan.addView(userRecoPan);

        userRecoPan.addView(makeCodePan(context, USER_RECO_CODE));

//      border
        userRecoPan.addView(UIUtil.makeBorder(context));

//      invite pan
        invitePan = makeInvitePan(context, UserProfileModel.recoCode);
        userRecoPan.addView(invitePan);

        // Visibility is decided once, when the view is created. A recoCode that changes later is
        // reflected only when the view is built again.
        if (CharUtil.isValidString(UserProfileModel.recoCode)) {
            userRecoPan.setVisibility(View.VISIBLE);
        } else {
            userRecoPan.setVisibility(View.GONE);
        }

        return scrollView;
    }

    private LinearLayout makeCodePan(final Context context, final int CodeType) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
//      code pan
        LinearLayout.LayoutParams mainPanParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainPanParam.bottomMargin = INNER_PADDING;
        LinearLayout codePan = new LinearLayout(context);
        codePan.setLayoutParams(mainPanParam);
        codePan.setPadding(INNER_PADDING, 0, INNER_PADDING, 0);
        codePan.setOrientation(LinearLayout.VERTICAL);

//      code title
        TextView titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The pixel size is passed with COMPLEX_UNIT_PX, so it is applied without further scaling.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
        titleText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.black_level2));
        titleText.setPadding(0, 0, 0, INNER_PADDING / 2);
        codePan.addView(titleText);

//      inputPan
        LinearLayout inputPan = new LinearLayout(context);
        inputPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputPan.setOrientation(LinearLayout.HORIZONTAL);
        inputPan.setGravity(Gravity.CENTER_VERTICAL);
        codePan.addView(inputPan);

//      input editText
        final EditText inputEdit = new EditText(context);
        // Weight 1 lets the input take all width left over beside the wrap-content OK button.
        inputEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_normal));
        inputEdit.setPadding(INNER_PADDING / 2, INNER_PADDING / 2, INNER_PADDING / 2, INNER_PADDING / 2);
        inputEdit.setHintTextColor(context.getApplicationContext().getResources().getColor(R.color.black_level4));
        inputEdit.setTextColor(context.getApplicationContext().getResources().getColor(R.color.black_level2));
        inputEdit.setSingleLine();
        inputEdit.setEllipsize(TextUtils.TruncateAt.END);
        inputEdit.setBackgroundResource(R.drawable.custom_view_lightgray_round);
        inputEdit.setGravity(Gravity.CENTER_VERTICAL);
        inputPan.addView(inputEdit);

//      submit Button
        LinearLayout.LayoutParams panParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Keeps a half-padding gap between the input and the button.
        panParam.leftMargin = INNER_PADDING / 2;
        TextView submitBtn = new TextView(context);
        submitBtn.setLayoutParams(panParam);
        submitBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_normal));
        submitBtn.setBackgroundResource(R.drawable.custom_btn_torberex_round);
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        submitBtn.setTextColor(context.getApplicationContext().getResources().getColor(R.color.white));
        submitBtn.setText(AppGlobalContainer.getLangSet("ok"));
        inputPan.addView(submitBtn);

        if (CodeType == USER_RECO_CODE) {
            titleText.setText(AppGlobalContainer.getLangSet("recom_code"));
            inputEdit.setHint(AppGlobalContainer.getLangSet("input_recom_code"));
        } else {
            titleText.setText(AppGlobalContainer.getLangSet("free_coupon"));
            inputEdit.setHint(AppGlobalContainer.getLangSet("input_recom_Coupon"));
        }
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is trimmed first, so empty or whitespace-only input sends nothing and shows
                // no dialog.
                String text = inputEdit.getText().toString().trim();
                if (text.length() > 0) {
                    // The dialog is shown before the request and dismissed first thing in both
                    // callbacks, so it closes on success, error or bad JSON.
                    final ProgressDialog loading = DialogFactory.makeLoadingDialog(getActivity(), AppGlobalContainer.getLangSet("msg_wait"));
                    loading.show();
                    Response.Listener<String> sucessListener = new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            loading.dismiss();
                            try {
                                JSONObject resJo = new JSONObject(response);
                                // If "user_point" is missing, getJSONObject throws. The catch
                                // below then skips every point update, the toast and the back
                                // navigation.
                                JSONObject userPointJO = resJo.getJSONObject("user_point");

                                // Each optInt falls back to the current value, so absent keys
                                // leave that total unchanged. For example,
                                // {"user_point":{"points":120}} sets totalPoints to 120 and keeps
                                // usedPoints, giftPoints and giftUsedPoints.
                                UserProfileModel.totalPoints = userPointJO.optInt("points", UserProfileModel.totalPoints);
                                UserProfileModel.usedPoints = userPointJO.optInt("used_points", UserProfileModel.usedPoints);
                                UserProfileModel.giftPoints = userPointJO.optInt("gift_points", UserProfileModel.giftPoints);
                                UserProfileModel.giftUsedPoints = userPointJO.optInt("used_gift_points", UserProfileModel.giftUsedPoints);

                                // The fragment may be detached when the response arrives, so the
                                // activity is checked before the toast and before closing the
                                // keyboard.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("registered"), Toast.LENGTH_SHORT).show();
                                    UIUtil.closeKeyBoard(getActivity(), inputEdit);
                                }

                                // The listener receives null; it only learns that points changed,
                                // not the new values.
                                if (onDataChangeListener != null) {
                                    onDataChangeListener.onChanged(null);
                                }
                                if (getActivity() != null) {
                                    // Leaves the coupon screen after a successful redemption.
                                    getActivity().onBackPressed();
                                }

                            } catch (JSONException e) {
                                // A malformed response is only logged; the user sees no message
                                // beyond the closed dialog.
                                e.printStackTrace();
                            }
                        }
                    };

                    Response.ErrorListener errorListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loading.dismiss();
                            // Network errors are reported through TorberexException using the
                            // captured context; the input text is kept for another try.
                            TorberexException ex = new TorberexException(error);
                            ex.printError(context, ex.getMessage());
                        }
                    };

                    // A recommender code and a coupon code go to different PointsController calls.
                    // Both share the same two callbacks.
                    if (CodeType == USER_RECO_CODE) {
                        PointsController.getUserNameCouponPoints(getActivity(), sucessListener, errorListener, text);
                    } else {
                        PointsController.getCodeCouponPoints(getActivity(), sucessListener, errorListener, text);
                    }
                }
            }
        });
        return codePan;
    }

    /**
     * couponText is both displayed and used as the text that is copied and shared.
     */
    private LinearLayout makeInvitePan(final Context context, final String couponText) {
        int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
//      invite pan
        LinearLayout.LayoutParams mainPanParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainPanParam.bottomMargin = INNER_PADDING;
        LinearLayout invitePan = new LinearLayout(context);
        invitePan.setLayoutParams(mainPanParam);
        invitePan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        invitePan.setOrientation(LinearLayout.VERTICAL);
        invitePan.setGravity(Gravity.CENTER_HORIZONTAL);

//      guide coupon
        TextView titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
        titleText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.black_level2));
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(0, 0, 0, INNER_PADDING);
        titleText.setText(AppGlobalContainer.getLangSet("guide_coupon"));
        invitePan.addView(titleText);

        // One LayoutParams object is shared by the code, description and invite texts, so all
        // three get the same bottom margin.
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam.bottomMargin = INNER_PADDING;

//      coupon Code Text
        TextView codeText = new TextView(context);
        codeText.setLayoutParams(textParam);
        codeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
        codeText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.torberex));
        codeText.setBackgroundResource(R.drawable.custom_view_lightgray_round);
        codeText.setPadding(INNER_PADDING, INNER_PADDING / 2, INNER_PADDING, INNER_PADDING / 2);
        codeText.setText(couponText);
        invitePan.addView(codeText);

//      coupon Desc Text
        TextView descText = new TextView(context);
        descText.setLayoutParams(textParam);
        descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_normal));
        descText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.black_level4));
        descText.setGravity(Gravity.CENTER);
        descText.setText(AppGlobalContainer.getLangSet("free_coupon_desc"));
        invitePan.addView(descText);

//      invite text
        TextView inviteText = new TextView(context);
        inviteText.setLayoutParams(textParam);
        inviteText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
        inviteText.setTextColor(context.getApplicationContext().getResources().getColor(R.color.black_level3));
        inviteText.setGravity(Gravity.CENTER);
        inviteText.setText(AppGlobalContainer.getLangSet("noti_share"));
        invitePan.addView(inviteText);

//      share pan
        LinearLayout sharePan = new LinearLayout(context);
        sharePan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Four times the padding on each side pulls the two buttons toward the center; for
        // example, 16px padding gives 64px per side.
        sharePan.setPadding(INNER_PADDING * 4, 0, INNER_PADDING * 4, 0);
        sharePan.setOrientation(LinearLayout.HORIZONTAL);
        sharePan.setGravity(Gravity.CENTER_VERTICAL);
        invitePan.addView(sharePan);

//      copy Btn
        final LinearLayout copyBtnPan = new CustomRectBtnView(
                context, CustomRectBtnView.BTN_LOCATION.MID, R.drawable.icon_copy, "", false);
        // The copy button is added before the share button, so it sits on the left.
        sharePan.addView(copyBtnPan);

//      share Btn
        final LinearLayout shareBtnPan = new CustomRectBtnView(
                context, CustomRectBtnView.BTN_LOCATION.MID, R.drawable.com_share_nor, "", false);
        sharePan.addView(shareBtnPan);

        shareBtnPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared message is the code, a newline, then the localized free-coupon
                // description, the same text the copy actions use.
                Util.shareWithText(getActivity(), couponText + "\n" + AppGlobalContainer.getLangSet("free_coupon_desc"));
            }
        });

        codeText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                UIUtil.copyText(context, couponText + "\n" + AppGlobalContainer.getLangSet("free_coupon_desc"));
                // Returning false leaves the long press unconsumed, so the view's default
                // long-click handling can still run after copying.
                return false;
            }
        });

        copyBtnPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtil.copyText(context, couponText + "\n" + AppGlobalContainer.getLangSet("free_coupon_desc"));
            }
        });
        return invitePan;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen pauses, including when onBackPressed leaves it
        // after a redemption.
        UIUtil.closeKeyBoard(getActivity(), getView());
    }

    @Override
    public void updateModelViews(BaseFeedItem data) {

    }

    @Override
    public void reqUpdateModel() {

    }
}
