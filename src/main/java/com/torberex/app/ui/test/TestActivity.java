/*
 * Runs a multiple-choice language test screen between the two language ids passed in the launching
 * intent. onCreate fills the screen with placeholder answers and status segments, then creates a
 * presenter and asks it to load the test. The public methods showApplyDialog, onTestLoaded and
 * onAnswerResult are not called inside this class and take in the results. Each submitted answer
 * ends in a result dialog that either moves to the next question or, once the test is done, closes
 * the screen, returning RESULT_OK with the acquired level only on a pass. The fields test and
 * currentIndex carry the session state between these callbacks.
 */
package com.torberex.app.ui.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.presenter.TestPresenter;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.network.api.TestApiClient;
import com.torberex.app.network.model.CLTItem;
import com.torberex.app.network.model.CLTMetaItem;
import com.torberex.app.network.model.CTest;
import com.torberex.app.network.model.CTestApply;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.widgets.AppLanguages;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {

    private static final String TAG = TestActivity.class.getSimpleName();

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.test_scrollview) ScrollView scrollView;
    @BindView(R.id.test_status_bar) TestStatusView statusBarView;
    @BindView(R.id.test_question_txt) TextView qustionTxt;
    @BindView(R.id.test_answer_container) LinearLayout answerContainer;
    @BindView(R.id.test_temp_question_container) LinearLayout tmpQestionContainer;
    @BindView(R.id.test_confirm_btn) TextView confirmBtn;

    private TestPresenter presenter;
    /**
     * Kept so onTestLoaded can dismiss the apply dialog once the test arrives.
     */
    private ResultDialog resultDialog;

    private Toolbar toolbar;

    /**
     * Stays null until onTestLoaded accepts a test; the apply dialog's dismiss listener relies on
     * that to close the screen.
     */
    private CTest test;
    /**
     * Returned to the caller under "ct_lang_id" when the test is passed.
     */
    private long ctLangId;

    /**
     * Mirrors the children of answerContainer for the current question, so a list index equals the
     * answer's position in getCltItems().
     */
    private List<AnswerView> answerViews = new ArrayList<>();
    /**
     * -1 means no question is chosen yet; onTestLoaded replaces it with the first unfinished item.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_main);
        setupToolbar();

        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        int fromLang = -1;
        int toLang = -1;

        if (getIntent().getExtras() != null) {
            fromLang = getIntent().getIntExtra("from_lang_id", -1);
            toLang = getIntent().getIntExtra("to_lang_id", -1);

            ctLangId = getIntent().getLongExtra("ct_lang_id", -1);
        }

        // All three ids are required; any one missing (-1) ends the screen, and the return stops
        // the rest of the setup.
        if (fromLang == -1 || toLang == -1 || ctLangId == -1) {
            finish();
            return;
        }

        // placeholder answers and status segments until the test is loaded
        for (int i = 0; i < 5; i++) {
            AnswerView answerView = new AnswerView(this, i);
            answerContainer.addView(answerView);

            // "p" is neither "y" nor "n", so TestStatusView paints these placeholders with its
            // default fill.
            statusBarView.addStatus("p");
        }

        startTest(fromLang, toLang);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onFragmentAction(Fragment fragment, int actionCode) {
    }

    /**
     * The title stays hidden until setToolbarTitle first shows a question number.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /**
         * * before title set
         */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * A new presenter is built on each call; loadTest starts the request for the test between the
     * two languages.
     */
    private void startTest(int fromLangId, int toLangId) {
        TestApiClient testApiClient = new TestApiClient(this);
        presenter = new TestPresenter(this, testApiClient);

        presenter.loadTest(fromLangId, toLangId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A test already in progress gets the "continue" texts, otherwise the "start" texts; both
     * paths share the same listeners below.
     */
    public void showApplyDialog(CTestApply item) {
        if (item.isProgressing()) {
            resultDialog = new ResultDialog(
                    getWindow().getDecorView(), R.drawable.ic_levelup_01,
                    LangSet.getInstance().get("continue_test_msg"),
                    LangSet.getInstance().get("rq_pass_test_msg_two"),
                    LangSet.getInstance().get("continue_test"),
                    LangSet.getInstance().get("later"));
        } else {
            resultDialog = new ResultDialog(
                    getWindow().getDecorView(), R.drawable.ic_levelup_01,
                    LangSet.getInstance().get("select_answer_msg"),
                    LangSet.getInstance().get("rq_pass_test_msg_two"),
                    LangSet.getInstance().get("start"),
                    LangSet.getInstance().get("exit"));
        }

        // The positive button applies for this test id, and the negative button closes the screen.
        resultDialog.setPositiveListener(view -> presenter.applyTest(item.getCtTestId()));

        resultDialog.setNegativeListener(view -> finish());

        /**
         * 응시할 수 없는 상황시 teste가 null로 인해 끊기는 경우 대응
         */
        resultDialog.setOnDismissListener(() -> {
            if (test == null) {
                finish();
            }
        });

        resultDialog.show();
        resultDialog.attach();
    }

    /**
     * A test without items closes the screen at once, with no result set.
     */
    public void onTestLoaded(CTest test) {
        if (test.hasNoTestItem()) {
            finish();
            return;
        }

        // The test is stored before the dismiss below, so the apply dialog's dismiss listener
        // finds it non-null and does not finish.
        this.test = test;
        resultDialog.dismiss();

        // Reserves space at the bottom of the scroll area equal to the bottom button's height.
        int bottomBtnHeight = getResources().getDimensionPixelSize(R.dimen.bottom_btn_height);
        ((FrameLayout.LayoutParams) this.scrollView.getLayoutParams())
                .bottomMargin = bottomBtnHeight;

        tmpQestionContainer.setVisibility(View.GONE);

        qustionTxt.setVisibility(View.VISIBLE);
        confirmBtn.setVisibility(View.VISIBLE);
        confirmBtn.setText(LangSet.getInstance().get("confirm"));
        // The button stays disabled until an answer is selected in showQuestion.
        confirmBtn.setEnabled(false);

        // Drops the five placeholder segments so there is exactly one segment per test item, in
        // the same order as getCltMetaItems().
        statusBarView.removeAllViews();

        int len = test.getCltMetaItems().size();
        for (int i =0; i < len; i++)  {
            // Picks the first item not done: with items done, done, not done, not done,
            // currentIndex becomes 2.
            if (currentIndex < 0 && !test.getCltMetaItems().get(i).isDone()) {
                currentIndex = i;
            }

            statusBarView.addStatus(test.getCltMetaItems().get(i).getStatus());
        }

        // When every item is already done, the test restarts its display at the first question.
        if (currentIndex < 0) currentIndex = 0;

        showQuestion(currentIndex);
    }

    /**
     * Rebuilds the screen for one item; index 2 of 5 items gives the title "3 / 5".
     */
    private void showQuestion(int index) {
        setToolbarTitle((index + 1) + " / " + test.getCltMetaItems().size());

        CLTMetaItem q = test.getCltMetaItems().get(index);

        qustionTxt.setText(q.getQuestion());

        answerViews.clear();
        answerContainer.removeAllViews();
        int len = q.getCltItems().size();
        for (int i = 0; i < len; i++) {
            AnswerView answerView = new AnswerView(TestActivity.this, q.getCltItems().get(i), i);
            final int position = i;
            // Each click toggles this answer; selecting it clears every other answer, so at most
            // one is selected, and deselecting it disables the button again.
            answerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answerView.toggle();
                    if (answerView.isClicked()) {
                        clearOtherSelections(position);
                        confirmBtn.setEnabled(true);
                    } else {
                        confirmBtn.setEnabled(false);
                    }
                }
            });
            answerContainer.addView(answerView);
            answerViews.add(answerView);
        }

        // The listener is replaced for each question, so it captures the current q.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first keeps repeated taps from submitting again until an answer is
                // clicked anew.
                v.setEnabled(false);

                presenter.submitAnswer(test.getCtTestId(), q.getCltMetaId(),
                        q.getCltItems().get(getSelectedAnswerIndex()).getCltId());
            }
        });
    }

    /**
     * Stores the server result, records the status on the current item, and shows a dialog chosen
     * by whether the test is done and, if so, whether it was passed.
     */
    public void onAnswerResult(CTest result, String status) {
        test.setResult(result);

        final CLTMetaItem q = test.getCltMetaItems().get(currentIndex);
        q.setStatus(status);

        confirmBtn.setEnabled(false);

        final ResultDialog willPopup;
        if (test.isDone()) {
            if (test.isPassed()) {
                willPopup = new ResultDialog(
                        getWindow().getDecorView(), R.drawable.ic_guide_levelup,
                        LangSet.getInstance().get("congratulations"),
                        LangSet.getInstance().get("congrats_msg"),
                        LangSet.getInstance().get("confirm"), null);
                willPopup.setBackgroundRes(R.drawable.ic_guide_popup_bg);

                // The pass dialog shows the language pair and level images below its message.
                LinearLayout linearLayout = DisplayUtils.createLayout(this, 0);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));

                TextView subTitle = new TextView(this);
                subTitle.setText(AppLanguages.getInstance().getLanguageSet().getLanguage(test.getFromLangId()).getOrigin() + " → "
                        + AppLanguages.getInstance().getLanguageSet().getLanguage(test.getToLangId()).getOrigin() + "   ");
                linearLayout.addView(subTitle);
                willPopup.setContentView(linearLayout);

                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(ll);

                DisplayUtils.addLevelImages(this, ll,
                        test.getAcquiredLevel(), DisplayUtils.dpToPx(this, 6.0), R.dimen.font_micro);

                presenter.onTestPassed();
            } else {
                willPopup = new ResultDialog(
                        getWindow().getDecorView(), R.drawable.ic_levelup_03,
                        LangSet.getInstance().get("too_bad_title"),
                        LangSet.getInstance().get("test_fail_msg"),
                        LangSet.getInstance().get("confirm"), null);
                willPopup.setBottomBackgroundRes(R.drawable.custom_view_orange_round_bottom);
            }

            // Only a pass sets RESULT_OK with ct_lang_id and acquired_level; a failed test
            // finishes without setting a result.
            willPopup.setPositiveListener(view -> {
                if (test.isPassed()) {
                    Intent resultInfo = new Intent();
                    resultInfo.putExtra("ct_lang_id", ctLangId);
                    resultInfo.putExtra("acquired_level", test.getAcquiredLevel());
                    setResult(RESULT_OK, resultInfo);
                }

                willPopup.close();
                finish();
            });
        } else {
            // Not done yet: the dialog reflects whether this single answer was correct.
            if (q.isPass()) {
                willPopup = new ResultDialog(
                        getWindow().getDecorView(), R.drawable.ic_levelup_02,
                        LangSet.getInstance().get("correct_answer"),
                        LangSet.getInstance().get("proceed_next_q"),
                        LangSet.getInstance().get("next"), null);
                willPopup.setBottomBackgroundRes(R.drawable.custom_view_green_round_bottom);
            } else {
                willPopup = new ResultDialog(
                        getWindow().getDecorView(), R.drawable.ic_levelup_03,
                        LangSet.getInstance().get("wrong_answer"),
                        LangSet.getInstance().get("proceed_next_q"),
                        LangSet.getInstance().get("next"), null);
                willPopup.setBottomBackgroundRes(R.drawable.custom_view_orange_round_bottom);
            }

            // Colours the current segment, scrolls back to the top, and shows the next question.
            // On the last item it returns before advancing or dismissing.
            willPopup.setPositiveListener(view -> {
                statusBarView.updateStatus(currentIndex, status);

                scrollView.fullScroll(View.FOCUS_UP);
                if (currentIndex+1 >= test.getCltMetaItems().size()) return;

                showQuestion(++currentIndex);
                willPopup.dismiss();
            });
        }

        willPopup.show();
        willPopup.attach();
    }

    /**
     * Clears every answer except myIndex, which keeps the selection to a single answer.
     */
    private void clearOtherSelections(int myIndex) {
        int len = answerViews.size();
        for (int i = 0; i < len; i++) {
            if (myIndex != i) answerViews.get(i).setClicked(false);
        }
    }

    /**
     * Returns the position of the first selected answer, or -1 when none is selected.
     */
    private int getSelectedAnswerIndex() {
        int len = answerViews.size();
        for (int i = 0; i < len; i++) {
            if (answerViews.get(i).isClicked()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Turns title display on, which setupToolbar had switched off.
     */
    private void setToolbarTitle(String title) {
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setTitle(title);
    }
}
