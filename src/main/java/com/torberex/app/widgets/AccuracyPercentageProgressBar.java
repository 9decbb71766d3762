/*
 * Composite bar that inflates its own layout and then forwards score, color and animation settings
 * to an inner ScoreBar. It also places a vertical marker line by percentage and builds a notice
 * text from localized strings. All child views are looked up once in the constructor, and every
 * setter relies on them being non-null. Each setter invalidates and requests layout so the change
 * is redrawn and remeasured.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.presenter.contract.ParticipateStatisticsContract;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.network.model.global.LangSet;

/**
 * Accuracy percentage indicator for {@link EventParticipateStatisticsView}
 * <p>
 * Wraps other custom views
 */
public class AccuracyPercentageProgressBar extends RelativeLayout {
    @NonNull
    private Context context;

    private RelativeLayout noticeContainer;
    private ScoreBar scoreBar;
    private TextView noticeText;
    private ImageView noticeIcon;
    private View redLine;
    private int qualityRatio;

    public AccuracyPercentageProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public AccuracyPercentageProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccuracyPercentageProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        setAttributes(context);
        initViews(context);
    }

    private void setAttributes(@NonNull Context context) {

    }

    private void initViews(@NonNull Context context) {
        // Inflates with this view as the attached root, so the layout's children become children
        // of this bar and the findViewById calls below search them.
        inflate(context, R.layout.view_accuracy_percentage_progress_bar, this);

        scoreBar = (ScoreBar) findViewById(R.id.statistics_score_bar);
        redLine = findViewById(R.id.red_vertical_line);
        noticeText = (TextView) findViewById(R.id.notice_text);
        noticeIcon = (ImageView) findViewById(R.id.notice_icon);
        noticeContainer = (RelativeLayout) findViewById(R.id.notice_container);
    }

    public void setAccuracyPercentageBarColor(ParticipateStatisticsContract.AccuracyLevel level) {
        // Only GOOD, WARNING and BAD change the color. Any other level, such as PENDING, leaves
        // the bar color as it was, and a null level throws NullPointerException from the enum
        // switch.
        switch (level) {
            case GOOD:
                scoreBar.setProgressBarColor(ColorResolver.getColor(context, R.color.stats_pass_color));
                break;
            case WARNING:
                scoreBar.setProgressBarColor(ColorResolver.getColor(context, R.color.stats_warning_color));
                break;
            case BAD:
                scoreBar.setProgressBarColor(ColorResolver.getColor(context, R.color.stats_error_color));
                break;
        }

        invalidate();
        requestLayout();
    }

    public void setProgressBarValue(int value) {
        scoreBar.setScore(value);

        invalidate();
        requestLayout();
    }

    public void setAccuracyNoticeText(String ratio) {
        // Joins two localized strings with a space, replacing the %%1 placeholder in the second
        // with ratio. For example, ratio "80" turns a template holding %%1 into one holding 80.
        noticeText.setText(LangSet.getInstance().get("e_accuracy_noti") + " " +
                LangSet.getInstance().get("e_accuracy_noti2").replace("%%1", ratio));

        invalidate();
        requestLayout();

    }


    public void setQualityRatio(int qualityRatio) {
        this.qualityRatio = qualityRatio;

        // The cast requires the red line's parent in the inflated layout to be a
        // PercentRelativeLayout; otherwise it throws ClassCastException.
        PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) redLine.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo info = params.getPercentLayoutInfo();
        // Converts the percent to a fraction of the parent width: a qualityRatio of 70 gives 0.01
        // × 70 = 0.7, placing the line's left margin 70% across. The info object is changed in
        // place, and setLayoutParams below makes the change take effect.
        info.leftMarginPercent = 0.01f * qualityRatio;

        redLine.setLayoutParams(params);

        invalidate();
        requestLayout();
    }

    public void setAnimated(boolean animated) {
        // EventParticipateStatisticsView calls this just before setProgressBarValue, so the flag
        // is already on the ScoreBar when setScore runs.
        scoreBar.setAnimated(animated);
    }
}
