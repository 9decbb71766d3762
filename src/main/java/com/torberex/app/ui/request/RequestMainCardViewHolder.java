/*
 * Holds the views of the main request card in a RecyclerView: a language pair selector, an input
 * text view with an animated cursor, and camera, voice and QR buttons. The constructor binds them
 * through ButterKnife. The setters forward languages, a listener, the request type and the
 * character color to SelectLanguagePairView, so callers never touch the selector directly.
 */
package com.torberex.app.ui.request;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.network.model.Language;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.widgets.SelectLanguagePairView;

import java.util.List;

public class RequestMainCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.req_main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.select_lang_layout)
    SelectLanguagePairView langSelectView;
    @BindView(R.id.req_cursor_iv)
    ImageView cursorImageView;
    @BindView(R.id.req_input_txt)
    TextView inputTextView;
    /**
     * The buttons and mainLayout are public so code outside the holder can attach its own
     * handlers.
     */
    @BindView(R.id.req_camera_btn)
    public ImageButton cameraButton;
    @BindView(R.id.req_voice_btn)
    public ImageButton voiceButton;
    @BindView(R.id.req_qr_btn)
    public ImageButton qrButton;

    public RequestMainCardViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void startCursorAnimation(Animation animation) {
        cursorImageView.startAnimation(animation);
    }

    public void setFromLanguage(Language language) {
        langSelectView.setFromLanguage(language);
    }

    public void setToLanguage(Language language) {
        langSelectView.setToLanguage(language);
    }

    public void setFromLanguages(List<Language> languages) {
        langSelectView.setFromLanguages(languages);
    }

    public void setToLanguages(List<Language> languages) {
        langSelectView.setToLanguages(languages);
    }

    public void setInputText(String text) {
        this.inputTextView.setText(text);
    }

    /**
     * Takes a color resource id and resolves it to a color value with the item's context before
     * handing it on.
     */
    public void setCharacterColor(int colorResId) {
        langSelectView.setCharacterColor(ColorResolver.getColor(itemView.getContext(), colorResId));
    }

    public void setLanguageChangeListener(SelectLanguagePairView.LanguageChangeListener listener) {
        langSelectView.setLanguageChangeListener(listener);
    }

    public void setRequestType(int type) {
        langSelectView.setRequestType(type);
    }

    /**
     * Each method supplies the stream for one of the card's tap targets. This holder declares the
     * interface but never stores a listener.
     */
    public interface RequestMainCardListener {
        rx.h.b_2<Void> inputClicks();

        rx.h.b_2<Void> cameraClicks();

        rx.h.b_2<Void> voiceClicks();

        rx.h.b_2<Void> qrClicks();
    }
}
