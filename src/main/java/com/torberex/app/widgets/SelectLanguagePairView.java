/*
 * A RelativeLayout with two tappable language panels, "from" and "to", and a reverse button.
 * Tapping a panel starts SelectLanguageActivity for result with request code 8004, passing which
 * side (0 from, 1 to), the request flags and that side's candidate list; the result is not handled
 * here, and setFromLanguage and setToLanguage set the shown choice. The reverse button pushes a
 * null item into the listener's reverseSubject. Each side stores its selected Language together
 * with the text shown, and an empty selection shows a "from" or "to" label from LangSet.
 */
package com.torberex.app.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torberex.app.R;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.SelectLanguageActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectLanguagePairView extends RelativeLayout {
    private static final String TAG = "SelectLanguagePairView";

    /**
     * These package-private fields are assigned by SelectLanguagePairView_ViewBinding when
     * ButterKnife.bind runs in init.
     */
    @BindView
    RelativeLayout fromLanguageLayout;
    @BindView
    TextView fromLanguageTextView;
    @BindView
    ImageView fromLanguageArrowImageView;
    @BindView
    RelativeLayout toLanguageLayout;
    @BindView
    TextView toLanguageTextView;
    @BindView
    ImageView toLanguageArrowImageView;
    @BindView
    ImageView langArrow;

    private List<Language> fromLanguages;
    private List<Language> toLanguages;
    private Activity activity;
    private Language fromLanguage;
    private Language toLanguage;
    private boolean requestEnabled = true;
    /**
     * Passed unchanged to SelectLanguageActivity; -1 until setRequestType is called.
     */
    private int requestType = -1;

    /**
     * Of these callbacks, this class only calls reverseSubject, on a reverse click.
     */
    public interface LanguageChangeListener {
        void onFromLanguageSelected(Language language);
        void onToLanguageSelected(Language language);
        rx.h.b_2<Void> reverseSubject();
        rx.h.a_2<Void> languageSubject();
    }

    private LanguageChangeListener listener;

    public SelectLanguagePairView(Context context) {
        this(context, null);
    }

    public SelectLanguagePairView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectLanguagePairView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @RequiresApi(api = 21)
    public SelectLanguagePairView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_language_select, this, true);
        ButterKnife.bind(this, view);
        // Both sides start with the placeholder labels and a null selection.
        updateLanguageText(0, null);
        updateLanguageText(1, null);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void setRequest(boolean requestEnabled) {
        this.requestEnabled = requestEnabled;
    }

    @OnClick
    public void onFromLanguageClicked() {
        startSelectLanguageActivity(0);
    }

    @OnClick
    public void onToLanguageClicked() {
        startSelectLanguageActivity(1);
    }

    private void startSelectLanguageActivity(int fromOrTo) {
        Intent intent = new Intent(getContext(), SelectLanguageActivity.class);
        intent.putExtra("select_type_key", fromOrTo);
        intent.putExtra("is_request_key", requestEnabled);
        intent.putExtra("request_type", requestType);
        // Side 0 sends the from list and any other value sends the to list; it is copied into an
        // ArrayList because the extra needs one, and a null list is sent as null.
        if (fromOrTo == 0) {
            intent.putParcelableArrayListExtra("language_list_key", fromLanguages == null ? null : new ArrayList<>(fromLanguages));
        } else {
            intent.putParcelableArrayListExtra("language_list_key", toLanguages == null ? null : new ArrayList<>(toLanguages));
        }
        // Uses the view's context when it is an Activity; if the cast or the call throws, it falls
        // back to the Activity from setActivity, which then must have been set.
        try {
            ((Activity)getContext()).startActivityForResult(intent, 8004);
        } catch (Exception ex) {
            activity.startActivityForResult(intent, 8004);
        }

    }

    @OnClick
    public void onReverseClicked() {
        if (listener != null) {
            // Nothing happens when no listener is set.
            listener.reverseSubject().a(null);
        }
    }

    public void setCharacterColor(int color) {
        fromLanguageTextView.setTextColor(color);
        toLanguageTextView.setTextColor(color);


        // SRC_ATOP tints only the arrows' drawn pixels with the given colour.
        fromLanguageArrowImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        toLanguageArrowImageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setFromLanguage(Language language) {
        updateLanguageText(0, language);
    }

    public void setToLanguage(Language language) {
        updateLanguageText(1, language);
    }

    /**
     * selectType 0 updates the from side and 1 the to side; any other value changes nothing. A
     * null language shows the LangSet label and clears the stored selection, while a non-null one
     * shows its getOrigin text.
     */
    private void updateLanguageText(int selectType, Language language) {
        String name;
        if (language == null) {
            if (selectType == 0) {
                name =  LangSet.getInstance().get("from");
            } else {
                name =  LangSet.getInstance().get("to");
            }
        } else {
            name = language.getOrigin();
        }


        if (selectType == 0) {
            fromLanguageTextView.setText(name);
            fromLanguage = language;
        } else if (selectType == 1) {
            toLanguageTextView.setText(name);
            toLanguage = language;
        }
    }

    /**
     * The list is kept by reference; a copy is made only when the selection activity is started.
     */
    public void setFromLanguages(List<Language> languages) {
        this.fromLanguages = languages;
    }

    public List<Language> getFromLanguages() {
        return fromLanguages;
    }

    public void setToLanguages(List<Language> languages) {
        this.toLanguages = languages;
    }

    public List<Language> getToLanguages() {
        return toLanguages;
    }

    public Language getFromLanguage() {
        return fromLanguage;
    }

    public Language getToLanguage() {
        return toLanguage;
    }

    public void setLanguageChangeListener(LanguageChangeListener listener) {
        this.listener = listener;
    }

    public void setChangeLanguageImage(int resId) {
        langArrow.setImageResource(resId);
    }

    /**
     * Only the reverse button changes; the two language panels keep their state.
     */
    public void setChangeLanguageEnabled(boolean enabled) {
        langArrow.setEnabled(enabled);
    }

    /**
     * Hiding the arrow and disabling the panel stops touches on the panel from reaching
     * onFromLanguageClicked.
     */
    public void setFromLanguageEnabled(boolean enabled){
        fromLanguageArrowImageView.setVisibility(enabled ? VISIBLE : GONE);
        fromLanguageLayout.setEnabled(enabled);
    }

    public void setToLanguageEnabled(boolean enabled){
        toLanguageArrowImageView.setVisibility(enabled ? VISIBLE : GONE);
        toLanguageLayout.setEnabled(enabled);
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * Re-enables all three controls but does not restore arrows hidden by setFromLanguageEnabled
     * or setToLanguageEnabled.
     */
    public void enable() {
        langArrow.setEnabled(true);
        fromLanguageLayout.setEnabled(true);
        toLanguageLayout.setEnabled(true);
    }

    public void disable() {
        langArrow.setEnabled(false);
        fromLanguageLayout.setEnabled(false);
        toLanguageLayout.setEnabled(false);
    }
}
