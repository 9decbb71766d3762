/*
 * Shows one translated text full screen with close, copy and speaker controls, with a
 * TranslationPresenter handling the logic. onCreate reads the text and TTS language code from the
 * Intent extras "TRANSLATION_TEXT" and "TTS_LANG_CODE". It builds a TtsPlayer whose start and end
 * callbacks feed ttsStateSubject, then builds the presenter. The presenter is attached in onStart
 * and detached in onStop. In between it reads click streams, the speaking state and the rotation
 * lock state from this activity and calls its setters and toast methods.
 */
package com.torberex.app.ui.request;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.media.TtsPlayer;
import com.torberex.app.presentation.presenter.TranslationPresenter;
import com.torberex.app.util.Logger;
import com.torberex.app.manager.ContextHelper;
import com.torberex.app.manager.EasterEggManager;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.widgets.listener.TtsListener;
import com.g.a.d_2;
import com.jakewharton.rxbinding.view.RxView;

import me.grantland.widget.AutofitTextView;

import rx.Observable;

public class FullScreenTextResultActivity extends AppCompatActivity implements TranslationPresenter.TranslationView, EasterEggManager.EasterEggListener {
    private Unbinder unbinder;
    private TranslationPresenter translationPresenter;

    /**
     * Created in the constructor so it exists before onCreate's TtsListener can pass it true on
     * speak start and false on speak end.
     */
    private rx.h.b_2<Boolean> ttsStateSubject;

    @BindView(R.id.full_screen_close_button) ImageView closeButton;
    @BindView(R.id.full_screen_copy_button) ImageView copyButton;
    @BindView(R.id.full_screen_speaker_button) ImageView speakerButton;
    @BindView(R.id.full_screen_translation_text) AutofitTextView autoFitTranslateTextView;

    private TtsPlayer ttsPlayer;
    private EasterEggManager easterEggManager;

    public FullScreenTextResultActivity() {
        ttsStateSubject = rx.h.b_2.m();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        easterEggManager = AppComponent.getInstance().getEasterEggManager();
        setContentView(R.layout.activity_full_screen_translate_result);

        // The TTS player is built before ButterKnife binds the views and before the presenter,
        // which receives it.
        ttsPlayer = new TtsPlayer(this, getIntent().getStringExtra("TTS_LANG_CODE"), new TtsListener() {
            @Override
            public void onSpeakStart() {
                ttsStateSubject.a(true);
            }

            @Override
            public void onSpeakEnd() {
                ttsStateSubject.a(false);
            }
        });

        unbinder = ButterKnife.bind(this);
        // The text to show comes only from the intent; a missing "TRANSLATION_TEXT" extra reaches
        // the presenter as null.
        translationPresenter = new TranslationPresenter(
                getIntent().getStringExtra("TRANSLATION_TEXT"),
                new ContextHelper(getBaseContext()),
                ttsPlayer,
                easterEggManager);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Runs only when the system hands configuration changes to this activity instead of
        // recreating it. Landscape caps the auto-fitting text at 5 lines and portrait at 10; any
        // other orientation leaves the cap unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            autoFitTranslateTextView.setMaxLines(5);
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            autoFitTranslateTextView.setMaxLines(10);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The easter egg listener is registered on each start, before the presenter attaches.
        easterEggManager.register(EasterEggManager.EasterEggType.LOVE_ANIMATION_EGG, this);
        translationPresenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        translationPresenter.detachView(this);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy(), and the views are unbound after it.
        ttsPlayer.release();
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void showLoading(boolean visibility) {
        // This view must never be told to show loading; any such call crashes with
        // IllegalStateException.
        throw new IllegalStateException("Show loading should not be called from FullScreenTextResultActivity");
    }

    @Override
    public void onError(Throwable e) {
        Logger.error("FullScreenTextResultActivity", e);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void copyTranslation() {
        // Copies whatever the text view currently shows, not the raw intent extra.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(autoFitTranslateTextView.getText());
    }

    @Override
    public void setTranslationText(String text) {
        autoFitTranslateTextView.setText(text);
    }

    @Override
    public void setTextHighlighted(boolean active) {
        autoFitTranslateTextView.setTextColor(ContextCompat.getColor(this,
                active ? R.color.torberex : R.color.black_level1));
    }

    @Override
    public void setSpeakerState(boolean isPressed) {
        speakerButton.setImageDrawable(ContextCompat.getDrawable(this, isPressed ? R.drawable.ic_speaker_press : R.drawable.ic_speaker_nor));
    }

    @Override
    public void setCopyState(boolean isPressed) {
        copyButton.setImageDrawable(ContextCompat.getDrawable(this, isPressed ? R.drawable.ic_copy_press : R.drawable.ic_copy_nor));
    }

    @Override
    public void showCopiedToast() {
        Toast toast = Toast.makeText(this, LangSet.getInstance().get("copied_to_clip"), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void showRotateLockedToast() {
        Toast toast = Toast.makeText(this, LangSet.getInstance().get("rotate_locked"), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public Observable<Boolean> getRotationLockState() {
        // Reads ACCELEROMETER_ROTATION with a default of 0, so 1 (auto-rotate on) gives false,
        // while 0 or a missing setting gives true. Only one value is emitted, read when this
        // method is called, so later changes to the setting are not seen.
        return Observable.just(Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1);
    }

    @Override
    public Observable<Void> getTranslationTextLongClicks() {
        return RxView.b(autoFitTranslateTextView);
    }

    @Override
    public Observable<Void> getTranslationTextClicks() {
        return RxView.a(autoFitTranslateTextView);
    }

    @Override
    public Observable<Void> getSpeakerClicks() {
        return RxView.a(speakerButton);
    }

    @Override
    public Observable<Void> getCopyClicks() {
        return RxView.a(copyButton);
    }

    @Override
    public Observable<Void> getCloseClicks() {
        return RxView.a(closeButton);
    }

    @Override
    public Observable<Boolean> getSpeakingStateChanges() {
        // Emits true and false as the TtsListener reports speech starting and ending.
        return ttsStateSubject;
    }

    @Override
    public void playLoveAnimation() {
        new d_2(this, 30, R.drawable.ic_favorite, 3000)
                .a(0.2f, 0.4f)
                .a(autoFitTranslateTextView, 30);
    }
}
