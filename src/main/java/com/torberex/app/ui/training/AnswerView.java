/*
 * Builds the feedback panels shown after a training answer, each with a text and a button that
 * drives the shared CustomExViewPager. One variant moves the pager one page forward. The other
 * shows the correct choice when the pager is on its last page and, on click, removes the pager
 * from its container and puts an end-type BadgeView in its place.
 */
package com.torberex.app.ui.training;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.ui.common.FLSherlockActivity;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.BottomAlertHandler;

public class AnswerView {
	private Activity activity;
	private CustomExViewPager viewPager;

	public AnswerView(Activity act, CustomExViewPager vp) {
		this.activity = act;
		this.viewPager = vp;
	}
	
	// Result view that moves on to the next page
	public LinearLayout getLayout(final int problemIndex, final TextView bottomAlertTxt) {
		// Inflated with no parent; the caller must attach the returned layout.
		final LinearLayout notiLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.training_noti_view, null);
		TextView desTxt = (TextView) notiLayout.findViewById(R.id.txt_noti_dsc);
		Button nextBtn = (Button) notiLayout.findViewById(R.id.btn_noti_next);

		desTxt.setText(AppGlobalContainer.getLangSet("tr_correct"));
		
		Animation translateUpAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_scale_smlltobig);
		nextBtn.startAnimation(translateUpAnim);
		nextBtn.setText(AppGlobalContainer.getLangSet("next").toUpperCase());
		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation animTranslate = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_out);
				notiLayout.setVisibility(View.INVISIBLE);
				notiLayout.startAnimation(animTranslate);
				
				// Moves exactly one page forward from the current one.
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				// Only the problem at index 4 shows the bottom alert after advancing.
				if(problemIndex == 4) {
					processBottomAlertHandler(bottomAlertTxt);
				}
			}
		});

		return notiLayout;
	}
	
	private void processBottomAlertHandler(TextView bottomAlertTxt) {
		bottomAlertTxt.setVisibility(View.VISIBLE);
		
		BottomAlertHandler bottomAlertHandler = new BottomAlertHandler(
				activity, bottomAlertTxt,
				R.anim.anim_translate_over_up,
				R.anim.anim_translate_email_btn_right);
		
		bottomAlertHandler.startAnimation(5000);
	}
	
	// Result view that replaces the pager with the end badge view
	public LinearLayout getLayout(final LinearLayout midPan, final TextView totalPointTxt, boolean isCorrectAnswer, String correctAnswer) {
		final LinearLayout notiLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.training_noti_view, null);
		TextView desTxt = (TextView) notiLayout.findViewById(R.id.txt_noti_dsc);
		Button nextBtn = (Button) notiLayout.findViewById(R.id.btn_noti_next);
		
		// Index of the final page, e.g. 5 pages gives 4; only there does the button read done and
		// the text show the answer position, otherwise both keep their layout defaults.
		int lastViewIndex = viewPager.getAdapter().getCount()-1;
		if(viewPager.getCurrentItem() == lastViewIndex) {
			nextBtn.setText(AppGlobalContainer.getLangSet("done").toUpperCase());
			
			// Both branches replace the %%1 placeholder with the 1-based position of the correct
			// choice.
			if(isCorrectAnswer)
				desTxt.setText(AppGlobalContainer.getLangSet("validation_right").replace("%%1", String.valueOf(getCorrectAnswerIndex(correctAnswer))));
			else
				desTxt.setText(AppGlobalContainer.getLangSet("validation_wrong").replace("%%1", String.valueOf(getCorrectAnswerIndex(correctAnswer))));
		}
		
		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation animLeftTransOut = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_out);
				viewPager.setVisibility(View.INVISIBLE);
				viewPager.startAnimation(animLeftTransOut);

				midPan.setPadding(UIUtil.getDpToPix(activity, 15), 0, UIUtil.getDpToPix(activity, 15), 0);
				// The pager starts its exit animation and is then removed from midPan, which gets
				// 15dp side padding for the badge layout added below.
				midPan.removeView(viewPager);							
				// The activity must be an FLSherlockActivity; the two-argument constructor builds
				// the end variant of the badge.
				final BadgeView badgeView = new BadgeView((FLSherlockActivity)activity, totalPointTxt);

				Animation animLeftTransIn = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_left_in_linear);
				badgeView.getLayout().startAnimation(animLeftTransIn);
				midPan.addView(badgeView.getLayout());
			}
		});

		return notiLayout;
	}
	
	private int getCorrectAnswerIndex(String correctAnswer) {
		// Example: "bad,good,bad" splits into three entries and returns 2; entries are compared
		// exactly, so " good" with a leading space does not match.
		String[] answerItems = correctAnswer.split(",");
		
		for (int i = 0; i < answerItems.length; i++) {
			if(answerItems[i].equals("good"))
				return i + 1;
		}
		
		// Falls back to 1 when no entry equals "good", including for an empty string.
		return 1;
	}

}
