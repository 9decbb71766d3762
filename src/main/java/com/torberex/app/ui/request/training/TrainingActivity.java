/*
 * Shows the training screen built by TrainingMainLayout and decides what back presses do. onCreate
 * copies the "exercise_mode" extra into a static mode, which the static quit popup also reads. The
 * popup's text therefore follows the mode of the most recently created instance. The popup covers
 * the whole screen: yes finishes the activity with RESULT_CANCELED, and no only dismisses it.
 */
package com.torberex.app.ui.request.training;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

/**
 * Hosts training, practice and event screens. In training mode back navigation goes through the
 * quit popup instead of finishing directly.
 */
public class TrainingActivity extends AppCompatActivity {

    public static final String TAG = "ExActivity";
    public static final int TRAINING_MODE = 0;
    public static final int PRACTICE_MODE = 1;
    public static final int EVENT_MODE = 2;

    /**
     * Static so that openPopupToQuit can read it without an instance; every instance shares it,
     * and the last onCreate to run sets it.
     */
    private static int mode = 0; //default 0, training mode

    private TrainingMainLayout trainingLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = getExcercise(getIntent().getExtras());
        setContentView(layout);
        Util.setGoogleTrakerScreen("TR_Training");
    }

    /**
     * The intent must carry extras, since getInt is called on them directly; a missing
     * "exercise_mode" key gives 0, which is training mode. trainingLayout is kept for
     * onBackPressed.
     */
    private FrameLayout getExcercise(Bundle extras) {
        mode = extras.getInt("exercise_mode");
        trainingLayout = new TrainingMainLayout(this);
        return trainingLayout.getLayout();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super is only called outside training mode, where the back key finishes directly.
        if (mode == TRAINING_MODE) {
            // Passing the layout's point text lets the popup quote the points shown so far.
            openPopupToQuit(this, trainingLayout.getTotalPointTxt());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows a full-screen popup asking whether to quit the training.
     */
    public static void openPopupToQuit(final Activity activity, TextView totalPointTxt) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_training_quit,
                (ViewGroup) activity.findViewById(R.id.popup_element));
        TextView titleTxt = (TextView) layout.findViewById(R.id.training_popup_title_txt);
        TextView subtitleTxt = (TextView) layout.findViewById(R.id.training_popup_subtitle_txt);
        Button yesBtn = (Button) layout.findViewById(R.id.training_popup_yes_btn);
        TextView yesTxt = (TextView) layout.findViewById(R.id.training_quit_yes_txt);
        Button noBtn = (Button) layout.findViewById(R.id.training_popup_no_btn);
        TextView noTxt = (TextView) layout.findViewById(R.id.training_quit_no_txt);
        // Mode 0 fills %%1 with the current text of the point view, so a view showing "12" puts 12
        // into the points message. Every other mode fills it with the fixed 24.
        if (mode == 0) {
            titleTxt.setText(AppGlobalContainer.getLangSet("train_quit_pointsmsg").replace("%%1", String.valueOf(totalPointTxt.getText())));
        } else {
            titleTxt.setText(AppGlobalContainer.getLangSet("get_practice_pts").replace("%%1", "24"));
        }
        subtitleTxt.setText(AppGlobalContainer.getLangSet("quit"));
        // Width and height are the screen size, and the true argument makes the popup focusable so
        // it takes input ahead of the activity beneath.
        final PopupWindow pwindo = new PopupWindow(layout, UIUtil.getScreenWidth(activity), UIUtil.getScreenHeight(activity), true);

        yesTxt.setText(AppGlobalContainer.getLangSet("yes"));
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_CANCELED marks a quit, unlike the RESULT_OK that the end badge sets.
                activity.setResult(Activity.RESULT_CANCELED, null);
                activity.finish();
                pwindo.dismiss();
            }
        });
        noTxt.setText(AppGlobalContainer.getLangSet("no"));
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwindo.dismiss();
            }
        });

        try {
            // A failure to show the popup is only logged, and the activity stays as it was with no
            // popup.
            pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(TAG, "error : " + e.getMessage());
        }
    }
}
