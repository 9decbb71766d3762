/*
 * Shows a screen where the user types a reason for rejecting a direct request and hands that text
 * to a listener. A text watcher keeps a character counter and the send button in step with the
 * field, and enables the button only while the trimmed text is non-empty. On send, the untrimmed
 * text goes to the OnMemoSendListener given through setListener, the keyboard is hidden and the
 * activity's back action closes the screen.
 */
package com.torberex.app.ui.direct;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberex.app.R;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.network.model.DirectRequest;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseOrderFragment;

public class DirectRejectReasonMemoFragment extends BaseOrderFragment<DirectRequest> {
    /**
     * Receives the memo on send; it must be set before a send with text happens, because
     * onMemoSendButtonClicked calls it without a null check and would throw a
     * NullPointerException.
     */
    public OnMemoSendListener listener;

    @BindView(R.id.reject_desc_txt) TextView rejectDescTxt;
    @BindView(R.id.reason_memo_edit) EditText reasonMemoEdit;
    @BindView(R.id.length_count_txt) TextView lengthCountTxt;
    @BindView(R.id.memo_send_btn) TextView memoSendButton;

    /**
     * Stores the id in the fragment arguments under the key "id", so it stays with the fragment
     * when the system recreates it.
     */
    public static DirectRejectReasonMemoFragment newInstance(long id) {
        DirectRejectReasonMemoFragment fragment = new DirectRejectReasonMemoFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_direct_reject_memo, container, false);
        // Fills the @BindView fields from the inflated layout; they are null until this runs, so
        // onViewCreated depends on it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rejectDescTxt.setText(LangSet.getInstance().get("use_rejct_reason"));
        reasonMemoEdit.setHint(LangSet.getInstance().get("pro_rej_reason_type"));
        memoSendButton.setText(LangSet.getInstance().get("send"));

        // Starts disabled because the field starts empty; afterTextChanged turns it on once the
        // field holds non-blank text.
        memoSendButton.setEnabled(false);
        memoSendButton.setTextColor(ColorResolver.resolveTextColor(getActivity(), R.color.primary_font_white));

        lengthCountTxt.setText("0/300");
        // Keep the parent from intercepting touches while the memo field is being scrolled
        reasonMemoEdit.setOnTouchListener((view1, event) -> {
            view1.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with ACTION_MASK compares only the action and ignores the pointer index
            // bits; on finger up the parent is allowed to intercept again.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view1.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and its own scrolling.
            return false;
        });
        reasonMemoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the raw length while the button uses the trimmed length: typing
                // three spaces shows 3/300 but leaves send disabled.
                lengthCountTxt.setText(s.length() + "/300");
                updateSendButton(s.toString().trim().length() > 0);
            }
        });
    }

    @OnClick(R.id.memo_send_btn)
    public void onMemoSendButtonClicked() {
        // Re-checks the trimmed text, then sends it untrimmed, so leading and trailing spaces
        // reach the listener.
        if (reasonMemoEdit.getText().toString().trim().length() > 0) {
            listener.onMemoSent(reasonMemoEdit.getText().toString());
            DisplayUtils.hideKeyboard(getContext(), (View) reasonMemoEdit);
            ((Activity) getActivity()).onBackPressed();
        }
    }

    /**
     * Loaded order data is not used here; the memo text is all this screen collects.
     */
    @Override
    public void onDataLoaded(DirectRequest data) {

    }

    @Override
    protected String getSubtitle() {
        return null;
    }

    @Override
    public void onNoData() {

    }

    @Override
    public String getTitle() {
        return LangSet.getInstance().get("pro_reject_reason");
    }

    private void updateSendButton(boolean enable) {
        memoSendButton.setEnabled(enable);
    }

    public void setListener(OnMemoSendListener listener) {
        this.listener = listener;
    }

    public interface OnMemoSendListener {
        void onMemoSent(String memo);
    }
}
