/*
 * Statistics panel showing total, earned points, pending, passed, failed and accuracy figures,
 * with an embedded AccuracyPercentageProgressBar. The initial values come from XML attributes read
 * in the constructor. They are formatted into the inflated text views next to localized captions.
 * Afterward, each contract setter stores its number in a field and rewrites the matching text,
 * while the accuracy-bar setters only forward to the child bar. Accuracy is written either
 * directly or through an l object prepared in setTargetAnimationValue.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e.a.l;
import com.torberex.app.AppIds;
import com.torberex.app.R;
import com.torberex.app.presenter.contract.ParticipateStatisticsContract;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.network.model.global.LangSet;

/**
 * Translation Participation Statistics view
 */
public class EventParticipateStatisticsView extends FrameLayout implements ParticipateStatisticsContract.ParticipateStatisticsView {
    @NonNull
    private Context context;

    private LinearLayout bottomPanel;
    private TextView totalLabelText;
    private TextView accuracyCountText;
    private TextView accuracyLabelText;
    private TextView failedCountText;
    private TextView failedLabelText;
    private TextView passedCountText;
    private TextView passedLabelText;
    private TextView pendingCountText;
    private TextView pendingLabelText;
    private TextView receivedPointText;
    private TextView receivedPointLabelText;
    private TextView translationLabelText;

    private AccuracyPercentageProgressBar accuracyProgressBar;

    private int total;
    private int receivedPoints;
    private int pending;
    private int passed;
    private int failed;
    /**
     * Whole-number accuracy, read from attribute index 0 or set by setAccuracy, and also used as
     * the target passed to the l object.
     */
    private int accuracy;

    /**
     * A new l is assigned on every setTargetAnimationValue call, so each animated setAccuracy
     * replaces the previous one.
     */
    private l animator;

    public EventParticipateStatisticsView(@NonNull Context context) {
        this(context, null);
    }

