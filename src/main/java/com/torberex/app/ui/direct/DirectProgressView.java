/*
 * Builds, in code, a row with a small profile image on the left and, to its right, a single-line
 * title above a horizontal progress bar scaled 0 to 100. Every constructor funnels into initView,
 * which creates the children and keeps references to the row, image, title and bar so the setters
 * can change them later. setData turns a request's status into a localized title, an alert icon
 * for cancellations and unlisted statuses, and a bar position. It then loads the accepted
 * assignee's photo, cropped to a circle, when profile loading is on.
 */
package com.torberex.app.ui.direct;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook.DTR_STATUS;
import com.torberex.app.model.DirectRequest;
import com.torberex.app.util.ImageLoader;
import com.torberex.app.util.UIUtil;

public class DirectProgressView extends FrameLayout {
    private static final String TAG = DirectProgressView.class.getSimpleName();
    /**
     * Gates the photo load at the end of setData. initView sets it to true, and only
     * setLoadProfile changes it.
     */
    private boolean isLoadProfile;

    private ImageView profileImg;
    private TextView titleTxt;
    private ProgressBar progressBar;

    private LinearLayout rootPan;

    public DirectProgressView(Context context){
        this(context, null);
    }

    public DirectProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views inflated from XML come through here and always get the top border.
     */
    public DirectProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, true);
    }

    /**
     * For views built in code, the caller decides whether the top border is drawn.
     */
    public DirectProgressView(Context context, boolean isTopLine) {
        super(context);
        initView(context, isTopLine);
    }
    private void initView(Context context, boolean isTopLine){
        isLoadProfile = true;

        // Used as the row's padding on all four sides and as the image's right margin, so the gap
        // before the text equals the edge padding.
        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The border is added before rootPan, so the FrameLayout draws the row on top of it.
        if(isTopLine){
            addView(UIUtil.makeBorder(context));
        }

        rootPan = new LinearLayout(context);
        rootPan.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        rootPan.setOrientation(LinearLayout.HORIZONTAL);
        rootPan.setGravity(Gravity.CENTER_VERTICAL);
        addView(rootPan);

        int profileImgSize = UIUtil.getDpToPix(context, 28);
        LinearLayout.LayoutParams profileParams = new LinearLayout.LayoutParams(profileImgSize, profileImgSize);
        profileParams.gravity = Gravity.CENTER_VERTICAL;
        profileParams.rightMargin = INNER_PADDING;

        profileImg = new ImageView(context);
        profileImg.setLayoutParams(profileParams);
        rootPan.addView(profileImg);

        LinearLayout contentPan = new LinearLayout(context);
        // Weight 1 gives the text column whatever width is left after the 28dp image and its
        // margin.
        contentPan.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        contentPan.setOrientation(LinearLayout.VERTICAL);
        rootPan.addView(contentPan);

        titleTxt = makeTextView(context, true);
        titleTxt.setSingleLine();
        contentPan.addView(titleTxt);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar.setMax(100);
        // Shows 10 of 100 until setData or setProgress sets a real value.
        progressBar.setProgress(10);
        contentPan.addView(progressBar);
    }

    /**
     * isTitle picks the bottom margin, color and font size. In this class it is only called with
     * true.
     */
    private TextView makeTextView(Context context, boolean isTitle) {

        int INNER_HALF_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (isTitle) {
            params.bottomMargin = INNER_HALF_PADDING;
        }

        TextView textView = new TextView(getContext().getApplicationContext());
        textView.setLayoutParams(params);
        textView.setTextColor(getResources().getColor(isTitle ? R.color.black_level3 : R.color.black_level4));
        // getDimension already returns scaled pixels, so the size is set in PX units to avoid
        // scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(isTitle ? R.dimen.font_small : R.dimen.font_micro));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        return textView;
    }

    public void setData(DirectRequest directItem){

        // Fills the bar by default. Only the in-translation branch and the final fallback set
        // another value.
        setProgress(100);

        if (directItem.getStatus() == DTR_STATUS.COMPLETE) {
            setTitleText(AppGlobalContainer.getLangSet("done"));
        } else if (directItem.getStatus() == DTR_STATUS.CANCEL) {
            profileImg.setImageResource(R.drawable.ic_alert);
            setTitleText(AppGlobalContainer.getLangSet("cancel_req_tr"));
        } else if (directItem.getStatus() == DTR_STATUS.ADMIN_CANCEL) {
            profileImg.setImageResource(R.drawable.ic_alert);
            setTitleText(AppGlobalContainer.getLangSet("cancel_req_tr"));
        } else if (directItem.getStatus() == DTR_STATUS.MIDDLE_CHECK_ING) {
            setTitleText(AppGlobalContainer.getLangSet("middle_check_ing"));
        } else if (directItem.getStatus() == DTR_STATUS.MIDDLE_CHECK_DONE) {
            setTitleText(AppGlobalContainer.getLangSet("middle_check_upload"));
        } else if (directItem.getStatus() == DTR_STATUS.TR_ING) {
            // Fills the "%%1" placeholder. A progress of 45 puts "45%" in the title and moves the
            // bar to 45.
            setTitleText(AppGlobalContainer.getLangSet("trans_progress").replace("%%1", directItem.getProgress() + "%"));
            setProgress(directItem.getProgress());
        } else if (directItem.getStatus() == DTR_STATUS.TR_DONE) {
            setTitleText(AppGlobalContainer.getLangSet("trans_completed"));
        } else if (directItem.getStatus() == DTR_STATUS.MODIFY_REQUEST) {
            setTitleText(AppGlobalContainer.getLangSet("revision_progress"));
        } else if (directItem.getStatus() == DTR_STATUS.MODIFY_DONE) {
            setTitleText(AppGlobalContainer.getLangSet("revision_completed"));
        } else if (directItem.getStatus() == DTR_STATUS.TROUBLE) {
            setTitleText(AppGlobalContainer.getLangSet("dispute_progress"));
        } else if (directItem.getStatus() == DTR_STATUS.TR_EXP) {
            setTitleText(AppGlobalContainer.getLangSet("expired"));
        } else {
            // Reached by any status not listed above, including NEW_REQUEST. The bar is reset to 0
            // here.
            profileImg.setImageResource(R.drawable.ic_alert);
            // The wait-for-accept-and-pay text shows when the request is mine and has an accepted
            // assignee, or when my assignee's recvStatus is "Y". Otherwise the estimate-request
            // text shows.
            if ((directItem.isMyRequest() && directItem.getAcceptAssignee() != null) ||
                    (directItem.getMyAssignee() != null && directItem.getMyAssignee().getRecvStatus().equals("Y"))) {
                setTitleText(AppGlobalContainer.getLangSet("wait_accept_and_pay"));
            } else {
                setTitleText(AppGlobalContainer.getLangSet("req_estimate"));
            }
            setProgress(0);
        }

        // Skipping NEW_REQUEST keeps the alert icon set in the fallback branch. Fallback statuses
        // that have an assignee get the photo drawn over it.
        if (isLoadProfile && directItem.getAcceptAssignee() != null && directItem.getStatus() != DTR_STATUS.NEW_REQUEST) {
            ImageLoader.cropCircle(getContext(), profileImg, directItem.getAcceptAssignee().getUser().getPhotoUrl());
        }
    }

    public void setTitleText(CharSequence text){
        titleTxt.setText(text);
    }

    /**
     * Not clamped here. ProgressBar itself limits the value to 0 through the max of 100.
     */
    public void setProgress(int progress){
        progressBar.setProgress(progress);
    }

    public void setInnerPadding(int left, int top, int right, int bottom){
        rootPan.setPadding(left, top, right, bottom);
    }

    /**
     * Expects the View visibility constants, such as VISIBLE, INVISIBLE or GONE.
     */
    public void setProfileImgVisivility(int visivility){
        profileImg.setVisibility(visivility);
    }

    /**
     * Only affects later setData calls. An image already loaded stays in place.
     */
    public void setLoadProfile(boolean isLoadProfile){
        this.isLoadProfile = isLoadProfile;
    }
}
