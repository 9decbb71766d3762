/*
 * Builds, entirely in code, a vertical header for a direct request's detail screen. It holds a
 * tappable status row whose arrow expands or collapses a DirectDetailPanelView, a user and price
 * row, a profile view and a notice line. bindData hands each DirectRequest to the panel. Only when
 * setProgressInfo(true) was called beforehand does it also fill in the status text, the user shown
 * for the request, rating, price and profile; otherwise it hides that block. The click listener
 * and collapseDetailPanel keep the arrow's rotation and the panel's visibility in step, and the
 * view records whether the profile was tapped.
 */
package com.torberex.app.ui.direct;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.b.RecordConstants;
import com.torberex.app.b.RequestCodes;
import com.torberex.app.k.ColorResolver;
import com.torberex.app.k.DisplayUtils;
import com.torberex.app.k.LoginNavigator;
import com.torberex.app.k.StringUtils;
import com.torberex.app.k.ViewUtils;
import com.torberex.app.network.b.ResponseCallbacks;
import com.torberex.app.network.c.ExchangeRateApi;
import com.torberex.app.network.model.DirectAssignee;
import com.torberex.app.network.model.DirectRequest;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.User;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BindableItem;
import com.torberex.app.widgets.ImageLoader;

import org.json.JSONObject;

/**
 * 요청 상세 보기의 헤더를 구성합니다.
 * 상태 정보를 보여주는 영역과 세부 정보를 보여주는 영역으로 구분되어 있으며, 사용자는 영역의 Expand/Collapse 만
 * 수행 가능합니다.
 */
public class DirectDetailHeaderView extends LinearLayout implements BindableItem {

    private static final String TAG = "DirectDetailHeaderView";

    /**
     * Padding and margin from activity_vertical_margin, used throughout and kept as a field
     * because bindData reapplies it to the profile view.
     */
    private int verticalMargin;

    private DirectRequest request;

    /**
     * Set only through setProgressInfo; bindData reads it to decide whether the request info block
     * is filled and shown or hidden.
     */
    private boolean progressInfoShown;
    /**
     * Becomes true when the name or photo is tapped after a bind; setShowProfile can overwrite it.
     */
    private boolean profileTapped;

    private LinearLayout requestInfoLayout;
    private TextView statusText;
    private TextView priceText;
    private ImageView arrowIcon;
    private DirectDetailPanelView detailPanel;
    private LinearLayout userInfoLayout;
    private LinearLayout priceLayout;
    private LinearLayout ratingLayout;
    private DirectProfileView profileView;

    private TextView nameText;
    private ImageView profileImage;


    public DirectDetailHeaderView(Context context) {
        // Falls through to the attribute constructor, so the view is built with no request until
        // bindData is called.
        this(context, (AttributeSet)null);
    }

    public DirectDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    /**
     * Binds during construction while progressInfoShown is still false, so this constructor leaves
     * the request info block hidden until setProgressInfo(true) is followed by another bindData.
     */
    public DirectDetailHeaderView(Context context, DirectRequest request) {
        super(context);
        this.request = request;

        setupViews(context);
        bindData(request);
    }

    private void setupViews(Context context) {
        // Both flags start false here because every constructor runs setupViews before any bind.
        profileTapped = false;
        progressInfoShown = false;

        verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        int halfVerticalMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_half_margin);

        AbsListView.LayoutParams absParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // AbsListView.LayoutParams are the type an AbsListView expects of its child rows; bottom
        // padding starts at the full vertical margin until bindData replaces it.
        setLayoutParams(absParams);
        setBackgroundColor(ColorResolver.resolve(context, R.color.default_tab_bg));
        setPadding(0, 0, 0, verticalMargin);
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundResource(R.drawable.custom_view_white_rect_underline);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setOnClickListener(null);    // 터치 이벤트 방지
        addView(rootLayout);

