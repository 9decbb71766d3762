/*
 * Builds the voting body of one poll: a column of option rows, each with a radio button and a bar
 * sized by its share of votes, then a vote button and a thank-you row that appears after voting.
 * updateViews rebuilds the rows from a Poll, and each row registers itself in the shared
 * radioButtons list. The radio handling, getOptionId and onVoted all walk that list by index. The
 * vote button only forwards to the listener given to setOnClickListener; reading the choice
 * through getOptionId and switching to the voted state through onVoted are left to outside
 * callers.
 */
package com.torberex.app.ui.discovery.poll;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Poll;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class PollBodyView extends LinearLayout {
    private static final String TAG = PollView.class.getSimpleName();
    private LinearLayout voteContainer;
    private LinearLayout completeContainer;
    /**
     * Rows in display order, filled by each BarGraphView constructor, so index i here matches
     * option i of the last updateViews call.
     */
    private List<BarGraphView> radioButtons = new ArrayList<>();
    private TextView voteBtn;
    /**
     * Receives clicks from the vote button only, with this PollBodyView as the view argument; it
     * is set through the overridden setOnClickListener.
     */
    private OnClickListener voteClickListener;
    private int mPadding;
    private int mHalfPadding;

    public PollBodyView(Context context) {
        super(context);
        mPadding = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        mHalfPadding = getResources().getDimensionPixelSize(R.dimen.standard_half_padding);

        setOrientation(LinearLayout.VERTICAL);
        setPadding(mPadding, 0, mPadding, mPadding);

        voteContainer = UIUtil.makeLinearLayout(context);
        addView(voteContainer);

        voteBtn = new TextView(context);
        LinearLayout.LayoutParams btnParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.gravity = Gravity.CENTER;
        btnParams.topMargin = mHalfPadding;
        btnParams.bottomMargin = mHalfPadding;
        voteBtn.setLayoutParams(btnParams);
        voteBtn.setBackgroundResource(R.drawable.custom_btn_torberex_round);
        voteBtn.setPadding(mPadding, mHalfPadding, mPadding, mHalfPadding);
        voteBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        voteBtn.setTextColor(Color.WHITE);
        voteBtn.setText(AppGlobalContainer.getLangSet("register"));
        voteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voteClickListener != null) {
                    voteClickListener.onClick(PollBodyView.this);
                }
            }
        });
        addView(voteBtn);

        // Completion row with a check image and thanks text, hidden until onVoted swaps it in for
        // the vote button.
        completeContainer = UIUtil.makeLinearLayout(context);
        completeContainer.setOrientation(LinearLayout.HORIZONTAL);
        ((LayoutParams) completeContainer.getLayoutParams()).topMargin = mHalfPadding;
        ((LayoutParams) completeContainer.getLayoutParams()).bottomMargin = mHalfPadding;
        completeContainer.setGravity(Gravity.CENTER);
        ImageView completeImg = new ImageView(getContext());
        // 80 by 80 raw pixels, not scaled for density like the dp-based sizes in the rows.
        completeImg.setLayoutParams(new LayoutParams(80, 80));
        completeImg.setImageResource(R.drawable.ic_after_polling);

        ((LayoutParams) completeImg.getLayoutParams()).rightMargin = mHalfPadding;

        TextView completeTxt = new TextView(getContext());
        completeTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        completeTxt.setText(AppGlobalContainer.getLangSet("thanks_for_vote"));
        completeContainer.addView(completeImg);
        completeContainer.addView(completeTxt);
        addView(completeContainer);
        completeContainer.setVisibility(View.GONE);
    }

    /**
     * Switches to the voted state: every row hides its radio, row checkedIdx gets the darker bar
     * and check image, and the vote button gives way to the thanks row. Nothing here reverts it,
     * so the view stays in that state through later updateViews calls. An index outside the rows
     * simply marks no row as chosen.
     */
    public void onVoted(int checkedIdx) {
        int radioCount = radioButtons.size();

        for (int i = 0; i < radioCount; i++) {
            radioButtons.get(i).onSelected(checkedIdx == i);
        }
        voteBtn.setVisibility(View.GONE);
        completeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the option id of the first row whose radio is checked, or -1 when none is, e.g.
     * before the user picks anything.
     */
    public long getOptionId() {
        int radioButtonCnt = radioButtons.size();

        for (int i = 0; i < radioButtonCnt; i++) {
            if (radioButtons.get(i).getCheckBox().isChecked())
                return radioButtons.get(i).getOptionId();
        }
        return -1;
    }

    /**
     * Gives single choice across rows. The radios sit in separate containers rather than one
     * RadioGroup, so checking one must uncheck the rest by hand. Unchecking fires their listeners
     * with false, which the listener ignores, so this does not recurse.
     */
    private void processRadioButtonClick(CompoundButton buttonView) {
        int radioCount = radioButtons.size();
        for (int i = 0; i < radioCount; i++) {
            RadioButton checkBox = radioButtons.get(i).getCheckBox();
            if (checkBox != buttonView) {
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * Rebuilds all rows from the poll; a null poll or a null option list leaves the current rows
     * untouched.
     */
    public void updateViews(Poll pollItem) {
        if (pollItem == null)
            return;

        List<Poll.PollOption> pollOptionItems = pollItem.getOptionItems();
        if (pollOptionItems == null)
            return;

        // Both are cleared together because each new BarGraphView appends itself to radioButtons;
        // old entries left in place would shift the indexes that onVoted uses.
        voteContainer.removeAllViews();
        radioButtons.clear();

        for (int i = 0; i < pollOptionItems.size(); i++) {
            Poll.PollOption pollOption = pollOptionItems.get(i);
            BarGraphView barGraphView = new BarGraphView(getContext());
            barGraphView.setData(pollOption.getOptionId(), pollOption.getName(), pollOption.getCnt(), pollItem.getVoteCnt(), pollItem.isVote(), pollOption.isVote());
            voteContainer.addView(barGraphView);

            RadioButton checkBox = barGraphView.getCheckBox();
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        processRadioButtonClick(buttonView);
                }
            });
            // Called in the middle of the loop, so onVoted only reaches rows created so far; later
            // rows rely on the isVoted flag passed to setData to hide their radios.
            if (pollOption.isVote()) {
                onVoted(i);
            }
        }
    }

    /**
     * Overridden so the listener is kept for the vote button instead of making the whole body
     * clickable.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.voteClickListener = l;
    }

    /**
     * One option row: a radio, a weighted two-part bar with the option name and count drawn over
     * it, and a percentage label on the right.
     */
    public class BarGraphView extends LinearLayout implements OnClickListener {
        private RadioButton checkBox;
        private TextView nameTxt;
        private TextView rateTxt;
        private LinearLayout leftBarView;
        private LinearLayout rightBarView;
        private ImageView completeImg;
        private long optionId;

        public BarGraphView(Context context) {
            super(context);
            // Registers with the enclosing PollBodyView, so constructing a row is enough to
            // include it in radio handling.
            radioButtons.add(this);
            // Vertical padding of the name text, half padding plus 4dp; it also sets the bar
            // height.
            int INNER_PADDING = mHalfPadding + UIUtil.getDpToPix(context, 4);

            LinearLayout.LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            containerParams.bottomMargin = mHalfPadding;
            setLayoutParams(containerParams);

            LinearLayout childContainer = new LinearLayout(context);
            childContainer.setGravity(Gravity.CENTER_VERTICAL);
            addView(childContainer);

            checkBox = new RadioButton(context);
            checkBox.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            ((LayoutParams) checkBox.getLayoutParams()).rightMargin = mHalfPadding;
            childContainer.addView(checkBox);

            RelativeLayout graphFrameContainter = new RelativeLayout(context);
            // Zero width with weight 1 makes the bar area fill whatever space the radio and the
            // 40dp rate label leave.
            graphFrameContainter.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            childContainer.addView(graphFrameContainter);

            rateTxt = new TextView(context);
            rateTxt.setLayoutParams(new LayoutParams(UIUtil.getDpToPix(context, 40), LayoutParams.WRAP_CONTENT));
            ((LayoutParams) rateTxt.getLayoutParams()).leftMargin = mHalfPadding;
            ((LayoutParams) rateTxt.getLayoutParams()).bottomMargin = UIUtil.getDpToPix(context, 2);

            rateTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            rateTxt.setGravity(Gravity.RIGHT);
            childContainer.addView(rateTxt);

            LinearLayout titleContainer = UIUtil.makeLinearLayout(context, LinearLayout.HORIZONTAL);
            titleContainer.setGravity(Gravity.CENTER_VERTICAL);

            nameTxt = new TextView(context);
            nameTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            nameTxt.setIncludeFontPadding(false);
            nameTxt.setPadding(mHalfPadding, INNER_PADDING, mHalfPadding, INNER_PADDING);
            titleContainer.addView(nameTxt);

            completeImg = new ImageView(context);
            completeImg.setLayoutParams(new LayoutParams(UIUtil.getDpToPix(context, 13), UIUtil.getDpToPix(context, 13)));
            ((LayoutParams) completeImg.getLayoutParams()).leftMargin = mHalfPadding;
            completeImg.setImageResource(R.drawable.ic_check_selected);
            completeImg.setVisibility(View.GONE);

            titleContainer.addView(completeImg);

            LinearLayout graphContainer = new LinearLayout(context);
            graphContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // Bar height is the name text size plus its top and bottom padding, so the bar sits
            // exactly behind the title; e.g. 42px text with 20px padding gives 82px.
            graphContainer.getLayoutParams().height = (int) nameTxt.getTextSize() + 2 * INNER_PADDING;
            graphContainer.setBackgroundColor(Color.parseColor("#f7fbfe"));

            leftBarView = new LinearLayout(context);
            leftBarView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            leftBarView.setBackgroundColor(Color.parseColor("#dfeefb"));
            graphContainer.addView(leftBarView);

            rightBarView = new LinearLayout(context);
            rightBarView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            rightBarView.setBackgroundColor(Color.parseColor("#f7fbfe"));
            graphContainer.addView(rightBarView);

            // titleContainer is added after graphContainer, so the RelativeLayout draws the title
            // on top of the bar.
            graphFrameContainter.addView(graphContainer);
            graphFrameContainter.addView(titleContainer);

            setOnClickListener(this);
        }

        public void setData(long optionId, String title, int selectedCnt, int totalCnt, boolean isVoted, boolean isSelected) {
            this.optionId = optionId;
            nameTxt.setText(title + " " + selectedCnt);
            // The percentage is truncated, not rounded: 1 of 3 votes gives 33.33, shown as "33%".
            rateTxt.setText((int) (((float) selectedCnt / (float) totalCnt) * 100) + "%");

            // Left and right weights split the bar by vote share, so 3 of 12 votes gives weights
            // 0.25 and 0.75. With no votes at all the left part gets 0 and the bar shows as empty.
            float widthRate = totalCnt > 0 ? (float) selectedCnt / (float) totalCnt : 0f;
            ((LayoutParams) leftBarView.getLayoutParams()).weight = widthRate;
            ((LayoutParams) rightBarView.getLayoutParams()).weight = 1 - widthRate;

            // In a poll that was already voted on, the radio is hidden so no new choice can be
            // made.
            if (isVoted) {
                checkBox.setVisibility(View.GONE);
            }

            // A darker fill marks the option this user chose.
            if (isSelected)
                leftBarView.setBackgroundColor(Color.parseColor("#bcdbf6"));
        }

        public void onSelected(boolean isSelected) {
            checkBox.setVisibility(View.GONE);

            if (isSelected) {
                leftBarView.setBackgroundColor(Color.parseColor("#bcdbf6"));
                completeImg.setVisibility(View.VISIBLE);
            } else {
                completeImg.setVisibility(View.GONE);
            }
        }

        public long getOptionId() {
            return optionId;
        }

        /**
         * Reports the radio's selected state, which is separate from the checked state that
         * getOptionId reads.
         */
        @Override
        public boolean isSelected() {
            return checkBox.isSelected();
        }

        /**
         * A tap anywhere on the row clicks its radio, which checks it and runs the single-choice
         * listener set in updateViews.
         */
        @Override
        public void onClick(View v) {
            checkBox.performClick();
        }

        public RadioButton getCheckBox() {
            return checkBox;
        }
    }
}
