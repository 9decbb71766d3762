/*
 * Turns the server's verdict on a training answer into screen changes. checkMyAnswer parses the
 * JSON reply, and processAnswer splits on its correct flag. A right answer adds points to the
 * shared UserProfileModel total and to gainedPoint, spins the coin image, locks the input and
 * appends an AnswerView. A wrong answer only shows a retry dialog. The activity, pager, training
 * model and reward are fixed at construction, while the views are passed in on each call.
 */
package com.torberex.app.manager;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Training;
import com.torberex.app.ui.request.training.AnswerView;
import com.torberex.app.ui.request.training.CustomExViewPager;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.coin.DisplayNextView;
import com.torberex.app.widgets.coin.Flip3dAnimation;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingAnswerManager {
	private static String TAG = TrainingAnswerManager.class.getSimpleName();
	/**
	 * Starting value for the point amount in checkMyAnswer; once the JSON parses, the reply's
	 * points value replaces it.
	 */
	private int rewardPoint;
	private Training model;
	private CustomExViewPager viewPager;
	private AppCompatActivity activity;
	/**
	 * Points from the last correct answer, set in processAnswer before processRightAnswer reads it
	 * to update the total label.
	 */
	private int gainedPoint;
	
	public TrainingAnswerManager(AppCompatActivity activity, CustomExViewPager viewPager, Training model, int rewardPoint) {
		this.activity = activity;
		this.viewPager = viewPager;
		this.model = model;
		this.rewardPoint = rewardPoint;
	}
	
	/**
	 * If the reply is not valid JSON, the exception is only printed, answer stays empty and the
	 * answer is handled as wrong. A missing points key gives 0. Only validation content reads
	 * user_correct and correct_answer, so for other types both stay empty and the plain result
	 * layout is used.
	 */
	public void checkMyAnswer(int contentType, String response, LinearLayout midPan, ScrollView mainSrollView, LinearLayout answerPan, EditText transEdit, Button comfirmBtn, TextView totalPointTxt, TextView bottomAlertTxt, ImageView coinImg) {
		String answer = "";
		String correctAnwser = "";
		String userCorrect = "";
		int answerPoint = rewardPoint;
		
		try {
			JSONObject obj = new JSONObject(response);
			answer = obj.optString("correct");
			answerPoint = obj.optInt("points");
			
			if(contentType == Training.TYPE.VALIDATION.getCode()) {
				userCorrect = obj.optString("user_correct");
				correctAnwser = obj.optString("correct_answer");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		processAnswer(midPan, mainSrollView, answerPan, transEdit, comfirmBtn, answer, correctAnwser, userCorrect, answerPoint, totalPointTxt, bottomAlertTxt, coinImg);
	}
	
	private void processAnswer(LinearLayout midPan, ScrollView mainSrollView, LinearLayout answerPan, EditText transEdit, Button comfirmBtn, String answer, String correctAnwser, String userCorrect, int answerPoint, TextView totalPointTxt, TextView bottomAlertTxt, ImageView coinImg) {		
		// Only the exact string Y counts as correct, and the global total is raised here before
		// any view changes.
		if(answer.equals("Y")) {
			UserProfileModel.totalPoints += answerPoint;
			gainedPoint = answerPoint;
			processRightAnswer(midPan, mainSrollView, answerPan, transEdit, comfirmBtn, correctAnwser, userCorrect, totalPointTxt, bottomAlertTxt, coinImg);
		} else {
			processWrongAnswer();
		}
	}
	
	private void processRightAnswer(LinearLayout midPan, ScrollView mainSrollView, LinearLayout answerPan, EditText transEdit, Button comfirmBtn, String correctAnwser, String userCorrect, TextView totalPointTxt, TextView bottomAlertTxt, ImageView coinImg) {
		// Spins the coin one full turn, from 0 to 360 degrees.
		applyRotation(coinImg, 0, 360);
		
		// A non-empty correct answer with user_correct Y or N shows the answer view with that
		// flag. Any other case, such as an empty correct answer or a user_correct that is neither
		// value, passes null and gets the layout keyed by training id.
		if(!correctAnwser.equals("") && userCorrect.equals("Y")) {
			processRightAnswer(midPan, mainSrollView, answerPan, transEdit, comfirmBtn, totalPointTxt, bottomAlertTxt, true, correctAnwser);
		} else if(!correctAnwser.equals("") && userCorrect.equals("N")) {
			processRightAnswer(midPan, mainSrollView, answerPan, transEdit, comfirmBtn, totalPointTxt, bottomAlertTxt, false, correctAnwser);
		} else {
			processRightAnswer(midPan, mainSrollView, answerPan, transEdit, comfirmBtn, totalPointTxt, bottomAlertTxt, false, null);
		}
	}
	
	private void processRightAnswer(LinearLayout midPan, final ScrollView mainSrollView, LinearLayout answerPan, EditText transEdit, Button comfirmBtn, TextView totalPointTxt, TextView bottomAlertTxt, boolean isCorrectAnswer, String correctAnswer) {
		closeKeyBoard(transEdit);

		// The label must hold a plain integer, or Integer.valueOf throws NumberFormatException.
		// For example, "120" with 30 points becomes "150". This adds the server's points, the same
		// amount added to the global total.
		int gainPoints = Integer.valueOf(totalPointTxt.getText().toString());
		totalPointTxt.setText(String.valueOf(gainedPoint + gainPoints));

		comfirmBtn.setEnabled(false);
		comfirmBtn.setTextColor(activity.getResources().getColor(R.color.btn_gray_disable));
		
		transEdit.setEnabled(false);
		
		// Posted so the scroll runs after the current layout pass and reaches the real bottom.
		mainSrollView.post(new Runnable() {
			public void run() {
				mainSrollView.fullScroll(View.FOCUS_DOWN);
			}
		});
		
		LinearLayout answerView;
		// A non-null answer only comes from validation replies, and it also marks the user as
		// trained.
		if(correctAnswer != null) {
			UserProfileModel.isTrained = true;
			AnswerView view = new AnswerView(activity, viewPager);
			answerView = view.getLayout(midPan, totalPointTxt, isCorrectAnswer, correctAnswer, bottomAlertTxt);
		} else {
			AnswerView view = new AnswerView(activity, viewPager);
			answerView = view.getLayout(model.getId(), bottomAlertTxt);
		}
		answerPan.addView(answerView);
		
		answerPan.setEnabled(false);
	}
	
	/**
	 * A wrong answer changes no points and leaves the confirm button and edit field enabled, so
	 * the user can answer again after the dialog.
	 */
	private void processWrongAnswer() {
		String msg = AppGlobalContainer.getLangSet("training_wrong");
		String tryAgainStr = AppGlobalContainer.getLangSet("try_again");

		AlertDialog.Builder builder = DialogFactory.makeAlertDialog(activity, null, msg, tryAgainStr, null);
		builder.show();
	}
	
	private void applyRotation(ImageView imgView, float start, float end) {
        // The pivot is the view's centre at call time; an image not yet laid out has size 0 and
        // pivots at its top-left corner.
        final float centerX = imgView.getWidth() / 2.0f;
        final float centerY = imgView.getHeight() / 2.0f;
        final Flip3dAnimation rotation = new Flip3dAnimation(start, end, centerX, centerY);
        rotation.setDuration(1000);
        // Fill-after keeps the final rotation once the 1000 ms animation ends, instead of snapping
        // back.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(true, imgView, imgView));

        imgView.startAnimation(rotation);
    }
	
	// close key board
	private void closeKeyBoard(EditText transEdit) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// The edit's window token picks the window whose soft keyboard is hidden; flag 0 asks for
		// no special behavior.
		imm.hideSoftInputFromWindow(transEdit.getWindowToken(), 0);
	}
}
