/*
 * Draws one poll as a tappable card: a cover image with a round D-day badge in its lower right, a
 * centred title, a large bold participant line, and a row with the comment count and a localized
 * label. The constructor only lays out the views; updateViews fills them from a Poll and sets the
 * card's click handler. A tap caches the poll in DataCache and opens a PollDetailFragment for its
 * id. Changes that fragment reports back are passed into updateViews, so the card redraws itself
 * from the returned Poll.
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
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Poll;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.AutoScaleTextView;
import com.torberex.app.widgets.ImageProgressView;

public class PollView extends LinearLayout implements iViewUpdate<Poll> {
    private static final String TAG = PollView.class.getSimpleName();

    private AutoScaleTextView ddayTxt;
    private TextView titleTxt, contentTxt, commentTxt;
    private ImageProgressView backImg;
    /**
     * The poll last passed to updateViews; it stays null until the first non-null update.
     */
    private Poll pollItem;

    public PollView(Context context) {
        super(context);

        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
        int INNER_HALF_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        // This outer bottom padding leaves a gap below the card's background, separate from the
        // root's own padding, which sits inside it.
        setPadding(0, 0, 0, INNER_PADDING);

        LinearLayout rootView = new LinearLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
        rootView.setPadding(0, 0, 0, INNER_PADDING);
        rootView.setOrientation(LinearLayout.VERTICAL);

        FrameLayout imagePan = new FrameLayout(context);
        imagePan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.addView(imagePan);

        backImg = new ImageProgressView(context);
        imagePan.addView(backImg);

        int ddaySize =  context.getResources().getDimensionPixelSize(R.dimen.profile_large);

        // The badge is a fixed square of the profile_large size, pinned to the image's
        // bottom-right corner one standard padding in from each edge.
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(ddaySize, ddaySize);
        bottomParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        bottomParams.rightMargin = INNER_PADDING;
        bottomParams.bottomMargin = INNER_PADDING;

        ddayTxt = new AutoScaleTextView(context);
        ddayTxt.setLayoutParams(bottomParams);
        ddayTxt.setPadding(INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING, INNER_HALF_PADDING);
        ddayTxt.setBackgroundResource(R.drawable.circle_black);
        ddayTxt.setGravity(Gravity.CENTER);
        ddayTxt.setTextColor(context.getResources().getColor(R.color.white));
        ddayTxt.setMaxTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_medium));
        ddayTxt.setMinTextSize(context.getResources().getDimensionPixelOffset(R.dimen.font_small));
        imagePan.addView(ddayTxt);

        titleTxt = new TextView(context);
        titleTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleTxt.setTextColor(context.getResources().getColor(R.color.black_level2));
        titleTxt.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, 0);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_normal));
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setMaxLines(2);
        rootView.addView(titleTxt);

        contentTxt = new TextView(context);
        contentTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentTxt.setTextColor(context.getResources().getColor(R.color.black_level2));
        contentTxt.setPadding(INNER_PADDING, INNER_HALF_PADDING, INNER_PADDING, 0);
        // Unlike the other texts, this size comes from 26 converted by UIUtil.getDpToPix, not from
        // a dimension resource.
        contentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtil.getDpToPix(context, 26.0));
        contentTxt.setTypeface(null, Typeface.BOLD);
        contentTxt.setGravity(Gravity.CENTER);
        rootView.addView(contentTxt);

        LinearLayout bottomPan = new LinearLayout(context);
        bottomPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bottomPan.setOrientation(LinearLayout.HORIZONTAL);
        bottomPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, 0);
        bottomPan.setGravity(Gravity.CENTER_VERTICAL);
        rootView.addView(bottomPan);

        commentTxt = new TextView(context);
        commentTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        commentTxt.setTextColor(context.getResources().getColor(R.color.black_level4));
        commentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        bottomPan.addView(commentTxt);

        TextView detailTxt = new TextView(context);
        detailTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        detailTxt.setTextColor(context.getResources().getColor(R.color.torberex));
        detailTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        detailTxt.setGravity(Gravity.RIGHT);
        // The label is set once here from the language set and does not change with the poll.
        detailTxt.setText(AppGlobalContainer.getLangSet("register"));
        bottomPan.addView(detailTxt);

        addView(rootView);

        // The field is still null during construction, so the null check in updateViews makes this
        // call change nothing. The content arrives when a caller, such as the pager adapter, calls
        // updateViews.
        updateViews(pollItem);
    }

    @Override
    public void reqUpdateModel() {

    }

    /**
     * Ignores null. Otherwise it refills the image and every text and replaces the card's click
     * listener, which captures the poll passed in this call.
     */
    @Override
    public void updateViews(final Poll pollItem) {
        if (pollItem != null) {
            this.pollItem = pollItem;
            backImg.loadImage(pollItem.getImageItem(), false, false);
            ddayTxt.setText(pollItem.getDday());
            titleTxt.setText(pollItem.getTitle());
            // A count above zero fills the %%1 slot of num_participants with the formatted count.
            // Zero or a negative count shows the no_vote string instead.
            if (pollItem.getVoteCnt() > 0)
                contentTxt.setText(AppGlobalContainer.getLangSet("num_participants").replace("%%1", Util.getFormattedNumberString(pollItem.getVoteCnt())));
            else
                contentTxt.setText(AppGlobalContainer.getLangSet("no_vote"));
            // The comment count goes in unformatted, e.g. 1234 becomes the plain text 1234, unlike
            // the formatted vote count above.
            commentTxt.setText(AppGlobalContainer.getLangSet("comments_cnt").replace("%%1", String.valueOf(pollItem.getCommentCnt())));

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtil.closeKeyBoard(getContext(), view);
                    // The poll is cached first, and the fragment is created from the id alone, so
                    // the cached copy is the only full item handed over here.
                    DataCache.getInstance().put(pollItem);
                    PollDetailFragment fragment = PollDetailFragment.newInstance(pollItem.getId());
                    // Changes reported by the detail fragment come back through this listener and
                    // redraw this same card, which also rebinds the click listener to the changed
                    // poll.
                    fragment.setOnDataChangeListener(new OnDataChangeListener<Poll>() {
                        @Override
                        public void onChanged(Poll data) {
                            updateViews(data);
                        }
                    });
                    NaviUtil.addFragment(getContext(), fragment);
                }
            });
        }
    }
}