        LinearLayout progressInfoLayout = new LinearLayout(context);
        progressInfoLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        progressInfoLayout.setPadding(verticalMargin, verticalMargin, verticalMargin, verticalMargin);
        progressInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.addView(progressInfoLayout);

        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.btn_icon_big_size);
        ImageView alertIcon = new ImageView(context);
        alertIcon.setLayoutParams(new ViewGroup.LayoutParams(iconSize, iconSize));
        alertIcon.setImageResource(R.drawable.ic_alert);
        progressInfoLayout.addView(alertIcon);

        statusText = new TextView(context);
        statusText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        statusText.setPadding(verticalMargin, 0, verticalMargin, 0);
        statusText.setTextColor(ColorResolver.resolve(context, R.color.black_level3));
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        // Default status text, shown until a bind with progress info enabled replaces it through
        // updateStatusText.
        statusText.setText(LangSet.getInstance().get("wait_confirm_msg"));
        progressInfoLayout.addView(statusText);

        int arrowSize = DisplayUtils.dpToPx(context, 10.0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        params.leftMargin = verticalMargin;
        arrowIcon = new ImageView(context);
        arrowIcon.setLayoutParams(params);
        arrowIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        arrowIcon.setImageResource(R.drawable.ic_bottomarrow);
        arrowIcon.setColorFilter(ColorResolver.resolve(context, R.color.black_level3), PorterDuff.Mode.SRC_ATOP);
        progressInfoLayout.addView(arrowIcon);

        // 번역 요청 Expand/Collapse Layout 추가
        progressInfoLayout.setOnClickListener(v -> {
            if (detailPanel != null) {
                // Expanding rotates the arrow from 0 to 180 degrees over 150 ms and keeps the end
                // angle through setFillAfter; collapsing is shared with collapseDetailPanel, which
                // runs the reverse rotation.
                if (detailPanel.getVisibility() == VISIBLE) {
                    collapseDetailPanel();
                } else {
                    RotateAnimation rotate = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(150);
                    rotate.setFillAfter(true);
                    arrowIcon.startAnimation(rotate);
                    detailPanel.setVisibility(VISIBLE);
                }
            }
        });

        // The panel starts GONE, which matches the arrow's unrotated resting angle.
        detailPanel = new DirectDetailPanelView(context, true);
        detailPanel.setVisibility(GONE);
        rootLayout.addView(detailPanel);

        // 구분선 추가
        View divider = new View(context);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, halfVerticalMargin));
        divider.setBackgroundColor(ColorResolver.resolve(context, R.color.default_tab_bg));
        divider.setOnClickListener(null);
        rootLayout.addView(divider);

        requestInfoLayout = new LinearLayout(context);
        requestInfoLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        requestInfoLayout.setOrientation(LinearLayout.VERTICAL);
        requestInfoLayout.setPadding(verticalMargin, verticalMargin, verticalMargin, verticalMargin);
        requestInfoLayout.setBackgroundResource(R.drawable.custom_view_white_rect_underline);
        requestInfoLayout.setOnClickListener(null);
        // Hidden until bindData runs with progress info enabled.
        requestInfoLayout.setVisibility(GONE);
        rootLayout.addView(requestInfoLayout);

        userInfoLayout = createUserInfoLayout(context);
        requestInfoLayout.addView(userInfoLayout);

        profileView = new DirectProfileView(context, false);
        // The profile view's own image starts invisible because userInfoLayout already shows the
        // photo; the catch path in bindData reverses this.
        profileView.setProfileImgVisivility(INVISIBLE);
        profileView.setMargins(verticalMargin, 0, 0, 0);
        profileView.setLoadProfile(false);
        requestInfoLayout.addView(profileView);

        TextView progressInfoText = new TextView(context);
        progressInfoText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressInfoText.setPadding(verticalMargin, halfVerticalMargin, verticalMargin, halfVerticalMargin);
        progressInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.font_small));
        progressInfoText.setText(LangSet.getInstance().get("1to1_progress_noti").replace("%%1", RecordConstants.getCode()));
        progressInfoText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        progressInfoText.setOnClickListener(null);
        rootLayout.addView(progressInfoText);

        // 측정 전까지는 기본 높이를 사용하고, 측정 후 실제 높이로 갱신
        cancelInfoTextHeight = DisplayUtils.dpToPx(getContext(), 35.0);
        ViewUtils.runAfterMeasure(progressInfoText, () -> cancelInfoTextHeight = progressInfoText.getMeasuredHeight());
    }

    /**
     * This 0 initializer runs before the constructor bodies call setupViews, so callers see the
     * 35dp estimate until the measured height arrives.
     */
    private int cancelInfoTextHeight = 0;
    /**
     * Height of the notice line at the bottom of the root layout, either the 35dp estimate or the
     * measured value.
     */
    public int getCancelInfoTextHeight() {
        return cancelInfoTextHeight;
    }

    private LinearLayout createUserInfoLayout(Context context) {
        // Builds the photo, a name column with level and rating, and a price column; only the
        // views that bindData and updatePriceInfo update are kept in fields.
        int profileImageSize = DisplayUtils.dpToPx(context, 44.0);
        int margin = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);

        LinearLayout userInfoLayout = new LinearLayout(context);
        userInfoLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        userInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        userInfoLayout.setGravity(Gravity.CENTER_VERTICAL);

        profileImage = new ImageView(context);
        profileImage.setLayoutParams(new LinearLayout.LayoutParams(profileImageSize, profileImageSize));
        profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        userInfoLayout.addView(profileImage);

        LinearLayout infoLayout = new LinearLayout(context);
        // Zero width with weight 1 lets the name column take whatever space is left between the
        // photo and the price column.
        infoLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setPadding(margin, 0, 0, 0);
        userInfoLayout.addView(infoLayout);

        nameText = new TextView(context);
        nameText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        nameText.setTextColor(ColorResolver.resolve(context, R.color.black_level1));
        nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        nameText.setTypeface(null, Typeface.BOLD);
        nameText.setSingleLine(true);
        // Single line plus selected lets the marquee scroll a long name.
        nameText.setSelected(true);

        infoLayout.addView(nameText);

        ratingLayout = DisplayUtils.createLinearLayout(context, LinearLayout.HORIZONTAL);
        infoLayout.addView(ratingLayout);

        priceLayout = new LinearLayout(context);
        priceLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        priceLayout.setOrientation(LinearLayout.VERTICAL);
        priceLayout.setGravity(Gravity.RIGHT);
        // The price column stays hidden unless updatePriceInfo finds a price to show.
        priceLayout.setVisibility(GONE);
        userInfoLayout.addView(priceLayout);

        TextView priceTitle = new TextView(context);
        priceTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        priceTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_micro));
        priceTitle.setTextColor(ColorResolver.resolve(context, R.color.black_level4));
        priceTitle.setText(LangSet.getInstance().get("dt_trans_estimate"));
        priceLayout.addView(priceTitle);

        priceText = new TextView(context);
        priceText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        priceText.setTextColor(ColorResolver.resolve(context, R.color.black_level4));
        priceLayout.addView(priceText);

        return userInfoLayout;
    }

    private void updateStatusText() {
        // Chooses the message from the request status, often one for the owner of the request and
        // another for everyone else; statuses not listed fall to the last branch. E.g. COMPLETE on
        // someone else's request shows take_direct_req with %%1 replaced by the request user's
        // name.
        if (request.getStatus() == RequestCodes.Status.COMPLETE) {
            statusText.setText(request.isMyRequest() ?
                    LangSet.getInstance().get("tr_complete") : LangSet.getInstance().get("take_direct_req").replace("%%1", request.getUser().getName()));

        } else if (request.getStatus() == RequestCodes.Status.CANCEL) {
            statusText.setText(request.isMyRequest() ? LangSet.getInstance().get("cancel_req_msg") : LangSet.getInstance().get("cancel_req"));

        } else if (request.getStatus() == RequestCodes.Status.ADMIN_CANCEL) {
            statusText.setText(request.isMyRequest() ? LangSet.getInstance().get("adm_canceled_req") : LangSet.getInstance().get("adm_canceled_res"));

        } else if (request.getStatus() == RequestCodes.Status.MIDDLE_CHECK_ING) {
            statusText.setText(LangSet.getInstance().get("middle_check_start"));

        } else if (request.getStatus() == RequestCodes.Status.MIDDLE_CHECK_DONE) {
            statusText.setText(LangSet.getInstance().get("mid_chk_wait_select"));

        } else if (request.getStatus() == RequestCodes.Status.TR_ING) {
            statusText.setText(request.isMyRequest() ? LangSet.getInstance().get("trans_view_limit_msg") : LangSet.getInstance().get("plz_tr_pc_web"));
        } else if (request.getStatus() == RequestCodes.Status.TR_DONE) {
            String strStatus = LangSet.getInstance().get("tr_complete");
            String appendMsg = "";

            // Owners get a space and plz_use_pc_web appended to tr_complete; others see
            // tr_complete alone.
            if(request.isMyRequest()) {
                appendMsg = " " + LangSet.getInstance().get("plz_use_pc_web");
            }

            statusText.setText(strStatus + appendMsg);
        } else if (request.getStatus() == RequestCodes.Status.MODIFY_REQUEST) {
            statusText.setText(LangSet.getInstance().get("revision_req_info"));

        } else if (request.getStatus() == RequestCodes.Status.MODIFY_DONE) {
            statusText.setText(LangSet.getInstance().get("revision_req_info"));

        } else if (request.getStatus() == RequestCodes.Status.TROUBLE) {
            statusText.setText(LangSet.getInstance().get("arbitration_msg"));

        } else if (request.getStatus() == RequestCodes.Status.TR_EXP) {
            statusText.setText(request.isMyRequest() ? LangSet.getInstance().get("pro_chatnoti_req") : LangSet.getInstance().get("pro_chatnoti_tr"));
        } else {
            // In the fallback, an owner whose request already has an accepted assignee sees the
            // estimate-received message; otherwise owners and others get different waiting
            // messages.
            if ( (request.isMyRequest()) && ( request.getAcceptAssignee() != null) ) {
                // 견적 수신 상태 표시
                statusText.setText(LangSet.getInstance().get("dt_estimate_recv"));
            } else {
                statusText.setText(request.isMyRequest() ? LangSet.getInstance().get("wait_confirm_msg") : LangSet.getInstance().get("wait_accept_and_pay"));
            }
        }

        // The new text can change the row height, so the info layout is asked to lay out again.
        requestInfoLayout.requestLayout();
    }

    @Override
    public void bindData(Object item) {
        // Null or anything other than a DirectRequest is ignored, and the previous binding stays
        // on screen.
        if ( (item == null) || ( !(item instanceof DirectRequest))) {
            return;
        }

        this.request = (DirectRequest)item;
        // The detail panel is rebound on every call, whether or not the progress info block is
        // shown.
        detailPanel.bind(request);

        if (progressInfoShown) {
            updateStatusText();

            // DQ 요청이면 수주한 번역자, 아니면 작성자 표시
            try {
                User user;
                // Any exception in this block, such as a DQ request with no accepted assignee,
                // lands in the catch below and hides the user row.
                if (request.getCode().equals("DQ")) {
                    user = request.getAcceptAssignee().getUser();
                } else {
                    user = request.getUser();
                }

                ImageLoader.loadImage(getContext(), profileImage, user.getPhotoUrl());
                nameText.setText(user.getName());
                // The level badge goes into ratingLayout first; the rating chip, if any, is
                // appended after it.
                DisplayUtils.setLevelBadge(getContext(), ratingLayout, user.getLevel(), 10, R.dimen.font_micro, R.color.black_level4);

                // 평가 점수(작업자 평가 점수) 표시
                DirectAssignee acceptAssignee = request.getAcceptAssignee();
                // The rating chip appears only for DQ requests whose accepted assignee has a
                // positive satisfaction average.
                if (request.getCode().equals("DQ")
                        && acceptAssignee != null
                        && acceptAssignee.getDirectGrade() != null
                        && acceptAssignee.getDirectGrade().getSatisfactionAvg() > 0) {
                    ratingLayout.addView(createRatingView(getContext(), acceptAssignee.getDirectGrade().getSatisfactionAvg()));
                }


                // 프로필 항목에 대해 클릭 이벤트 설정
                View.OnClickListener profileOnClick = v -> {
                    // 이미지, 이름 클릭 시 해당 사용자 페이지 이동
                    LoginNavigator.openUserProfile((AppCompatActivity) getContext(), user, nameText, profileImage);

                    // 프로필을 눌렀는지(손을 대었는지) 표시
                    profileTapped = true;
                };

                // Both the name and the photo share one listener that captures the user picked
                // above, so each later bind installs a listener for its own user.
                nameText.setOnClickListener(profileOnClick);
                profileImage.setOnClickListener(profileOnClick);

                // 사용자 정보 표시
                userInfoLayout.setVisibility(VISIBLE);
                // With the user row visible, the profile view's image stays hidden and the view is
                // indented by the vertical margin.
                profileView.setProfileImgVisivility(INVISIBLE);
                profileView.setMargins(verticalMargin, 0, 0, 0);

                // Price lookup runs last inside the try, so an exception from it also hides the
                // user row.
                updatePriceInfo(getContext(), request);

            } catch (Exception ex) {
                // 예외 발생 시 보이지 않기 처리
                userInfoLayout.setVisibility(GONE);
                // Fallback layout: the profile view shows its own image, flush left, in place of
                // the user row.
                profileView.setProfileImgVisivility(VISIBLE);
                profileView.setMargins(0, 0, 0, 0);
            }

            // Runs after either path, so the profile view reflects the current request whenever
            // progress info is on.
            profileView.setData(request);
            requestInfoLayout.setVisibility(VISIBLE);
            // Bottom padding drops to zero while the request info block is shown, and becomes the
            // half margin while it is hidden.
            setPadding(0, 0, 0, 0);
        } else {
            requestInfoLayout.setVisibility(GONE);
            setPadding(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.activity_half_margin));
        }
    }

    /**
     * Builds a dot separator followed by a white rating chip; the rate is printed with one decimal
     * in the default locale, e.g. 4.66 becomes 4.7.
     */
    private LinearLayout createRatingView(Context context, double rate) {
        int microMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_micro_margin);

        LinearLayout gradeLayout = DisplayUtils.createLinearLayout(context, LinearLayout.HORIZONTAL);
        gradeLayout.setGravity(Gravity.CENTER_VERTICAL);

        TextView dot = new TextView(context);
        dot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dot.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        dot.setTextColor(ColorResolver.resolve(context, R.color.black_level4));
        dot.setText(" \u2219 ");

        gradeLayout.addView(dot);

        TextView rateText = new TextView(context);
        rateText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rateText.setPadding(microMargin, 0, microMargin, 0);
        rateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_micro));
        rateText.setTextColor(ColorResolver.resolve(context, R.color.white));
        rateText.setBackgroundResource(R.drawable.grade_text);
        rateText.setText(String.format("%.1f", rate));
        gradeLayout.addView(rateText);

        return gradeLayout;
    }

    private void updatePriceInfo(Context context, DirectRequest request) {
        // A price is shown only for a NEW_REQUEST where this user's assignee has a positive
        // acknowledged price; every other case hides the column.
        if (request.getStatus() != RequestCodes.Status.NEW_REQUEST
                || request.getMyAssignee() == null
                || request.getMyAssignee().getAckPrice() <= 0
                || request.getStatus() != RequestCodes.Status.NEW_REQUEST) {
            priceLayout.setVisibility(GONE);
            return;
        }

        // The price is truncated to whole units, e.g. 12.9 becomes $12. The red span covers only
        // this dollar text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the yen suffix appended later
        // uncolored.
        SpannableStringBuilder sb = new SpannableStringBuilder("$" + (int)request.getMyAssignee().getAckPrice());
        sb.setSpan(new ForegroundColorSpan(ColorResolver.resolve(getContext(), R.color.red)), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 국가 ID 46 이면 엔화 금액도 표시
        if (MyProfile.getInstance().getCountryId() == 46) {
            // The column stays hidden until the rate response arrives, then is shown with the yen
            // amount appended to the dollar text.
            ExchangeRateApi.requestYenRate(context, new ResponseCallbacks.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject result) {
                    String formattedPrice = result.optString("rhs");

                    // A value containing a dot keeps only its first space-separated token,
                    // reformatted to one decimal, e.g. "12.345 abc" becomes "12.3"; other values,
                    // including an empty one, are used unchanged.
                    if (!StringUtils.isEmpty(formattedPrice) && formattedPrice.contains(".")) {
                        String[] spilted = formattedPrice.split(" ");
                        if (spilted.length > 0) {
                            formattedPrice = String.format("%.1f", Float.valueOf(spilted[0]));
                        }
                    }

                    // Wraps the amount as " (¥ amount)", using a no-break space after the yen
                    // sign.
                    formattedPrice = " (\u00A5 " + formattedPrice + ")";

                    sb.append(formattedPrice);
                    priceText.setText(sb);
                    priceLayout.setVisibility(VISIBLE);
                }
            }, null, 5, 45, request.getMyAssignee().getAckPrice());

        } else {
            // Outside that country only the dollar amount is shown, and at once.
            priceText.setText(sb);
            priceLayout.setVisibility(VISIBLE);
        }

    }

    /**
     * 진행 상황 정보 표시 여부를 설정합니다.
     */
    public void setProgressInfo(boolean visible) {
        // Takes effect only on the next bindData; changing it does not refresh what is already
        // displayed.
        progressInfoShown = visible;
    }

    /** 상세 정보 부분 접기를 수행합니다. */
    public void collapseDetailPanel() {
        // Does nothing when the panel is already collapsed, so the arrow never runs the reverse
        // rotation twice in a row.
        if (detailPanel.getVisibility() == VISIBLE) {
            RotateAnimation rotate = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(150);
            rotate.setFillAfter(true);
            arrowIcon.startAnimation(rotate);
            detailPanel.setVisibility(GONE);
        }
    }

    @Override
    public void reset() {

    }

    public boolean isProfileTapped() { return profileTapped; }
    /**
     * Writes the same flag that a profile tap sets to true.
     */
    public void setShowProfile(boolean showProfileDetail) {
        this.profileTapped = showProfileDetail;
    }
}
