/*
 * A LinearLayout that shows a title, a score and a maximum score as text above a horizontal bar
 * whose filled share is score divided by maxScore. The constructor reads the values from styled
 * attributes, inflates R.layout.view_score into itself, fills the children and then calls
 * refreshProgress. setScore and setMaxScore update their text and recompute the bar. The animated
 * flag decides whether each refresh grows the bar from zero over one second or shows it at full
 * size at once.
 */
package com.torberex.app.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.AppIds;
import com.torberex.app.R;
import com.torberex.app.util.ColorResolver;

public class ScoreBar extends LinearLayout {

    private TextView titleView;
    private TextView scoreView;
    private TextView maxScoreView;
    private ImageView progressBar;
    private View progressRemainder;
    private LinearLayout topTextPanel;

    private String title;
    private boolean topPanelHidden;
    private float score;
    private float maxScore;
    private int progressColor;
    private boolean animated;

    public ScoreBar(Context context) {
        this(context, null);
    }

    public ScoreBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /**
         * Attribute set
         */
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                AppIds.Styleable.ScoreBar,
                defStyleAttr,
                0
        );
        // Styleable indices: 5 title, 4 score, 3 max score, 0 colour, 1 top-panel-hidden, 2
        // animated.
        this.title = a.getString(5);
        this.score = a.getFloat(4, 0f);
        // Defaults when attributes are absent: score 0, max 5, colour R.color.torberex, top panel
        // shown, animation on.
        this.maxScore = a.getFloat(3, 5f);
        this.progressColor = a.getColor(0, ColorResolver.getColor(context, R.color.torberex));
        this.topPanelHidden = a.getBoolean(1, false);
        this.animated = a.getBoolean(2, true);
        a.recycle();

        /**
         * Inflate layout
         */
        View scoreBarView = LayoutInflater.from(context).inflate(R.layout.view_score, this, true);

        topTextPanel = (LinearLayout) scoreBarView.findViewById(R.id.top_text_panel);
        // GONE, unlike INVISIBLE, removes the panel from layout so the bar takes its space.
        if (topPanelHidden) {
            topTextPanel.setVisibility(GONE);
        } else {
            topTextPanel.setVisibility(VISIBLE);
        }

        titleView = (TextView) scoreBarView.findViewById(R.id.title_txt);
        if (title != null) titleView.setText(title);

        scoreView = (TextView) scoreBarView.findViewById(R.id.score_txt);
        // One decimal place in the default locale, so a score of 4 shows as "4.0".
        scoreView.setText(String.format("%.1f", score));

        maxScoreView = (TextView) scoreBarView.findViewById(R.id.max_score_txt);
        maxScoreView.setText(String.format("%.1f", maxScore));

        progressBar = (ImageView) scoreBarView.findViewById(R.id.progress);
        // SRC_IN paints progressColor over the image's non-transparent pixels, keeping its shape
        // but replacing its colours.
        progressBar.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

        progressRemainder = scoreBarView.findViewById(R.id.progress_remainder);

        /**
         * Set progress
         */
        refreshProgress();

    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(this.title);
    }

    public void setMaxScore(float maxScore) {
        // Negative values become 0; the score text and the bar are then refreshed against the new
        // maximum.
        this.maxScore = maxScore < 0 ? 0 : maxScore;
        maxScoreView.setText(String.format("%.1f", this.maxScore));
        refreshProgress();
    }

    public void setScore(float score) {
        // The score is clamped to the range 0 to maxScore: with a maximum of 5, setScore(7) stores
        // 5 and setScore(-1) stores 0.
        score = score < 0 ? 0 : score;
        this.score = score > maxScore ? maxScore : score;
        scoreView.setText(String.format("%.1f", this.score));
        refreshProgress();
    }

    public void setProgressBarColor(int color) {
        this.progressColor = color;
        progressBar.setColorFilter(this.progressColor, PorterDuff.Mode.SRC_IN);
    }

    public void refreshProgress() {
        // With score 3 and maxScore 5 the ratio is 0.6, giving the bar weight 0.6 and the
        // remainder view weight 0.4.
        float ratio = score / maxScore;
        // Width 0 plus a weight makes the LinearLayout split the row between bar and remainder in
        // proportion to the weights.
        progressBar.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, ratio));
        progressRemainder.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1 - ratio));

        // A pivot at the left edge makes the scale animation grow the bar rightwards instead of
        // from its centre.
        progressBar.setPivotX(0.0f);
        if (animated) {
            String scaleProperty = "scaleX";
            // Each refresh restarts the scale from 0 to 1 over 1000 ms, so every score or maximum
            // change replays the animation.
            ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(progressBar, scaleProperty, 0f, 1f);
            scaleAnimator.setDuration(1000);
            scaleAnimator.start();
        } else {
            // Resets the scale to full width in case an earlier animation left it partly scaled.
            progressBar.setScaleX(1.0f);
        }


    }

    /**
     * Only affects later refreshes; the current bar is not redrawn.
     */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }
}
