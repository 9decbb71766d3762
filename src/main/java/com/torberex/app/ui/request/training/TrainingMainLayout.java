/*
 * Inflates the training screen, hides its bottom text, spinner and exercise pager, and slides a
 * start badge card into the middle panel. It keeps the point text for the activity's back
 * handling, and its own back button opens the same quit popup.
 */
package com.torberex.app.ui.request.training;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberex.app.R;

public class TrainingMainLayout {

    public static final String TAG = TrainingMainLayout.class.getSimpleName();

    private AppCompatActivity activity;
    /**
     * Null until getLayout runs; TrainingActivity calls getLayout in onCreate, before any back
     * press can read it.
     */
    private TextView totalPointTxt;

    public TrainingMainLayout(AppCompatActivity activity) {
        this.activity = activity;
    }

    public TextView getTotalPointTxt() {
        return totalPointTxt;
    }

    public FrameLayout getLayout() {
        FrameLayout exLayout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.activity_training, null, true);
        totalPointTxt = (TextView) exLayout.findViewById(R.id.training_total_point_txt);

        exLayout.findViewById(R.id.training_back_btn).setOnClickListener(getBackBtnListener());
        exLayout.findViewById(R.id.training_bottom_txt).setVisibility(View.INVISIBLE);
        exLayout.findViewById(R.id.exercise_progress).setVisibility(View.INVISIBLE);
        // GONE rather than INVISIBLE, so the hidden pager takes no space until BadgeView shows it.
        exLayout.findViewById(R.id.exercise_viewpager).setVisibility(View.GONE);

        Animation leftTransAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_left_in);
        LinearLayout mainPan = (LinearLayout) exLayout.findViewById(R.id.training_layout);
        LinearLayout midPan = (LinearLayout) exLayout.findViewById(R.id.training_mid_pan);
        midPan.startAnimation(leftTransAnim);
        midPan.addView(makeBadgeView(exLayout, mainPan));
        return exLayout;
    }

    /**
     * The card panel is the training_layout view, so the point, bottom text and coin views that
     * BadgeView looks up must sit inside it.
     */
    private LinearLayout makeBadgeView(FrameLayout exPan, LinearLayout cardPan) {
        ProgressBar progress = (ProgressBar) exPan.findViewById(R.id.exercise_progress);
        return new BadgeView(activity, cardPan, progress).getLayout();
    }

    private View.OnClickListener getBackBtnListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrainingActivity.openPopupToQuit(activity, totalPointTxt);
            }
        };
    }
}
