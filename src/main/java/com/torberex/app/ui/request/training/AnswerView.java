/*
 * Builds the card shown after a training answer, in two variants that share the activity and view
 * pager given at construction. Each variant inflates one layout with a description text and a next
 * button. The first variant says the answer is correct, and its button slides the card out and
 * moves the pager one page on. The second variant sets text only on the pager's last page, where
 * it labels the button done and says whether the answer was right, naming the position of the
 * correct option. Its button swaps the pager in the mid panel for an end badge card.
 */
package com.torberex.app.ui.request.training;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.UIUtil;

public class AnswerView {

    private Activity activity;
    private CustomExViewPager viewPager;

    public AnswerView(AppCompatActivity activity, CustomExViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    public LinearLayout getLayout(final int problemIndex, final TextView bottomAlertTxt) {
        final LinearLayout notiLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.view_training_answer, null);
        TextView desTxt = (TextView) notiLayout.findViewById(R.id.txt_noti_dsc);
        Button nextBtn = (Button) notiLayout.findViewById(R.id.btn_noti_next);
        desTxt.setText(AppGlobalContainer.getLangSet("tr_correct"));

        Animation translateUpAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_scale_smlltobig);
        nextBtn.startAnimation(translateUpAnim);
        nextBtn.setText(AppGlobalContainer.getLangSet("next").toUpperCase());

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animTranslate = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_out);
                notiLayout.setVisibility(View.INVISIBLE);
                notiLayout.startAnimation(animTranslate);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                // Only problemIndex 4 shows the bottom alert after moving on; index 2, for
                // example, leaves it invisible.
                bottomAlertTxt.setVisibility(problemIndex == 4 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        return notiLayout;
    }

    public LinearLayout getLayout(final LinearLayout midPan, final TextView totalPointTxt, boolean isCorrectAnswer, String correctAnswer, final TextView bottomAlertTxt) {
        final LinearLayout notiLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.view_training_answer, null);
        TextView desTxt = (TextView) notiLayout.findViewById(R.id.txt_noti_dsc);
        Button nextBtn = (Button) notiLayout.findViewById(R.id.btn_noti_next);
        // Index of the last page, so with 5 pages it is 4. On any earlier page the description and
        // button keep the text from the layout, and only the listener below is set.
        int lastViewIndex = viewPager.getAdapter().getCount() - 1;
        if (viewPager.getCurrentItem() == lastViewIndex) {
            nextBtn.setText(AppGlobalContainer.getLangSet("done").toUpperCase());
            if (isCorrectAnswer) {
                desTxt.setText(AppGlobalContainer.getLangSet("validation_right").replace("%%1", String.valueOf(getCorrectAnswerIndex(correctAnswer))));
            } else {
                desTxt.setText(AppGlobalContainer.getLangSet("validation_wrong").replace("%%1", String.valueOf(getCorrectAnswerIndex(correctAnswer))));
            }
        }

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animLeftTransOut = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_out);
                viewPager.setVisibility(View.INVISIBLE);
                viewPager.startAnimation(animLeftTransOut);
                // The 15dp side padding goes back on before the pager is removed and the badge is
                // added, so the end card sits inset within the mid panel.
                midPan.setPadding(UIUtil.getDpToPix(activity, 15), 0, UIUtil.getDpToPix(activity, 15), 0);
                midPan.removeView(viewPager);
                // The two-argument constructor builds the end card, whose button finishes the
                // activity.
                BadgeView badgeView = new BadgeView((AppCompatActivity) activity, totalPointTxt);
                Animation animLeftTransIn = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_left_in_linear);
                badgeView.getLayout().startAnimation(animLeftTransIn);
                midPan.addView(badgeView.getLayout());
                bottomAlertTxt.setVisibility(View.INVISIBLE);
            }
        });
        return notiLayout;
    }

    /**
     * Returns the 1-based position of the first comma-separated item equal to "good", or 1 when
     * none matches: "bad,good,bad" gives 2 and "bad,bad" gives 1. Items are not trimmed, so "
     * good" does not match.
     */
    private int getCorrectAnswerIndex(String correctAnswer) {
        String[] answerItems = correctAnswer.split(",");
        for (int i = 0; i < answerItems.length; i++) {
            if (answerItems[i].equals("good")) {
                return i + 1;
            }
        }
        return 1;
    }
}