    public EventParticipateStatisticsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventParticipateStatisticsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Order matters. Attributes fill the number fields, initViews inflates and writes them
        // into the text views, and only then is the l object prepared, because its callback writes
        // to accuracyCountText.
        readAttributes(context, attrs);
        initViews(context);
        setTargetAnimationValue(accuracy);
    }

    private void setTargetAnimationValue(final int targetValue) {
        animator = new l();
        animator.a(new Object[]{0, targetValue});
        animator.c(1000L);
        animator.a(new BounceInterpolator());
        animator.a(new l.b_2() {
            @Override
            public void a(l valueAnimator) {
                // The callback casts h() to Integer and appends a percent sign, so a value of 42
                // shows as "42%". Any non-Integer result throws ClassCastException.
                accuracyCountText.setText((Integer) valueAnimator.h() + "%");
            }
        });
    }

    private void initViews(@NonNull Context context) {
        inflate(context, R.layout.view_event_participate_stats, this);

        totalLabelText = (TextView) findViewById(R.id.participate_translation_point_textView);
        translationLabelText = (TextView) findViewById(R.id.participate_translation_label_textView);

        receivedPointText = (TextView) findViewById(R.id.acquired_point_textView);
        receivedPointLabelText = (TextView) findViewById(R.id.acquired_point_label_textView);

        pendingLabelText = (TextView) findViewById(R.id.pending_points_label_textView);
        pendingCountText = (TextView) findViewById(R.id.pending_points_textView);

        bottomPanel = (LinearLayout) findViewById(R.id.bottom_panel);

        passedLabelText = (TextView) findViewById(R.id.passed_points_label_textView);
        passedCountText = (TextView) findViewById(R.id.passed_points_textView);

        failedLabelText = (TextView) findViewById(R.id.wrong_point_label_textView);
        failedCountText = (TextView) findViewById(R.id.wrong_point_textView);

        accuracyLabelText = (TextView) findViewById(R.id.accuracy_point_label_textView);
        accuracyCountText = (TextView) findViewById(R.id.accuracy_point_textView);

        accuracyProgressBar = (AccuracyPercentageProgressBar) findViewById(R.id.accuracy_progress_panel);

        // Captions are set before the numbers. Both need every findViewById above to have found
        // its view, or setText throws NullPointerException.
        setLabels();
        setPointsFromAttrs(context);
    }

    private void setPointsFromAttrs(@NonNull Context context) {
        // totalLabelText receives the formatted total count, while translationLabelText carries
        // its caption.
        totalLabelText.setText(PermissionUtils.formatNumber(total));
        receivedPointText.setText(PermissionUtils.formatPoints(context, receivedPoints));
        pendingCountText.setText(PermissionUtils.formatNumber(pending));
        passedCountText.setText(PermissionUtils.formatNumber(passed));
        failedCountText.setText(PermissionUtils.formatNumber(failed));
        accuracyCountText.setText(String.valueOf(accuracy));
    }

    private void setLabels() {
        // Each caption is looked up in the LangSet singleton by a fixed key.
        translationLabelText.setText(LangSet.getInstance().get("e_tr_total"));

        receivedPointLabelText.setText(LangSet.getInstance().get("e_earned_points"));

        pendingLabelText.setText(LangSet.getInstance().get("e_qc_wait"));

        passedLabelText.setText(LangSet.getInstance().get("e_pass"));

        failedLabelText.setText(LangSet.getInstance().get("e_incorrect"));

        accuracyLabelText.setText(LangSet.getInstance().get("dt_accuracy"));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Read through the theme with no default style, so attributes absent from the XML fall
        // back to 0 below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, AppIds.Styleable.EventParticipateStatisticsView, 0, 0);

        try {
            // Indices follow the styleable array order: 0 accuracy, 1 failed, 2 passed, 3 pending,
            // 4 received points, 5 total. Reordering the styleable's attributes would swap these
            // values without any error.
            total = typedArray.getInt(5, 0);
            receivedPoints = typedArray.getInt(4, 0);
            pending = typedArray.getInt(3, 0);
            passed = typedArray.getInt(2, 0);
            failed = typedArray.getInt(1, 0);
            accuracy = typedArray.getInt(0, 0);
        } finally {
            // Recycled in finally so the array is released even if a read throws.
            typedArray.recycle();
        }
    }

    public int getTotal() {
        return total;
    }

    public int getReceivedPoints() {
        return receivedPoints;
    }

    public int getPending() {
        return pending;
    }

    public int getPassed() {
        return passed;
    }

    public int getFailed() {
        return failed;
    }

    public int getAccuracy() {
        return accuracy;
    }

    @Override
    public void setTotalTranslateCountText(int total) {
        // Each count setter stores the value before writing the text, so the getters above report
        // what is displayed.
        this.total = total;

        totalLabelText.setText(PermissionUtils.formatNumber(this.total));

        // Redraws and remeasures the panel, since the new text can be wider than the old.
        invalidate();
        requestLayout();
    }

    @Override
    public void setReceivedPointText(int receivedPoints) {
        this.receivedPoints = receivedPoints;

        receivedPointText.setText(PermissionUtils.formatPoints(context, this.receivedPoints));

        invalidate();
        requestLayout();
    }

    @Override
    public void setCheckPendingCountText(int pending) {
        this.pending = pending;

        pendingCountText.setText(PermissionUtils.formatNumber(this.pending));

        invalidate();
        requestLayout();
    }

    @Override
    public void setPassedCountText(int passed) {
        this.passed = passed;

        passedCountText.setText(PermissionUtils.formatNumber(this.passed));

        invalidate();
        requestLayout();
    }

    @Override
    public void setIncorrectCountText(int failed) {
        this.failed = failed;

        failedCountText.setText(PermissionUtils.formatNumber(this.failed));

        invalidate();
        requestLayout();
    }

    @Override
    public void setAccuracy(int value, boolean animated) {
        this.accuracy = value;

        // The animated path rebuilds the l object with the new target and calls a() on it, and
        // this method writes no text on that path. The direct path writes a value of 85 as "85%"
        // at once.
        if (animated) {
            setTargetAnimationValue(accuracy);
            animator.a();
        } else {
            accuracyCountText.setText(String.valueOf(accuracy) + "%");
        }

        invalidate();
        requestLayout();
    }

    @Override
    public void setAccuracyCountTextColor(ParticipateStatisticsContract.AccuracyLevel level) {
        // Unlike the bar's color switch, PENDING is handled here and mapped to gray. A null level
        // throws NullPointerException.
        switch (level) {
            case GOOD:
                accuracyCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.stats_pass_color));
                break;
            case WARNING:
                accuracyCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.stats_warning_color));
                break;
            case BAD:
                accuracyCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.stats_error_color));
                break;
            case PENDING:
                accuracyCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
                break;
        }

        invalidate();
        requestLayout();
    }

    @Override
    public void setAccuracyProgress(int value, boolean animated) {
        // The animation flag reaches the child bar before the value, so it is in place when
        // setProgressBarValue runs.
        accuracyProgressBar.setAnimated(animated);
        accuracyProgressBar.setProgressBarValue(value);
    }

    @Override
    public void setAccuracyPercentageBarColor(ParticipateStatisticsContract.AccuracyLevel level) {
        accuracyProgressBar.setAccuracyPercentageBarColor(level);
    }

    @Override
    public void setAccuracyNoticeText(String ratio) {
        accuracyProgressBar.setAccuracyNoticeText(ratio);
    }

    @Override
    public void setQualityRatio(int qualityRatio) {
        accuracyProgressBar.setQualityRatio(qualityRatio);
    }

    @Override
    public void setContentVisible(boolean hidden) {
        // The parameter means hide: true makes the whole view GONE and false makes it VISIBLE.
        setVisibility(hidden ? GONE : VISIBLE);
    }

    @Override
    public void setBottomPanelVisible(boolean hidden) {
        // Same sense for the bottom panel: true collapses it and false shows it.
        bottomPanel.setVisibility(hidden ? GONE : VISIBLE);
    }

    @Override
    public void showLoading(boolean progress) {

    }

    @Override
    public void showError(Throwable t) {

    }
}
