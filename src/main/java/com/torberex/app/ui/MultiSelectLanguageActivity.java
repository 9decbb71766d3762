/*
 * Screen titled with the target_lang string that lists languages as tappable rows, acting as the
 * LanguageView for LanguagePresenter. onCreate reads an id list and a from-language id from the
 * intent, creates both subjects, binds the views and then builds the presenter. onStart and onStop
 * attach and detach the view, so the presenter drives the UI only between them. Row taps and the
 * confirm menu item go to languageSubject and confirmSubject, which the view exposes through
 * getLanguageSubject and getConfirmSubject.
 */
package com.torberex.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.mvp.presenter.LanguagePresenter;
import com.torberex.app.mvp.presenter.LanguagePresenter.LanguageView;
import com.torberex.app.util.Logger;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.global.LangSet;

import java.util.ArrayList;

import rx.Observable;
import rx.h.b_2;

public class MultiSelectLanguageActivity extends AppCompatActivity implements LanguageView {
    private static final String LOG_TAG = "MultiSelectLanguageActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lang_header)
    TextView supportedLanguageLabel;

    @BindView(R.id.lang_layout)
    LinearLayout supportedLanguageLayout;

    /**
     * Created in onCreate before the presenter, so both are non-null by the time onStart attaches
     * the view.
     */
    private b_2<Language> languageSubject;
    private b_2<Void> confirmSubject;

    private LanguagePresenter presenter;
    private ArrayList<Integer> langIds;
    /**
     * Defaults to -1 when the intent has no from_lang_id_key extra.
     */
    private int fromLangId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            langIds = getIntent().getIntegerArrayListExtra("lang_ids_key");
            fromLangId = getIntent().getIntExtra("from_lang_id_key", -1);
        } else {
            finish();
        }

        languageSubject = b_2.m();
        confirmSubject = b_2.m();

        setTitle(LangSet.getInstance().get("target_lang"));
        setContentView(R.layout.activity_multi_select_language);
        // Binding must follow setContentView so the ids resolve; setSupportActionBar below needs
        // the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter gets the app component's language source plus the intent's ids; it is
        // attached in onStart, not here.
        presenter = new LanguagePresenter(
                AppComponent.getInstance().getComponent().getLanguageSource(), langIds, fromLangId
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
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.confirm_text_menu, menu);
        menu.findItem(R.id.menu_confirm).setTitle(LangSet.getInstance().get("confirm"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                // Void can only be null, so the tap hands confirmSubject no data; returning true
                // marks the item as handled.
                this.confirmSubject
                        .a((Void) null);
                return true;

            // The up arrow closes the screen without setting a result.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public Observable<Void> getSelectedLanguages() {
        // Deferred, so each subscriber gets a new observable that emits one null and completes.
        return Observable.defer(() -> Observable.just((Void) null));
    }

    @Override
    public Observable<Language> getLanguageSubject() {
        return languageSubject;
    }

    @Override
    public Observable<Void> getConfirmSubject() {
        return confirmSubject;
    }

    @Override
    public void addLanguage(Language language) {
        // The second and fourth arguments fill the slots SelectLanguageActivity uses for its
        // select type and shouldShowTranslation, here fixed at 1 and true.
        LanguageItemView languageItemView = new LanguageItemView(this, 1, language, true);
        languageItemView.setOnClickListener(v -> languageSubject.a(language));
        supportedLanguageLayout.addView(languageItemView);

        // The header label is hidden as soon as any row is added.
        supportedLanguageLabel.setVisibility(View.GONE);
    }

    @Override
    public void setLanguageTypeface(int languageId, int typeface) {
        applyTypeface(supportedLanguageLayout, languageId, typeface);
    }

    /**
     * Every LanguageItemView row whose language id matches gets the typeface; other children are
     * skipped.
     */
    private void applyTypeface(LinearLayout linearLayout, int languageId, int typeface) {
        for (int i = 0, length = linearLayout.getChildCount(); i < length; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof LanguageItemView) {
                LanguageItemView languageItemView = (LanguageItemView) view;
                if (languageItemView.getLanguage().getId() == languageId) {
                    languageItemView.setTypeface(typeface);
                }
            }
        }
    }

    @Override
    public void setLanguageSelected(int languageId, int selected) {
        applySelection(supportedLanguageLayout, languageId, selected);
    }

    @Override
    public void clearLanguageList() {
        // Removes every row; the header label stays hidden.
        supportedLanguageLayout.removeAllViews();
    }

    private void applySelection(LinearLayout linearLayout, int languageId, int selected) {
        for (int i = 0, length = linearLayout.getChildCount(); i < length; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof LanguageItemView) {
                LanguageItemView languageItemView = (LanguageItemView) view;
                if (languageItemView.getLanguage().getId() == languageId) {
                    languageItemView.setSelectionState(selected);
                }
            }
        }
    }
    
    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void returnResult(Intent data) {
        // Returns the presenter's intent as RESULT_OK, then closes.
        setResult(AppCompatActivity.RESULT_OK, data);
        finish();
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void logError(Throwable e) {
        Logger.error(LOG_TAG, e);
    }
}
