/*
 * Provides an inline form for submitting a translation to one request: a tall text field, a memo
 * field capped at 40 characters and a send button. A loading spinner is layered over them in the
 * same FrameLayout. Typing enables the button. Tapping it checks the text, shows the spinner and
 * sends the request id, translation and memo through TrController. Success hides the spinner,
 * notifies the caller's OnDataChangeListener and may show a thank-you dialog; failure hides the
 * spinner and toasts the error message.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.torberex.app.R;
import com.torberex.app.api.TrController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.manager.PrefHelper;
import com.torberex.app.model.TrReceive;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomLoading;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.FloatingEditText;

public class TranslateView extends FrameLayout {
    public static final String TAG = TranslateView.class.getSimpleName();

    /**
     * Read when send is tapped, not when the listener is built, so setReqId retargets an existing
     * form.
     */
    private long reqId;

    private FloatingEditText inputEdit;
    private FloatingEditText memoEdit;
    private CustomLoading loading;

    public TranslateView(Context context, long reqId, final OnDataChangeListener<TrReceive> onDataChangeListener) {
        super(context);

        this.reqId = reqId;
        final int INNER_PADDING = (int) getResources().getDimension(R.dimen.standard_padding);

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout mainPan = new LinearLayout(context);
        mainPan.setOrientation(LinearLayout.VERTICAL);
        mainPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mainPan.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING);

        // The translation field is at least 80 dp tall with no length filter; the memo field below
        // is 40 dp tall.
        inputEdit = makeEditText(80, AppGlobalContainer.getLangSet("input_tr"), false);
        inputEdit.setGravity(Gravity.TOP);
        mainPan.addView(inputEdit);

        LinearLayout bottomPan = new LinearLayout(context);
        bottomPan.setOrientation(LinearLayout.HORIZONTAL);
        bottomPan.setPadding(0, INNER_PADDING / 2, 0, 0);

        LinearLayout memoPan = new LinearLayout(context);
        // Width 0 with weight 1 makes the memo take all the space left beside the send button,
        // with a half-padding gap on its right.
        memoPan.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ((LinearLayout.LayoutParams) memoPan.getLayoutParams()).setMargins(0, 0, (int)getResources().getDimension(R.dimen.standard_half_padding), 0);
        memoEdit = makeEditText(40, AppGlobalContainer.getLangSet("input_memo_tr"), true);
        memoPan.addView(memoEdit);

        bottomPan.addView(memoPan);

        final TextView okBtn = new TextView(context);
        okBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtil.getDpToPix(context, 40.0)));
        okBtn.setText(AppGlobalContainer.getLangSet("send"));
        okBtn.setBackgroundResource(R.drawable.custom_btn_torberex_round_stroke);
        okBtn.setOnClickListener(getSubmitTransListener(onDataChangeListener));
        okBtn.setTextColor(getResources().getColor(R.color.white));
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        okBtn.setIncludeFontPadding(false);
        okBtn.setPadding(getResources().getDimensionPixelOffset(R.dimen.standard_padding), 0,
                getResources().getDimensionPixelOffset(R.dimen.standard_padding), 0);
        okBtn.setGravity(Gravity.CENTER);
        bottomPan.addView(okBtn);

        // The button starts disabled. The watcher re-enables it whenever the input holds at least
        // one character, even if that is only spaces, which is why the click handler checks the
        // text again with CharUtil.isValidString.
        setEnableBtn(okBtn, false);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEnableBtn(okBtn, inputEdit.getText().toString().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mainPan.addView(bottomPan);

        addView(mainPan);

        // Added after mainPan, so the loading panel is drawn above the form across the whole
        // frame.
        LinearLayout loadingPan = new LinearLayout(context);
        loadingPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingPan.setGravity(Gravity.CENTER);
        loading = new CustomLoading(context);
        loadingPan.addView(loading);

        addView(loadingPan);

        // Starts hidden; setLoading toggles the spinner itself, not its panel.
        setLoading(false);
    }

    public void focus() {
        inputEdit.requestFocus();
        UIUtil.openKeyboard(getContext(), inputEdit);
    }

    private FloatingEditText makeEditText(int minHeight, String hintStr, boolean isMemoLimit) {
        int HALF_PADDING = (int) getResources().getDimension(R.dimen.standard_half_padding);
        FloatingEditText txt = new FloatingEditText(getContext());
        txt.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        txt.setBackgroundResource(R.drawable.custom_view_lightgray_round);
        txt.setMinimumHeight(UIUtil.getDpToPix(getContext(), minHeight));
        txt.setTextColor(getResources().getColor(R.color.black_level2));
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        txt.setHint(hintStr);
        txt.setHintTextColor(getResources().getColor(R.color.black_level4));
        txt.setPadding(HALF_PADDING, HALF_PADDING, HALF_PADDING, HALF_PADDING);
        if(isMemoLimit) {
            // Only the memo field gets a LengthFilter, which drops typed or pasted characters
            // beyond 40.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(40)};
            txt.setFilters(filters);
        }
        return txt;
    }

    /**
     * 번역 입력
     */
    private View.OnClickListener getSubmitTransListener(final OnDataChangeListener<TrReceive> onDataChangeListener) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that fails the check is not sent; the input hint is reused as the toast and
                // focus returns to the input.
                if (!CharUtil.isValidString(inputEdit.getText().toString())) {
                    Toast.makeText(TranslateView.this.getContext(), AppGlobalContainer.getLangSet("input_tr"),
                            Toast.LENGTH_SHORT).show();
                    inputEdit.requestFocus();
                } else {
                    Response.Listener<String> completeListener = new Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonStr) {
                            setLoading(false);
                            // The caller receives null rather than a parsed TrReceive, and the
                            // input is left as typed.
                            onDataChangeListener.onChanged(null);

                            showSelectTrGuide();
                        }
                    };

                    FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
                        @Override
                        public void onError(TorberexException e) {
                            setLoading(false);
                            Toast.makeText(TranslateView.this.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    };

                    // isShown is true only while the spinner and all its ancestors are visible, so
                    // a second tap while a submission is pending sends nothing.
                    if(!loading.isShown()) {
                        setLoading(true);
                        TrController.submitTranslation(
                                getContext(),
                                completeListener,
                                errorListener,
                                reqId,
                                inputEdit.getText().toString(),
                                memoEdit.getText().toString());
                    }
                }
            }
        };
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loading.setVisibility(VISIBLE);
        } else {
            loading.setVisibility(GONE);
        }
    }

    private void setEnableBtn(TextView btn, boolean enable) {
        btn.setEnabled(enable);
        // Enabled state and background change together, so the button's look matches whether it
        // accepts taps.
        btn.setBackgroundResource(enable?R.drawable.custom_btn_torberex_round:R.drawable.custom_btn_torberex_round_disable);
    }

    /**
     * 번역 선택 가이드
     */
    private void showSelectTrGuide() {
        // The dialog can appear after each successful send; only its confirm callback clears the
        // preference. Every period is stripped from the thankyou text to form the title.
        if (PrefHelper.getInstance().shudShowSelectTrGuide()) {
            DialogFactory.makeAlertDialog(
                    getContext(),
                    AppGlobalContainer.getLangSet("thankyou").replace(".", ""),
                    AppGlobalContainer.getLangSet("get_pts_in_afew_days"),
                    AppGlobalContainer.getLangSet("confirm"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PrefHelper.getInstance().setVisibleSelectTrGuide(false);
                        }
                    }).show();
        }
    }

    /**
     * 키보드 관련 리스너
     */
    public void setKeyBoardDownListener(FloatingEditText.KeyPreImpl keyPreListener) {
        // The same key listener is attached to both fields.
        inputEdit.setKeyPreListener(keyPreListener);
        memoEdit.setKeyPreListener(keyPreListener);
    }

    public void setInputClickListener(OnTouchListener onClickListener) {
        // The same touch listener is attached to both fields.
        inputEdit.setOnTouchListener(onClickListener);
        memoEdit.setOnTouchListener(onClickListener);
    }

    public void setReqId(long reqId) {
        this.reqId = reqId;
    }
}
