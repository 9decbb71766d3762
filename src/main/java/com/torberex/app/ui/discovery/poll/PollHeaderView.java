/*
 * Builds a fixed card for one poll: an image with vote and comment counts and a D-day label laid
 * over its bottom edge, then a title, body text and a PollBodyView for choosing an option. The
 * constructor assembles the views once, and updateViews fills them and rewires the body's click
 * handler each time it runs. A click on the body sends a vote through PollController with the poll
 * id and the body's option id. The JSON reply becomes a new Poll that goes back into updateViews,
 * which then passes it to any registered OnDataChangeListener.
 */
package com.torberex.app.ui.discovery.poll;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.PollController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.model.Poll;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.widgets.AbsCustomBtn;
import com.torberex.app.widgets.ImageProgressView;

import org.json.JSONObject;

public class PollHeaderView extends LinearLayout implements iViewUpdate<Poll> {
    private static final String TAG = PollHeaderView.class.getSimpleName();

    /**
     * Can only be set after construction, so it is still null during the constructor's updateViews
     * call and that first fill notifies nobody.
     */
    private OnDataChangeListener<Poll> onDataChangeListener;
    /**
     * Last non-null poll shown; a null passed to updateViews leaves this field and every view
     * unchanged.
     */
    private Poll pollItem;
    private AbsCustomBtn usersIcon, commentIcon;
    private TextView ddayTxt, titleTxt, contentTxt;
    private ImageProgressView backImg;
    private PollBodyView pollBodyView;

    public PollHeaderView(Context context, Poll pollItem) {
        super(context);

        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
        int HALF_INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        LinearLayout rootView = new LinearLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // Setting a listener, even a null one, marks the root clickable, and a clickable but
        // disabled view takes touch events without reacting, so taps on the card's empty areas
        // stop here instead of reaching a parent.
        rootView.setOnClickListener(null);
        rootView.setEnabled(false);

        FrameLayout imagePan = new FrameLayout(context);
        imagePan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.addView(imagePan);

        backImg = new ImageProgressView(context);
        imagePan.addView(backImg);

        // The strip is as tall as the image, so its low-alpha black background tints the whole
        // picture, while gravity BOTTOM keeps its children on the lower edge.
        FrameLayout.LayoutParams btmParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        btmParams.gravity = Gravity.BOTTOM;
        LinearLayout iconPan = new LinearLayout(context);
        iconPan.setLayoutParams(btmParams);
        iconPan.setOrientation(LinearLayout.HORIZONTAL);
        iconPan.setPadding(HALF_INNER_PADDING, 0, HALF_INNER_PADDING, 0);
        iconPan.setGravity(Gravity.BOTTOM);
        iconPan.setBackgroundColor(context.getResources().getColor(R.color.black_low_alpha));
        imagePan.addView(iconPan);

        usersIcon = new AbsCustomBtn(context);
        usersIcon.setIconResId(R.drawable.ic_login_username);
        usersIcon.setTxtColor(R.color.gray_light_pressed);
        usersIcon.build();
        iconPan.addView(usersIcon);

        commentIcon = new AbsCustomBtn(context);
        commentIcon.setIconResId(R.drawable.ic_gallery_comment);
        commentIcon.setTxtColor(R.color.gray_light_pressed);
        commentIcon.build();
        iconPan.addView(commentIcon);

        ddayTxt = new TextView(context);
        // Weight 1 lets the D-day text take whatever width the two icons leave, and right gravity
        // pushes it to the far edge.
        ddayTxt.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, 1));
        ddayTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        ddayTxt.setTextColor(context.getResources().getColor(R.color.gray_light));
        // Integer division drops the remainder, e.g. a 30 px padding gives 7 px here.
        ddayTxt.setPadding(0, 0, 0, INNER_PADDING / 4);
        ddayTxt.setGravity(Gravity.RIGHT);
        iconPan.addView(ddayTxt);

        titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        titleTxt.setTextColor(context.getResources().getColor(R.color.black_level2));
        titleTxt.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, 0);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_medium));
        titleTxt.setTypeface(null, Typeface.BOLD);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        titleTxt.setMaxLines(2);
        rootView.addView(titleTxt);

        contentTxt = new TextView(context);
        contentTxt.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        contentTxt.setTextColor(context.getResources().getColor(R.color.black_level2));
        // The cast truncates, e.g. a 15 px padding gives 22 px below the body text.
        contentTxt.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, (int)(INNER_PADDING * 1.5));
        contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        rootView.addView(contentTxt);

        pollBodyView = new PollBodyView(context);
        rootView.addView(pollBodyView);

        addView(rootView);

        // Uses the constructor argument, not the field, which is still null at this point.
        updateViews(pollItem);
    }

    @Override
    public void reqUpdateModel() {

    }

    /**
     * Refills every child from the given poll and replaces the body's click listener, so a vote
     * always uses the id of the poll passed in most recently.
     */
    @Override
    public void updateViews(final Poll pollItem) {
        if (pollItem != null) {
            this.pollItem = pollItem;
            backImg.loadImage(pollItem.getImageItem(), false, false);
            ddayTxt.setText(pollItem.getDday());
            usersIcon.update(pollItem.getVoteCnt());
            commentIcon.update(pollItem.getCommentCnt());
            titleTxt.setText(pollItem.getTitle());
            contentTxt.setText(pollItem.getContent());
            pollBodyView.updateViews(pollItem);
            pollBodyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    final FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The server reply is parsed into a fresh Poll and run back through
                            // updateViews, which redraws the card, rebinds this click listener to
                            // the new item and notifies onDataChangeListener.
                            Poll changedPollItem = new Poll(response);
                            updateViews(changedPollItem);
                        }
                    };
                    final FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                        @Override
                        public void onError(TorberexException exception) {
                            // A failed vote leaves the card as it was and only reports the error
                            // through the exception's own printError.
                            exception.printError(getContext(), exception.getMessage());
                        }
                    };
                    // The option id is read from pollBodyView when the click happens, not when
                    // this listener is built.
                    PollController.vote(getContext(), listener, errorListener, pollItem.getId(), pollBodyView.getOptionId());
                }
            });

            // Runs on every non-null update, including the one after a vote reply, so a listener
            // also receives the Poll rebuilt from the server response.
            if (onDataChangeListener != null) onDataChangeListener.onChanged(pollItem);
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener<Poll> onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }
}
