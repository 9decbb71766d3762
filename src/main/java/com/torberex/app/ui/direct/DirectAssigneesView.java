/*
 * Builds one list row for a direct assignee. It shows a profile header with an optional grade
 * badge, a status column on the right, an optional memo panel and a bottom border. initView
 * creates the view tree once. updateViews fills it from a DirectAssignee, resetting every
 * conditional part on each call so a reused row shows nothing left over from a previous item. The
 * click listener set there either shows a web-payment notice for accepted assignees or opens the
 * assignee's profile.
 */
package com.torberex.app.ui.direct;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.DirectAssignee;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.ui.mypage.UserProfileFragment;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.TopProfileView;

public class DirectAssigneesView extends LinearLayout implements iViewUpdate {
    private final static String TAG = DirectAssigneesView.class.getSimpleName();

    private TopProfileView profileView;
    private LinearLayout userGradePanel;
    private TextView statusTxt, progressCntTxt;
    private LinearLayout memoPan;
    private TextView memoTxt;

    /**
     * Holds the model most recently applied by updateViews. The click listener reads this field
     * when the click happens, so it always acts on the current item.
     */
    private DirectAssignee directAssigneeItem;

    /**
     * Passing null attributes routes through the two-argument constructor, so the views are built
     * but stay empty until updateViews is called.
     */
    public DirectAssigneesView(Context context) {
        this(context, (AttributeSet) null);
    }

    public DirectAssigneesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Builds the views and fills them at once. If the item is null, updateViews returns early and
     * the row stays empty.
     */
    public DirectAssigneesView(Context context, DirectAssignee directAssigneeItem) {
        super(context);
        this.directAssigneeItem = directAssigneeItem;

        initView(context);
        updateViews(directAssigneeItem);
    }

    /**
     * The order of addView calls on this view sets the vertical order: the profile/status row
     * first, then the memo panel, then the divider line.
     */
    private void initView(Context context) {
        final int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
        final int INNER_HALF_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
        final int INNER_MICRO_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_micro_padding);

        // AbsListView.LayoutParams are used because this view is placed directly as an item of a
        // list-type adapter view.
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        this.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(LinearLayout.VERTICAL);

        LinearLayout rootPan = new LinearLayout(context);
        rootPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootPan.setPadding(INNER_PADDING, INNER_HALF_PADDING, INNER_PADDING, INNER_HALF_PADDING);
        rootPan.setGravity(Gravity.CENTER_VERTICAL);
        rootPan.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(rootPan);

