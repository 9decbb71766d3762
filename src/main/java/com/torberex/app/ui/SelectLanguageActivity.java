/*
 * Single-choice language picker acting as SelectLanguageView for SelectLanguagePresenter, with a
 * recently used section above a supported one. onCreate reads the select type, language list,
 * request flag and type, and target ids from the intent. It then builds the presenter from
 * LangSet, the app's LanguageSettings and two new repositories; onStart and onStop attach and
 * detach it. The presenter fills both sections and updates rows by language id, every row tap goes
 * to languageSubject, and the choice comes back through returnResult.
 */
package com.torberex.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.mvp.presenter.SelectLanguagePresenter;
import com.torberex.app.data.LanguageRepository;
import com.torberex.app.data.LanguageRepository2;
import com.torberex.app.data.LanguageSettings;
import com.torberex.app.util.Logger;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.view.SelectLanguageView;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.global.LangSet;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.h.b_2;

public class SelectLanguageActivity extends AppCompatActivity implements SelectLanguageView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recently_used_lang_header)
    TextView recentlyUsedLanguageLabel;

    @BindView(R.id.recently_used_lang_layout)
    LinearLayout recentlyUsedLanguageLayout;

    @BindView(R.id.lang_header)
    TextView supportedLanguageLabel;

    @BindView(R.id.lang_layout)
    LinearLayout supportedLanguageLayout;

    private b_2<Language> languageSubject;

    private List<Language> languageList;

    private SelectLanguagePresenter presenter;

    /**
     * 0 titles the screen with cwd_src_lang, any other value with target_lang; it is also passed
     * to every row.
     */
    private int selectType;
    /**
     * Read with default true, so an intent without is_request_key means request mode.
     */
    private boolean isRequest;
    /**
     * Stays -1 unless the intent sets request_type; only 1224 and 1221 let shouldShowTranslation
     * return true.
     */
    private int requestType = -1;
    private ArrayList<Integer> toLanguageIds;

    private LanguageSettings languageSettings;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are required as well as the intent, since selectType is read straight from the
        // extras bundle.
        if (getIntent() != null && getIntent().getExtras() != null) {
            selectType = getIntent().getExtras().getInt("select_type_key");
            languageList = getIntent().getParcelableArrayListExtra("language_list_key");
            isRequest = getIntent().getBooleanExtra("is_request_key", true);
            requestType = getIntent().getIntExtra("request_type", -1);
            toLanguageIds = getIntent().getIntegerArrayListExtra("to_language_ids");
        } else {
            finish();
        }

        languageSubject = b_2.m();
        if (getSelectType() == 0) {
            setTitle(LangSet.getInstance().get("cwd_src_lang"));
        } else {
            setTitle(LangSet.getInstance().get("target_lang"));
        }
        setContentView(R.layout.activity_select_language);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        languageSettings = AppComponent.getInstance().getLanguageSettings();

        // The repositories are new per screen, while LangSet and the settings come from
        // getInstance calls.
        presenter = new SelectLanguagePresenter(
                LangSet.getInstance(), languageSettings, new LanguageRepository2(),
                new LanguageRepository(), toLanguageIds
            );
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.presenter.detachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }

    @Override
    public Observable<Boolean> getIsRequestObservable() {
        // Captures isRequest at call time; the observable emits that value and completes.
        return Observable.just(isRequest);
    }

    @Override
    public Observable<Language> getLanguageSubject() {
        return languageSubject;
    }

    @Override
    public List<Language> getLanguageList() {
        return languageList;
    }

    @Override
    public void setRecentlyUsedLabel(String text) {
        recentlyUsedLanguageLabel.setText(text);
    }

    @Override
    public void setSupportedLabel(String text) {
        supportedLanguageLabel.setText(text);
    }

    /**
     * Both sections build rows the same way, with the screen's select type and the per-language
     * translation flag, and route taps to languageSubject.
     */
    @Override
    public void addRecentLanguage(Language language) {
        LanguageItemView languageItemView = new LanguageItemView(this, selectType, language, shouldShowTranslation(language));
        languageItemView.setOnClickListener(v -> languageSubject.a(language));
        recentlyUsedLanguageLayout.addView(languageItemView);
    }

    @Override
    public void addSupportedLanguage(Language language) {
        LanguageItemView languageItemView = new LanguageItemView(this, selectType, language, shouldShowTranslation(language));
        languageItemView.setOnClickListener(v -> languageSubject.a(language));
        supportedLanguageLayout.addView(languageItemView);
    }

    @Override
    public void setRecentlyUsedVisible(boolean visible) {
        // GONE collapses the label's space; only the label is toggled, the row layout stays as it
        // is.
        recentlyUsedLanguageLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSupportedVisible(boolean visible) {
        supportedLanguageLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearLastSelections() {
        clearLastSelection(recentlyUsedLanguageLayout);
        clearLastSelection(supportedLanguageLayout);
    }

    private void clearLastSelection(LinearLayout linearLayout) {
        // An empty layout returns early, since getChildAt(count - 1) would then ask for index -1.
        if (linearLayout.getChildCount() <= 0) return;

        // Only the last child is cleared; with five rows only the fifth changes, the others keep
        // their state.
        int lastIndex = linearLayout.getChildCount() - 1;
        View lastView = linearLayout.getChildAt(lastIndex);
        if (lastView instanceof LanguageItemView) {
            LanguageItemView languageItemView = (LanguageItemView) linearLayout.getChildAt(lastIndex);
            languageItemView.clearSelection();
        }
    }

    @Override
    public void setLanguageTypeface(Language language) {
        // Both sections are scanned, so a language listed in each gets the change in both rows.
        setLanguageTypeface(recentlyUsedLanguageLayout, language);
        setLanguageTypeface(supportedLanguageLayout, language);
    }

    private void setLanguageTypeface(LinearLayout linearLayout, Language targetLanguage) {
        for (int i = 0, length = linearLayout.getChildCount(); i < length; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof LanguageItemView) {
                LanguageItemView languageItemView = (LanguageItemView) view;
                if (languageItemView.getLanguage().getId() == targetLanguage.getId()) {
                    // Typeface is always 1 here, whereas the multi-select screen lets the
                    // presenter pick the value.
                    languageItemView.setTypeface(1);
                }
            }
        }
    }

    @Override
    public void setLanguageSelected(Language language, int selected) {
        setLanguageSelected(recentlyUsedLanguageLayout, language, selected);
        setLanguageSelected(supportedLanguageLayout, language, selected);
    }

    @Override
    public void clearAllLanguages() {
        // Clears rows only; the section labels keep their text and visibility.
        recentlyUsedLanguageLayout.removeAllViews();
        supportedLanguageLayout.removeAllViews();
    }

    private void setLanguageSelected(LinearLayout linearLayout, Language targetLanguage, int selected) {
        for (int i = 0, length = linearLayout.getChildCount(); i < length; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof LanguageItemView) {
                LanguageItemView languageItemView = (LanguageItemView) view;
                if (languageItemView.getLanguage().getId() == targetLanguage.getId()) {
                    languageItemView.setSelectionState(selected);
                }
            }
        }
    }

    @Override
    public int getSelectType() {
        return selectType;
    }

    @Override
    public boolean isRequestMode() {
        return isRequest;
    }

    /**
     * True only when all three hold: request type 1224 or 1221, PermissionUtils.isGranted, and a
     * code of exactly zh-CN or en; request type 1221 with code en-US gives false.
     */
    public boolean shouldShowTranslation(Language language) {
        return (requestType == 1224 || requestType == 1221) &&
                PermissionUtils.isGranted() &&
                (language.getCode().equals("zh-CN") || language.getCode().equals("en"));
    }

    @Override
    public void returnResult(Intent data) {
        // Hands the presenter's intent back as RESULT_OK and closes; the up arrow closes without a
        // result.
        setResult(AppCompatActivity.RESULT_OK, data);
        finish();
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    @Override
    public void logError(Throwable e) {
        Logger.error("SelectLanguageActivity", e);
    }
}
