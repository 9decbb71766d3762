/*
 * Builds one answer row per call: the option's text plus a thumbs-up and thumbs-down LikeButton
 * pair. It tracks each row's choice as "good", "bad" or "none" in a shared array indexed by the
 * row's position. initStringList must run first to size and fill that array, because the touch
 * handlers wired by makeGoodBadBtns write into it through processGBPressedBtn. Each touch keeps a
 * row's two buttons exclusive, then enables the confirm button if any row holds a choice.
 * isAllAnswerChecked and getOptionAnswerList read the array when the caller is done.
 */
package com.torberex.app.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.UrlParser;

import java.util.List;

public class GoodBadStateManager {

    /**
     * These strings are the values stored per row in optionAnswerList; "none" marks a row where
     * neither button is chosen.
     */
    public static final String GOOD_BTN_NAME = "good";
    public static final String BAD_BTN_NAME = "bad";
    public static final String UNCLICKED_NAME = "none";

    /**
     * Holds one entry per option, set up by initStringList; slot i belongs to the row built with
     * index i.
     */
    private String[] optionAnswerList;
    /**
     * This field and the two button fields hold only the views of the row built most recently, so
     * setBtnsDisable acts on that row alone.
     */
    private TextView answerTxt;
    private LikeButton goodPracBtnPan;
    private LikeButton badPracBtnPan;