        // 좌측 상단 프로필 영역
        profileView = new TopProfileView(context);
        // The zero width with weight 0.8 gives the profile most of the leftover width. The status
        // column keeps its content width plus a 0.2 share, so long status text pushes the profile
        // narrower.
        profileView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f));
        rootPan.addView(profileView);

        // 사용자 평점 표시
        userGradePanel = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        // The grade panel is nested inside the profile header so the badge sits next to the
        // profile. It starts empty and is filled by updateViews.
        profileView.addSubView(userGradePanel);

        // 우측 상태 영역
        LinearLayout statusPan = new LinearLayout(context);
        statusPan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f));
        statusPan.setGravity(Gravity.RIGHT);
        statusPan.setOrientation(LinearLayout.VERTICAL);
        rootPan.addView(statusPan);

        statusTxt = new TextView(context);
        statusTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // getDimensionPixelSize already returns pixels, so the size is set with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        statusTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        statusPan.addView(statusTxt);

        progressCntTxt = new TextView(context);
        progressCntTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressCntTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_micro));
        progressCntTxt.setTextColor(getResources().getColor(R.color.black_level3));
        progressCntTxt.setPadding(0, 0, 0, UIUtil.getDpToPix(context, 2));
        // Starts hidden. updateViews makes it visible only for accepted assignees.
        progressCntTxt.setVisibility(View.GONE);
        statusPan.addView(progressCntTxt);

        // 메모 영역
        memoPan = new LinearLayout(context);
        LinearLayout.LayoutParams memoParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        memoParams.setMargins(INNER_PADDING, 0, INNER_PADDING, INNER_HALF_PADDING);
        memoPan.setLayoutParams(memoParams);
        memoPan.setPadding(INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING);
        memoPan.setBackgroundResource(R.drawable.custom_view_lightgray_round);
        memoPan.setOrientation(LinearLayout.HORIZONTAL);
        // Starts hidden until updateViews finds a usable memo.
        memoPan.setVisibility(View.GONE);
        this.addView(memoPan);

        ImageView memoImg = new ImageView(context);
        LinearLayout.LayoutParams memoParam = new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 13), UIUtil.getDpToPix(context, 15));
        memoParam.topMargin = UIUtil.getDpToPix(context, 2);
        memoImg.setLayoutParams(memoParam);
        memoImg.setBackgroundResource(R.drawable.icon_tr_memo);
        memoPan.addView(memoImg);

        memoTxt = new TextView(context);
        memoTxt.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        memoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_small));
        memoTxt.setLinkTextColor(getResources().getColor(R.color.link_txt));
        memoTxt.setPadding(INNER_MICRO_PADDING, 0, 0, 0);
        memoTxt.setTextColor(getResources().getColor(R.color.black_level3));
        memoPan.addView(memoTxt);

        // 구분선 추가
        this.addView(UIUtil.makeBorder(context));
    }

    /**
     * grade를 생성해서 return 한다.
     */
    private LinearLayout makeGradePan(Context context, double grade) {
        final int INNER_MICRO_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_micro_padding);

        LinearLayout rootPan = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
        rootPan.setGravity(Gravity.CENTER_VERTICAL);

        TextView dotTxt = new TextView(context);
        dotTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dotTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        dotTxt.setTextColor(context.getResources().getColor(R.color.black_level4));
        dotTxt.setText(" ∙ ");
        rootPan.addView(dotTxt);

        TextView gradeTxt = new TextView(context);
        gradeTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gradeTxt.setPadding(INNER_MICRO_PADDING, 0, INNER_MICRO_PADDING, 0);
        gradeTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_micro));
        gradeTxt.setTextColor(context.getResources().getColor(R.color.white));
        gradeTxt.setBackgroundResource(R.drawable.grade_text);
        // Rounds to one decimal, so 4.25 becomes "4.3". The default locale's decimal separator is
        // used, so some locales show "4,3".
        gradeTxt.setText(String.format("%.1f", grade));
        rootPan.addView(gradeTxt);

        return rootPan;
    }

    @Override
    public void updateViews(Object model) {
        // Null or non-DirectAssignee models are ignored, and the row keeps whatever it showed
        // before.
        if (model == null || !(model instanceof DirectAssignee))
            return;

        directAssigneeItem = (DirectAssignee)model;

        // 사진, 닉네임 설정
        profileView.updateToViews(directAssigneeItem.getUser(), null);

        // grade panel 설정
        userGradePanel.removeAllViews();

        // The badge appears only when a grade object exists and its average is above zero. An
        // average of 0 counts as having no rating.
        if (directAssigneeItem.getDirectGrade() != null
                && directAssigneeItem.getDirectGrade().getSatisfactionAvg() > 0) {
            userGradePanel.addView(makeGradePan(getContext(), directAssigneeItem.getDirectGrade().getSatisfactionAvg()));
        }

        // 수락 여부에 따른 출력
        progressCntTxt.setVisibility(View.GONE);
        // "Y" means accepted and shows the price plus the in-progress count. "N" means rejected.
        // Any other value, including empty, falls through to the estimate-requested text.
        if (directAssigneeItem.getRecvStatus().equals("Y")) {
            // The int cast drops any fractional part before formatting, so a price of 12.99 would
            // display as $12.
            statusTxt.setText(AppGlobalContainer.getLangSet("dt_translation_price")
                    + " : $" + Util.getFormattedNumberString((int)directAssigneeItem.getAckPrice()));
            statusTxt.setTextColor(getResources().getColor(R.color.color_primary));

            progressCntTxt.setText(AppGlobalContainer.getLangSet("pro_tr_trans_prg")
                    + " (" + String.valueOf(directAssigneeItem.getPrgCount()) + ")");
            progressCntTxt.setVisibility(View.VISIBLE);
        } else if (directAssigneeItem.getRecvStatus().equals("N")) {
            statusTxt.setText(AppGlobalContainer.getLangSet("reject"));
            statusTxt.setTextColor(getResources().getColor(R.color.red));
        } else {
            statusTxt.setText(AppGlobalContainer.getLangSet("req_estimate"));
            statusTxt.setTextColor(getResources().getColor(R.color.black_level2));
        }

        // 메모가 있는경우
        if (CharUtil.isValidString(directAssigneeItem.getMemo())) {
            memoPan.setVisibility(View.VISIBLE);
            memoTxt.setText(directAssigneeItem.getMemo());
        } else {
            memoPan.setVisibility(View.GONE);
        }

        // Event
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 수락한 지원자면 웹 결제 안내 다이얼로그를 띄운다.
                if (directAssigneeItem.getRecvStatus().equals("Y")) {
                    AlertDialog.Builder msgBox = new AlertDialog.Builder(getContext());
                    msgBox.setTitle(AppGlobalContainer.getLangSet("1to1"));
                    msgBox.setMessage(AppGlobalContainer.getLangSet("dt_pay_on_web"));
                    msgBox.setNegativeButton(AppGlobalContainer.getLangSet("confirm"), null);

                    msgBox.create().show();
                } else {
                    // 선택한 지원자의 프로필을 보여준다.
                    DataCache.getInstance().put(directAssigneeItem.getUser());
                    NaviUtil.addFragment(getContext(), UserProfileFragment.newInstance(directAssigneeItem.getUser().getId()));
                }
            }
        });

        // Text and visibility changes above can change the row's height, so a new layout pass is
        // requested.
        requestLayout();
    }

    @Override
    public void reqUpdateModel() {

    }
}
