/*
 * Builds the badge card shown at either end of training and drives the loading of the training
 * pages. The three-argument constructor finds the point, bottom alert and coin views in the given
 * card panel and builds the start card. The two-argument constructor builds the end card from just
 * the activity and point text. Pressing start hides the button, shows a spinner and requests the
 * training items. The response is parsed as a JSON array, one TranslationFragment is made per
 * problem not already correct, and the fragments go into the exercise pager while the badge slides
 * out.
 */
package com.torberex.app.ui.request.training;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.adapter.TrainingPagerAdapter;
import com.torberex.app.api.ExerciseController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.RewardsList;
import com.torberex.app.model.Training;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BadgeView {  // badge card shown at the start and at the end of training

    private static final String TAG = "BadgeView";
    private TextView totalPointTxt;
    /**
     * bottomAlertTxt, coinImg, parentView and progressCenter stay null for the end card built by
     * the two-argument constructor; its button only finishes the activity and reads none of them.
     */
    private TextView bottomAlertTxt;
    private ImageView coinImg;
    private LinearLayout badgeLayout;
    private AppCompatActivity activity;
    private LinearLayout parentView;
    private ProgressBar progressCenter;
    /**
     * Assigned when the training items arrive, before the fragments are built, since each fragment
     * is given this reference.
     */
    private CustomExViewPager viewPager;

    public BadgeView(AppCompatActivity activity, TextView totalPointTxt) {
        this.activity = activity;
        this.totalPointTxt = totalPointTxt;
        setContentToView(VIEW_TYPE.END_VIEW);
    }

    public BadgeView(AppCompatActivity activity, LinearLayout parentView, ProgressBar progressCenter) {
        this.activity = activity;
        this.parentView = parentView;
        // All three views are looked up inside the card panel, so the panel must contain these ids
        // or the setText call below fails.
        totalPointTxt = (TextView) parentView.findViewById(R.id.training_total_point_txt);
        bottomAlertTxt = (TextView) parentView.findViewById(R.id.training_bottom_txt);
        coinImg = (ImageView) parentView.findViewById(R.id.training_coin_img);
        this.progressCenter = progressCenter;

        bottomAlertTxt.setText(AppGlobalContainer.getLangSet("train_valid_askmsg"));
        setContentToView(VIEW_TYPE.START_VIEW);
    }

    public LinearLayout getLayout() {
        return badgeLayout;
    }

    private void setContentToView(VIEW_TYPE viewType) {

        // Each call inflates a new card and replaces badgeLayout. The button starts visible and
        // the spinner hidden, which is the state a failed load restores.
        badgeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.view_training_badge, null);
        ImageView badgeIv = (ImageView) badgeLayout.findViewById(R.id.iv_training_badge);
        TextView topTxt = (TextView) badgeLayout.findViewById(R.id.txt_training_top);
        TextView middleTxt1 = (TextView) badgeLayout.findViewById(R.id.txt_training_middle1);
        TextView actionBtn = (TextView) badgeLayout.findViewById(R.id.btn_training_start);
        ProgressBar progressStart = (ProgressBar) badgeLayout.findViewById(R.id.progress_training);
        actionBtn.setVisibility(View.VISIBLE);
        progressStart.setVisibility(View.GONE);
        if (viewType == VIEW_TYPE.START_VIEW) {
            badgeIv.setImageResource(R.drawable.badge_hellownewbie);
            topTxt.setText(AppGlobalContainer.getLangSet("training_text1"));
            middleTxt1.setText(AppGlobalContainer.getLangSet("training_text2"));
            actionBtn.setText(AppGlobalContainer.getLangSet("start").toUpperCase());
        } else {
            badgeIv.setImageResource(R.drawable.badge_levelupbeginner);
            topTxt.setText(Util.getTextByTZ(activity, AppGlobalContainer.getLangSet("training_end_text1")));
            middleTxt1.setText(AppGlobalContainer.getLangSet("training_end_text2"));
            actionBtn.setText(AppGlobalContainer.getLangSet("done").toUpperCase());
        }

        actionBtn.setOnClickListener(getStartEndBtnListener(viewType, actionBtn, progressStart));
    }

    private void openTrainingPager(CustomExViewPager viewPager, List<Fragment> fragmentList) {
        Animation translateLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_left_in_linear);
        viewPager.postInitViewPager();
        TrainingPagerAdapter adapter = new TrainingPagerAdapter(activity, activity.getSupportFragmentManager(), fragmentList);


        // The 20dp side padding, with clipToPadding off, lets neighbouring pages show inside the
        // padding, separated by the 15dp page margin.
        viewPager.setPadding(UIUtil.getDpToPix(activity, 20), 0, UIUtil.getDpToPix(activity, 20), 0);
        viewPager.setScrollDurationFactor(4);
        viewPager.setClipToPadding(false);
        viewPager.setSwipeable(false);
        viewPager.setPageMargin(UIUtil.getDpToPix(activity, 15));
        viewPager.setAdapter(adapter);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.startAnimation(translateLeftAnim);


        // With at least one fragment, the bottom alert is shown only if the Training at the
        // adapter's reported position has one or more user options. With an empty list the pager
        // opens with no pages and the alert keeps its previous visibility.
        if (fragmentList.size() > 0 && adapter.getItem(adapter.getPosition()) instanceof TranslationFragment && ((TranslationFragment) adapter.getItem(adapter.getPosition())).getModel() instanceof Training) {

            Training training = (Training) ((TranslationFragment) adapter.getItem(adapter.getPosition())).getModel();
            bottomAlertTxt.setVisibility(training.getUserOptions().size() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Hides the start button and shows the spinner while loading. On an error response the error
     * is logged and the button is shown again so the load can be retried.
     */
    private void requestAPILoadTrainingData(final View actionBtn, final ProgressBar progressStart) {
        actionBtn.setVisibility(View.GONE);
        progressStart.setVisibility(View.VISIBLE);

        Response.Listener<String> callbackListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String resObj) {
                try {

                    // Padding is cleared here; AnswerView sets 15dp again when it swaps the pager
                    // for the end card.
                    LinearLayout midPan = (LinearLayout) parentView.findViewById(R.id.training_mid_pan);
                    midPan.setPadding(0, 0, 0, 0);
                    Animation animTranslate = AnimationUtils.loadAnimation(activity, R.anim.anim_translate_out);
                    badgeLayout.startAnimation(animTranslate);
                    // The badge is hidden before the response is parsed. A parse failure below
                    // shows it again.
                    badgeLayout.setVisibility(View.GONE);

                    // This must come before makeFragmentByTrainingModel, because
                    // makeTrainingProblem passes this field to every fragment. Reversing the two
                    // lines would hand the fragments the previous value, which is null on the
                    // first load.
                    viewPager = (CustomExViewPager) parentView.findViewById(R.id.exercise_viewpager);
                    viewPager.setMode(0);
                    // new JSONArray throws if the body is not a JSON array; the catch below
                    // restores the badge.
                    List<Fragment> fragmentList = makeFragmentByTrainingModel(new JSONArray(resObj), progressCenter);
                    openTrainingPager(viewPager, fragmentList);
                } catch (Exception e) {
                    e.printStackTrace();
                    badgeLayout.clearAnimation();
                    badgeLayout.setVisibility(View.VISIBLE);
                    actionBtn.setVisibility(View.VISIBLE);
                    progressStart.setVisibility(View.GONE);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e(TAG, error);
                actionBtn.setVisibility(View.VISIBLE);
                progressStart.setVisibility(View.GONE);
            }
        };

        // The call returns at once. The button stays hidden until one of the two listeners runs,
        // so it cannot send a second request while one is pending.
        ExerciseController.getTrainingItems(activity, callbackListener, errorListener);
    }

    /**
     * Items that fail to parse and items whose model reports correct are skipped, so the list can
     * be shorter than the array, and empty if every item is skipped. The mid panel is found once
     * and shared by every fragment.
     */
    private List<Fragment> makeFragmentByTrainingModel(JSONArray resArray, ProgressBar progressCenter) {

        List<Fragment> fragmentList = new ArrayList<>();
        LinearLayout midPan = (LinearLayout) parentView.findViewById(R.id.training_mid_pan);
        for (int i = 0; i < resArray.length(); i++) {
            makeTrainingProblem(resArray, fragmentList, midPan, i, progressCenter);
        }

        return fragmentList;
    }

    private void makeTrainingProblem(JSONArray resArray, List<Fragment> fragmentList, LinearLayout midPan, int i, ProgressBar progressCenter) {
        try {
            JSONObject trainingObj = resArray.getJSONObject(i);
            Training model = new Training();
            model.setModel(trainingObj);
            // Only problems not already marked correct get a page, and each one gets the reward
            // looked up by the practice code.
            if (!model.isCorrect()) {
                TranslationFragment traingFragment = new TranslationFragment();
                traingFragment.initViews(activity, midPan, viewPager, coinImg, totalPointTxt, bottomAlertTxt, progressCenter, model, RewardsList.getReward(CodeBook.NEWSFEED.PRACTICE.getCode()));
                fragmentList.add(traingFragment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The start card's button loads the training items. The end card's button sets RESULT_OK,
     * which sets it apart from the RESULT_CANCELED that the quit popup sets.
     */
    private View.OnClickListener getStartEndBtnListener(final VIEW_TYPE viewType, final View actionBtn, final ProgressBar progressBarStart) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewType == VIEW_TYPE.START_VIEW) {
                    requestAPILoadTrainingData(actionBtn, progressBarStart);
                } else {
                    activity.setResult(Activity.RESULT_OK, null);
                    activity.finish();
                }
            }
        };
    }

    private enum VIEW_TYPE {START_VIEW, END_VIEW}
}