    /**
     * Appends the row for optionList.get(index) to answerPan; index is also the slot written in
     * optionAnswerList, so it must be below the size given to initStringList.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void makeGoodBadBtns(final Activity activity, final
            int answerTxtSize, List
            <String> optionList, LinearLayout
            answerPan, final Button comfirmBtn, final int index) {
        LinearLayout optionPan = new LinearLayout(activity);

        // Board Text Option Pan
        LinearLayout.LayoutParams optionPanParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        optionPanParams.setMargins(UIUtil
                .getDpToPix(activity, 10), 0, UIUtil.getDpToPix(activity, 10), 0);
        optionPan.setOrientation(LinearLayout.VERTICAL);
        optionPan.setLayoutParams(optionPanParams);

        //Text Box
        answerTxt = new TextView(activity);
        LinearLayout.LayoutParams answerTxtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        answerTxtParams.setMargins(0, 0, 0, UIUtil.getDpToPix(activity, 2));
        answerTxt.setLayoutParams(answerTxtParams);
        answerTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        answerTxt.setText(optionList.get(index));
        answerTxt.setAutoLinkMask(Linkify.ALL);

        // setTextIsSelectable exists only from Honeycomb on, so the runtime check guards older
        // devices despite the annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            answerTxt.setTextIsSelectable(true);
        }
        // The parser is built on answerTxt after its raw text is set above; the parsed result,
        // made bold, then replaces that text.
        UrlParser parser = new UrlParser(answerTxt);
        answerTxt.setText(UIUtil.makeBold(parser.parseUrlfromString()));

        //Button Btn Pan
        LinearLayout btnPan = new LinearLayout(activity);
        btnPan.setOrientation(LinearLayout.HORIZONTAL);
        btnPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams btnPanParams = (LinearLayout.LayoutParams) btnPan
                .getLayoutParams();
        // Right gravity pushes the button pair to the right end of the vertical option panel.
        btnPanParams.gravity = Gravity.RIGHT;

        //Button Good/Bad
        final LikeButton goodBtnPan = new LikeButton(activity, true, true);
        goodBtnPan.enableRightMargin();
        goodBtnPan.build();
        final LikeButton badBtnPan = new LikeButton(activity, false, true);
        badBtnPan.build();
        goodPracBtnPan = goodBtnPan;
        badPracBtnPan = badBtnPan;

        goodBtnPan.setOnTouchListener(new ImageView.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // clicked() runs before processGBPressedBtn so the latter reads the button
                        // state left by this touch.
                        goodBtnPan.clicked();
                        processGBPressedBtn(activity.getResources(), comfirmBtn, goodBtnPan,
                                badBtnPan, true, index);
                        break;

                }
                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });

        badBtnPan.setOnTouchListener(new ImageView.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        badBtnPan.clicked();
                        processGBPressedBtn(activity.getResources(), comfirmBtn, goodBtnPan,
                                badBtnPan, false, index);
                        break;
                }
                return false;
            }
        });

        btnPan.addView(goodBtnPan);
        btnPan.addView(badBtnPan);
        optionPan.addView(answerTxt);
        optionPan.addView(btnPan);
        // Every row except index 0 gets a 1px light gray divider above it, with 10dp side margins
        // and 5dp vertical margins.
        if (index != 0) {
            LinearLayout boundaryLine = new LinearLayout(activity);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.MATCH_PARENT, 1);
            lineParams.setMargins(UIUtil.getDpToPix(activity, 10), UIUtil
                    .getDpToPix(activity, 5), UIUtil
                    .getDpToPix(activity, 10), UIUtil.getDpToPix(activity, 5));
            boundaryLine.setLayoutParams(lineParams);
            boundaryLine.setBackgroundColor(Color.rgb(224, 224, 224));

            answerPan.addView(boundaryLine);
        }

        answerPan.addView(optionPan);
    }

    /**
     * Records the choice for row index after a touch and then refreshes the confirm button.
     * Example: pressing good while good is now attended clears bad and stores "good"; if good is
     * not attended but bad still is, "bad" stays; if neither is attended, the row becomes "none".
     */
    public void processGBPressedBtn(Resources resources, Button comfirmBtn, LikeButton goodBtnPan, LikeButton
            badBtnPan, boolean isPressedGoodBtnPan, int index) {
        if (isPressedGoodBtnPan) {
            if (goodBtnPan.isAttended()) {
                badBtnPan.setAttended(false);
                badBtnPan.update();
                optionAnswerList[index] = GOOD_BTN_NAME;
            } else if (badBtnPan.isAttended()) {
                optionAnswerList[index] = BAD_BTN_NAME;
            } else {
                optionAnswerList[index] = UNCLICKED_NAME;
            }
        } else {
            if (badBtnPan.isAttended()) {
                goodBtnPan.setAttended(false);
                goodBtnPan.update();
                optionAnswerList[index] = BAD_BTN_NAME;
            } else if (goodBtnPan.isAttended()) {
                optionAnswerList[index] = GOOD_BTN_NAME;
            } else {
                goodBtnPan.setAttended(false);
                optionAnswerList[index] = UNCLICKED_NAME;
            }
        }

        // Confirm is enabled as soon as any row holds good or bad; for example, states [none,
        // good, none] enable it at the second entry and return early.
        for (String buttonState : optionAnswerList) {
            if (buttonState.equals(GOOD_BTN_NAME) || buttonState.equals(BAD_BTN_NAME)) {
                comfirmBtn.setEnabled(true);
                comfirmBtn.setTextColor(resources.getColor(R.color.torberex));
                comfirmBtn.setBackgroundResource(R.drawable.btn_custom_torberex_round);
                return;
            }
        }

        // Reached only when every row is "none", and also when the array is empty.
        comfirmBtn.setEnabled(false);
        comfirmBtn.setTextColor(resources.getColor(R.color.btn_gray_disable));
    }

    /**
     * Returns true when no row is "none"; an empty array also gives true.
     */
    public boolean isAllAnswerChecked() {
        for (String answer : optionAnswerList) {
            if (answer.equals(UNCLICKED_NAME)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must run before any row is built or touched, since the array is null until then; it makes
     * one slot per option and marks each slot "none".
     */
    public void initStringList(List<String> optionList) {
        optionAnswerList = new String[optionList.size()];
        for (int i = 0; i < optionAnswerList.length; i++) {
            optionAnswerList[i] = UNCLICKED_NAME;
        }
    }

    /**
     * Returns the live array, so changes the caller makes show up here.
     */
    public String[] getOptionAnswerList() {
        return optionAnswerList;
    }

    public void setBtnsDisable() {
        answerTxt.setEnabled(false);
        goodPracBtnPan.setEnabled(false);
        badPracBtnPan.setEnabled(false);
    }

}
