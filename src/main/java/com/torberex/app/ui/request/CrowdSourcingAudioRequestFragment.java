/*
 * Records a spoken request, plays it back and shows its recognised text so the user can send it on
 * for crowd translation. In onCreate, one check of PermissionUtils.isStreamingSttAvailable()
 * decides the recorder. createAudioPresenter repeats that check to pick the matching presenter,
 * and openRequestPointFragment repeats it again to choose the stt type it passes on. The ripple
 * button starts and stops recording, and a finished recording ends in emitSubmit. The presenter
 * then drives the screen through the RequestView callbacks, such as showResult, showRecordingPanel
 * and hideRecordingPanel. onResume recreates the submit, request-start and stt-text signals and
 * onPause sets them to null, so they exist only while the fragment is resumed.
 */
package com.torberex.app.ui.request;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.audio.AudioRecorder;
import com.torberex.app.constants.ContentTypes;
import com.torberex.app.constants.RequestCodes;
import com.torberex.app.contract.BaseCallback;
import com.torberex.app.contract.RequestView;
import com.torberex.app.data.LanguageRepository;
import com.torberex.app.data.LanguageSettings;
import com.torberex.app.network.api.ApiService2;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.LocalLangSet;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.presenter.request.AudioRequestPresenter;
import com.torberex.app.presenter.request.BaseOverviewPresenter;
import com.torberex.app.presenter.request.CrowdSourcingRequestPresenter;
import com.torberex.app.presenter.request.RequestPresenter;
import com.torberex.app.ui.base.ActionTitleProvider;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.util.BytesUtil;
import com.torberex.app.util.ColorResolver;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.Logger;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.util.RippleConfig;
import com.torberex.app.web.WebNavigator;
import com.torberex.app.widgets.AudioRealtimeTranslateResultView;
import com.torberex.app.widgets.AudioRecorderViewV2;
import com.torberex.app.widgets.ConfirmDialog;
import com.torberex.app.widgets.DetectableEditText;
import com.torberex.app.widgets.SelectLanguagePairView;
import com.torberex.app.widgets.SoundPlayerView;
import com.torberex.app.widgets.voiceRipple.RippleRate;
import com.torberex.app.widgets.voiceRipple.VoiceRippleView;
import com.torberex.app.widgets.voiceRipple.listener.RippleRenderListener;
import com.torberex.app.widgets.voiceRipple.renderer.RippleRenderer;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class CrowdSourcingAudioRequestFragment extends BaseFragment implements RequestView, ActionTitleProvider, AudioRealtimeTranslateResultView.TextChangedListener, AudioRecorderViewV2.RecorderStateListener, SelectLanguagePairView.LanguageChangeListener, VoiceRippleView.RippleStateListener, RippleRenderListener {
    public static final String TAG = "CrowdSourcingAudioRequestFragment";

    /**
     * Recognised speech text as last set through setSttText; openRequestPointFragment forwards it
     * as "request_stt_text".
     */
    private String sttText;

    @BindView(R.id.select_language_pair_btn)
    AudioRealtimeTranslateResultView audioRealtimeTranslateResultView;

    private Unbinder unbinder;

    @BindView(R.id.dim_cover)
    View dimCoverView;

    private rx.h.a_2<Void> activityCreatedSignal;
    private rx.h.b_2<Void> recordingStartSignal;
    private rx.h.b_2<Void> nextStepSignal;

    private Snackbar warningSnackbar;

    private Snackbar actionSnackbar;

    private LanguageSettings requestRepository;
    private rx.h.b_2<Void> submitSignal;
    private rx.h.b_2<Void> requestStartSignal;
    private rx.h.b_2<String> sttTextSignal;
    private MediaPlayer mediaPlayer;
    private AudioRecorder soundRecorder;
    private SoundPool soundPool;

    @BindView(R.id.translation_req_request_btn)
    RelativeLayout translationRequestBtn;
    @BindView(R.id.translation_result_container)
    LinearLayout translationResultPanel;
    @BindView(R.id.translation_req_content)
    DetectableEditText requestContentEdt;
    @BindView(R.id.voice_ripple_view)
    VoiceRippleView voiceRippleRecordButton;
    @BindView(R.id.sound_player_view)
    SoundPlayerView soundPlayerView;
    @BindView(R.id.recording_indicator_container)
    RelativeLayout recordingPanel;
    @BindView(R.id.recording_indicator_status_text)
    TextView recordingStatusText;
    @BindView(R.id.recording_indicator_text)
    TextView recordingTimerText;
    private Spannable timerText;

    /**
     * Request content held for the presenter; re-recording sets it to null, and
     * openRequestPointFragment forwards it as "request_content".
     */
    private String requestContent;

    private LanguageRepository languageRepository;
    /**
     * Elapsed recording time in seconds, kept to one decimal step of 0.1 by onTimeChanged;
     * showRecordingPanel and onPause set it back to 0.
     */
    private double recordedSeconds = 0;
    /**
     * Last scroll offset of the result view, compared on each scroll change to tell downward
     * scrolling from upward.
     */
    private int lastScrollY;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Number of trailing dots shown after the recognising status text; it cycles through 1, 2, 3,
     * 0.
     */
    private int dotCount = 0;

    private Handler handler;
    /**
     * Animates the "recognising" status: every 800 ms it advances dotCount and appends that many
     * dots, so the text goes from one dot to three and then to none. onRecordingFinished starts it
     * and hideRecordingPanel removes it.
     */
    private Runnable statusDotsRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable can still fire after the views are unbound, so a null text view or
            // handler ends the loop instead of reposting.
            if(recordingStatusText == null || handler == null) return;

            dotCount++;

            // Wraps after three, e.g. 3 becomes 4 and is reset to 0, which shows the bare status
            // text.
            if(dotCount > 3) dotCount = 0;

            String status = "";

            for(int i = 0; i < dotCount; i++) {
                status += ".";
            }

            recordingStatusText.setText(LangSet.getInstance().get("voice_recog_ing") + status);
            handler.postDelayed(this, 800);
        }
    };
    private int beepOnSoundId;
    private int beepOffSoundId;
    private SelectLanguagePairView languagePairView;

    @Override
    protected BaseOverviewPresenter createPresenter() {
        return createAudioPresenter();
    }

    @Override
    protected BaseCallback createRequestView() {
        return getRequestView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Playback uses the shared MediaPlayer from AppComponent rather than a fragment-owned one,
        // so its state is set up again in onResume and showResult.
        mediaPlayer = AppComponent.getInstance().getMediaPlayer();
        languageRepository = AppComponent.getInstance().getDataComponent().getLanguageRepository();
        requestRepository = AppComponent.getInstance().getLanguageSettings();
        // When streaming STT is available, a dedicated recorder captures 16 kHz mono 16-bit PCM
        // from the microphone and writes both a .pcm and a .wav file under external storage.
        // Otherwise the shared recorder from AppComponent is used.
        soundRecorder = PermissionUtils.isStreamingSttAvailable() ? new AudioRecorder.Builder()
                .setAudioSource(MediaRecorder.AudioSource.MIC)
                .setChannelConfig(AudioFormat.CHANNEL_IN_MONO)
                .setAudioFormat(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(16000)
                .setPcmFilePath(Environment.getExternalStorageDirectory() + "/" + "trReqAudio.pcm")
                .setWavFilePath(Environment.getExternalStorageDirectory() + "/" + "trReqAudio.wav")
                .build() : AppComponent.getInstance().getSoundRecorder();

        // A single-stream pool holds the short start and stop beeps; it is released in onDestroy.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        beepOnSoundId = soundPool.load(getContext(), R.raw.beep_short_on, 1);
        beepOffSoundId = soundPool.load(getContext(), R.raw.beep_short_off, 1);
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_request_audio, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The language pair selector lives in the activity layout, not in this fragment's view, so
        // it is found through getActivity() and made visible here.
        languagePairView = (SelectLanguagePairView) getActivity().findViewById(R.id.select_lang_pair_view);
        languagePairView.setVisibility(View.VISIBLE);
        languagePairView.setActivity(getActivity());
        languagePairView.setRequestType(1224);
        // Both the source and target lists are limited to languages that support crowd
        // translation.
        languagePairView.setFromLanguages(languageRepository.getLanguages(RequestCodes.LanguageSupportType.CROWD_TRANSLATION_SUPPORTED));
        languagePairView.setToLanguages(languageRepository.getLanguages(RequestCodes.LanguageSupportType.CROWD_TRANSLATION_SUPPORTED));
        languagePairView.setCharacterColor(ColorResolver.getColor(getContext(), R.color.black_level1));
        languagePairView.setLanguageChangeListener(this);

        voiceRippleRecordButton.setActivity(getActivity());
        voiceRippleRecordButton.setSoundRecorder(soundRecorder);

        // The renderer takes its radii, stroke width and size from RippleConfig for the current
        // context.
        RippleRenderer renderer = new RippleRenderer(RippleConfig.getMinRadius(getContext()), RippleConfig.getMaxRadius(getContext()), RippleConfig.getStrokeWidth(getContext()), RippleConfig.getSize(getContext()), 10000, 0);
        renderer.setStrokeWidth(getContext(), 6);
        renderer.setColor(ContextCompat.getColor(getContext(), R.color.color_accent_alpha));

        voiceRippleRecordButton.setRenderer(renderer);
        voiceRippleRecordButton.setRippleSampleRate(RippleRate.HIGH);
        voiceRippleRecordButton.setRippleDecayRate(RippleRate.LOW);

        voiceRippleRecordButton.setBackgroundRippleRatio(1.13);

        voiceRippleRecordButton.setIcons(ContextCompat.getDrawable(getContext(), R.drawable.ic_voice_rec), ContextCompat.getDrawable(getContext(), R.drawable.ic_voice_stop), ContextCompat.getDrawable(getContext(), R.drawable.ic_voice_generate));
        voiceRippleRecordButton.setIconSize(50);
        voiceRippleRecordButton.setRecordingListener(this);
        voiceRippleRecordButton.setTimeChangeListener(this);
        // A tap toggles recording. Stopping switches the button to generating mode and makes it
        // unclickable; it stays that way until showRecordingPanel makes it clickable again.
        // Starting plays the "on" beep first.
        voiceRippleRecordButton.setOnClickListener(view -> {
            if(voiceRippleRecordButton.isRecording()) {
                voiceRippleRecordButton.stopRecording(false);
                voiceRippleRecordButton.setGeneratingMode(true);
                voiceRippleRecordButton.setClickable(false);
            } else {
                soundPool.play(beepOnSoundId, 1, 1, 0, 0, 1);
                voiceRippleRecordButton.startRecording();
            }
        });

        soundPlayerView.setActionButtonText(LangSet.getInstance().get("rec_again"));
        soundPlayerView.setActionButtonTextColor(ContextCompat.getColor(getContext(), R.color.color_accent));
        // Stopping pauses and rewinds to 0, so the next play starts from the beginning.
        soundPlayerView.setPlayStopListener(new SoundPlayerView.PlayStopListener() {
            @Override
            public void onPlay() {
                mediaPlayer.start();
            }

            @Override
            public void onStop() {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
        });

        // When playback finishes, the player view is reset so its play control can be used again.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> soundPlayerView.resetPlayState());
        soundPlayerView.setContainerBackground(ContextCompat.getDrawable(getContext(), R.drawable.imagebtnboarder));
        // "Record again" discards the current recording: it clears the request content, pauses
        // playback, makes the result editable and brings back the recording panel.
        soundPlayerView.setActionButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioRealtimeTranslateResultView.hideKeyboard();

                android.support.v7.app.AlertDialog.Builder builder = ConfirmDialog.create(getContext(),
                        AppComponent.getInstance().getLanguageSettings().getDialogPreference(),
                        LangSet.getInstance().get("voice_will_gone"),
                        LangSet.getInstance().get("voice_guide_2"),
                        new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                setRequestContent(null);

                                mediaPlayer.pause();
                                setResultEditable(true);
                                showRecordingPanel();
                            }
                        }, AppComponent.getInstance().getLanguageSettings());

                // When ConfirmDialog.create returns null, the same clearing steps run at once
                // without asking the user.
                if (builder != null) {
                    builder.show();
                } else {
                    setRequestContent(null);

                    mediaPlayer.pause();
                    setResultEditable(true);
                    showRecordingPanel();
                }
            }
        });
        audioRealtimeTranslateResultView.setOnTextChangedListener(this);
        recordingStatusText.setText(LangSet.getInstance().get("voice_guide"));
        // Both the result layout's request action and the request button lead to
        // requestTranslation, which handles the guest check.
        audioRealtimeTranslateResultView.getRttLayout().setOnRequestClickListener(() -> requestTranslation());
        translationRequestBtn.setOnClickListener(view -> requestTranslation());

        // Hides the keyboard only when the scroll offset grows, i.e. when the user scrolls down.
        // The hide is posted to the handler instead of running inside the scroll callback.
        audioRealtimeTranslateResultView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener(){
            @Override
            public void onScrollChanged() {
                if(audioRealtimeTranslateResultView != null)
                {
                    if(lastScrollY < audioRealtimeTranslateResultView.getScrollY()){
                        new Handler().post(() -> audioRealtimeTranslateResultView.hideKeyboard());
                    }
                    lastScrollY = audioRealtimeTranslateResultView.getScrollY();
                }
            }
        });

        // Initial timer text: recordedSeconds is the double 0, which prints as "0.0", so the span
        // over characters 0 to 3 colours exactly that number.
        timerText = new SpannableString(recordedSeconds + " / " + 10.0 + " " + LocalLangSet.getSec());
        timerText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.torberex)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        recordingTimerText.setText(timerText);

        // Dim the content while the soft keyboard is open and the request text field has focus
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // Compares the full root view height with the visible window frame; a difference
                // of more than 500 pixels while the request field has focus makes the dim cover
                // visible.
                int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
                // ButterKnife clears bound fields on unbind, so a null field is skipped.
                if (requestContentEdt != null)
                    dimCoverView.setVisibility(heightDiff > 500 && requestContentEdt.hasFocus() ? View.VISIBLE : View.GONE);
            }
        };
        // Kept in a field so that onDestroyView can remove the same listener instance.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return rootView;
    }

    @Override
    public void onResume() {
        // New signals are created before super.onResume(), so they exist by the time anything run
        // from the superclass resume asks for them; onPause sets them back to null.
        submitSignal = rx.h.b_2.m();
        requestStartSignal = rx.h.b_2.m();
        sttTextSignal = rx.h.b_2.m();

        super.onResume();
        try {
            // Prepares the shared player with the recorder's last output file. Any failure, such
            // as there being no recording yet, is ignored, and the player stays unprepared until
            // showResult.
            mediaPlayer.setDataSource(soundRecorder.getOutputFile().getAbsolutePath());
            mediaPlayer.prepare();
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        recordedSeconds = 0;
        // reset() puts the shared MediaPlayer back in its idle state, which setDataSource needs
        // when onResume runs again.
        mediaPlayer.reset();
        voiceRippleRecordButton.stop();
        submitSignal = null;
        requestStartSignal = null;
        sttTextSignal = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity-created signal is built and its a(null) call is made here, once per
        // activity creation; languageSubject returns this signal.
        activityCreatedSignal = rx.h.a_2.m();
        recordingStartSignal = rx.h.b_2.m();
        nextStepSignal = rx.h.b_2.m();
        activityCreatedSignal.a(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 9939 is the request code that requestTranslation passes when it starts login for a
        // guest.
        if (requestCode == 9939) {
        } else if (requestCode == RequestCodes.RequestCode.EMAIL_VALIDATION.getCode()) {
        }
    }

    @Override
    public void onDestroyView() {
        // The layout listener is removed before unbinding because it reads bound fields; it needs
        // getView(), so this runs before super.onDestroyView().
        if (getView() != null && globalLayoutListener != null) {
            getView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
        globalLayoutListener = null;
        if(voiceRippleRecordButton != null)
            voiceRippleRecordButton.release();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    /**
     * Builds the streaming presenter when streaming STT is available, and the crowd-sourcing
     * presenter otherwise. The chosen presenter receives this fragment as its view, the recorder
     * chosen in onCreate and the result view's RTT layout. Because it reads the bound result view,
     * it can only run while the views are bound.
     */
    protected RequestPresenter createAudioPresenter() {
        if(PermissionUtils.isStreamingSttAvailable()) {
            return new AudioRequestPresenter(requestRepository,
                    languageRepository,
                    this,
                    soundRecorder,
                    MyProfile.getInstance(),
                    LangSet.getInstance(),
                    AppComponent.getInstance().getStreamingSttClient(),
                    AppComponent.getInstance().getStreamingSttConfig(),
                    AppComponent.getInstance().getApiClient().createService(ApiService2.class), audioRealtimeTranslateResultView.getRttLayout()
            );
        } else {
            return new CrowdSourcingRequestPresenter(requestRepository,
                    languageRepository,
                    this,
                    soundRecorder,
                    MyProfile.getInstance(),
                    LangSet.getInstance(),
                    AppComponent.getInstance().getSttClient(),
                    AppComponent.getInstance().getApiClient().createService(ApiService2.class), audioRealtimeTranslateResultView.getRttLayout()
            );
        }
    }

    /**
     * Back stops any recording, hides the keyboard and then finishes the whole activity rather
     * than popping a fragment.
     */
    @Override
    public void onBackPressed() {
        soundRecorder.stop();
        audioRealtimeTranslateResultView.hideKeyboard();

        getActivity().finish();
    }

    @Override
    public rx.h.b_2<Void> reverseSubject() {
        return recordingStartSignal;
    }

    @Override
    public rx.h.a_2<Void> languageSubject() {
        return activityCreatedSignal;
    }

    @Override
    public rx.e_2<String> getSttTextSignal() {
        return sttTextSignal;
    }

    @Override
    public String getRequestContent() {
        return requestContent;
    }

    @Override
    public void setRequestContent(String requestContent) {
        this.requestContent = requestContent;
    }

    /**
     * The recording state is taken from whether the recording panel is visible, not from the
     * recorder itself.
     */
    @Override
    public boolean isRecording() {
        return recordingPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * While detached from an activity, it falls back to the package name written in the code.
     */
    @Override
    public String getAppPackageName() {
        if(getActivity() != null) {
            return getActivity().getPackageName();
        } else {
            return "com.torberex.app";
        }
    }

    /**
     * Takes the first signing certificate of the app package and returns its hash. A missing
     * package or an empty signature list returns null.
     */
    @Override
    public String getAppSignatureHash() {
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(getAppPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException ex) {
            return null;
        }

        if(info == null || info.signatures == null || info.signatures.length == 0 || info.signatures[0] == null) {
            return null;
        }

        return hashSignature(info.signatures[0]);
    }

    @Override
    public void setSttText(String sttText) {
        this.sttText = sttText;
    }

    public String getSttText() {
        return this.sttText;
    }

    /**
     * Hashes the raw certificate bytes with SHA-1 and returns them as a lower-case hex string;
     * null is returned if SHA-1 is unavailable.
     */
    private String hashSignature(Signature sig) {
        final byte[] rawCert = sig.toByteArray();

        try {
            final MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(rawCert);
            return BytesUtil.toHexString(publicKey).toLowerCase();
        } catch (NoSuchAlgorithmException ex) {
            return null;
        }
    }

    @Override
    public void onFromLanguageSelected(Language language) {
        languagePairView.setFromLanguage(language);
    }

    @Override
    public void onToLanguageSelected(Language language) {
        languagePairView.setToLanguage(language);
    }

    @Override
    public void showWarning(String text) {
        // Only one warning is shown at a time: while one is on screen, a new text is dropped
        // rather than replacing it.
        if (warningSnackbar == null || !warningSnackbar.isShown()) {
            warningSnackbar = Snackbar.make(getActivity().findViewById(R.id.container),
                    text, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ColorResolver.getColor(getContext(), R.color.white));
            warningSnackbar.getView().setBackgroundColor(ColorResolver.getColor(getContext(), R.color.warning_snackbar_color));
            warningSnackbar.show();
        }
    }

    @Override
    public void dismissWarning() {
        if (warningSnackbar != null && warningSnackbar.isShown()) {
            warningSnackbar.dismiss();
        }
    }

    @Override
    public rx.e_2<Void> getSubmitSignal() {
        return submitSignal;
    }

    @Override
    public void showActionSnackbar(String text, String actionText, final String actionUrl) {
        if (actionSnackbar == null || !actionSnackbar.isShown()) {
            actionSnackbar = Snackbar.make(getActivity().findViewById(R.id.container),
                    text, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(ColorResolver.getColor(getContext(), R.color.warning_snackbar_color))
                    .setAction(actionText, view -> {
                        String fullActionUrl = !(actionUrl.startsWith("http://") || actionUrl.startsWith("https://"))
                                ? "http://" + actionUrl : actionUrl;
                        WebNavigator.openUrl(getContext(), fullActionUrl);
                    });
            actionSnackbar.show();
        }
    }

    @Override
    public void dismissActionSnackbar() {
        if (actionSnackbar != null && actionSnackbar.isShown()) {
            actionSnackbar.dismiss();
        }
    }

    @Override
    public void showResult(@Nullable String text) {
        // The player is reset before setDataSource, so it can load the newly recorded file even if
        // it was prepared before.
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(soundRecorder.getOutputFile().getAbsolutePath());
            mediaPlayer.prepare();
        } catch (IOException ignore) {
        }

        languagePairView.enable();
        soundPlayerView.setMediaPlayer(mediaPlayer);
        translationResultPanel.setVisibility(View.VISIBLE);
        // A null text means the result is still pending, so the result view shows its loading
        // state instead.
        if(text != null) {
            audioRealtimeTranslateResultView.setContentText(text);
        } else {
            setResultLoading(true);
        }
    }

    @Override
    public void setResultLoading(boolean loading) {
        audioRealtimeTranslateResultView.setLoading(loading);
    }

    @Override
    public void hideResultPanel() {
        translationResultPanel.setVisibility(View.GONE);
    }

    @Override
    public void hideRecordingPanel() {
        // Stops the status-dots loop started in onRecordingFinished before hiding the panel.
        handler.removeCallbacks(statusDotsRunnable);
        recordingPanel.setVisibility(View.GONE);
    }

    /**
     * Returns to the ready-to-record state: the timer goes back to 0.0, the guide text is
     * restored, and the ripple button leaves generating mode and becomes clickable again.
     */
    @Override
    public void showRecordingPanel() {
        recordedSeconds = 0;
        updateTimerText(recordedSeconds);
        recordingStatusText.setText(LangSet.getInstance().get("voice_guide"));
        voiceRippleRecordButton.setGeneratingMode(false);
        voiceRippleRecordButton.reset();
        voiceRippleRecordButton.setClickable(true);
        recordingPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void setResultEditable(boolean editable) {
        audioRealtimeTranslateResultView.setEditable(editable);
    }

    @Override
    public rx.e_2<Void> getRequestStartSignal() {
        return requestStartSignal;
    }

    @Override
    public void setResultEnabled(boolean enabled) {
        audioRealtimeTranslateResultView.setRequestEnabled(enabled);
    }

    @Override
    public void logError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    @Override
    public rx.e_2<Void> getNextStepSignal() {
        return nextStepSignal;
    }

    @Override
    public void openRequestPointFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("request_content_type", ContentTypes.RequestContentType.AUDIO.toString());
        bundle.putString("request_content", getRequestContent());
        bundle.putString("request_stt_text", getSttText());
        // The stt type follows the same streaming check that chose the recorder and the presenter.
        bundle.putString("request_stt_type", PermissionUtils.isStreamingSttAvailable() ? "B" : "G");

        CrowdSourcingRequestPointFragment requestPointFragment = new CrowdSourcingRequestPointFragment();
        requestPointFragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Replaces the main fragment and adds the step to the back stack, so going back returns to
        // this screen.
        fragmentTransaction.replace(R.id.main_fragment, requestPointFragment, "RequestPointOptionFragment");
        fragmentTransaction.addToBackStack("RequestPointOptionFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void emitSubmit() {
        submitSignal.a(null);
    }

    /**
     * Runs the steps that follow a recording in this order: reset the button, copy the recorded
     * length to the player, play the "off" beep, start the status dots and then submit.
     */
    @Override
    public void onRecordingFinished() {
        voiceRippleRecordButton.reset();
        try {
            // Reads the seconds back from the timer text, e.g. "4.2 / 10.0 sec" splits on " / "
            // into "4.2"; a parse failure leaves the player's timer untouched.
            String[] timeStrs = timerText.toString().split(" / ");
            soundPlayerView.setTimerText(Double.parseDouble(timeStrs[0]));
        } catch (Exception ignore){}
        soundPool.play(beepOffSoundId, 1, 1, 0, 0, 1);
        handler.post(statusDotsRunnable);
        emitSubmit();
    }

    @Override
    public void onRecordingStarted() {
        recordingStatusText.setText(LangSet.getInstance().get("rec_in_progress"));
        languagePairView.disable();
    }

    @Override
    public void emitSttText(String sttText) {
        // The signal is null while the fragment is paused, and this call is then skipped.
        if(sttTextSignal != null) {
            sttTextSignal.a(sttText);
        }
    }

    @Override
    public void onTimeChanged(int elapsedTimeMillis) {
        // Only whole 100 ms ticks update the display, e.g. 2300 ms becomes 2.3 s while 2350 ms is
        // skipped.
        if ((elapsedTimeMillis % 100) != 0) {
            return;
        }
        recordedSeconds = (elapsedTimeMillis / 1000.0);

        updateTimerText(recordedSeconds);
    }

    /**
     * Formats the seconds with one decimal in the English locale, so the decimal point is always a
     * dot, e.g. 2.3 becomes "2.3 / 10.0 " followed by the localised seconds word. The accent
     * colour covers only that leading number.
     */
    private void updateTimerText(double recordedSeconds) {
        String timerTextString = String.format(Locale.ENGLISH, "%.1f", recordedSeconds);
        if (timerTextString == null) {
            timerTextString = "0.0";
        }

        timerText = new SpannableString(timerTextString + " / " + 10.0 + " " + LocalLangSet.getSec());
        // When detached there is no context, so a fixed colour literal is used in place of the
        // accent resource.
        timerText.setSpan(new ForegroundColorSpan(getContext() == null ? Color.parseColor("#2196F3") : ContextCompat.getColor(getContext(), R.color.color_accent)), 0, timerTextString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // onTimeChanged may arrive off the main thread, so the text is set on the UI thread.
        getActivity().runOnUiThread(() -> {
            try {
                recordingTimerText.setText(timerText);
            } catch (ArrayIndexOutOfBoundsException e) {
                Logger.error(TAG, e);
            }
        });
    }

    private void requestTranslation() {
        // Guests get a login prompt that starts login with request code 9939; signed-in users go
        // straight to the request-start signal.
        if (MyProfile.getInstance().isGuestMode()) {
            ConfirmDialog.createLoginDialog(getContext(), (dialog, which) -> LoginNavigator.startLoginForResult((AppCompatActivity) getContext(), 9939)).show();
        } else {
            requestStartSignal.a(null);
        }
    }

    /**
     * Clears focus and hides the keyboard when a touch falls outside the request field's on-screen
     * bounds. The raw screen coordinates of the event are compared with the field's global visible
     * rectangle.
     */
    public void handleTouchOutside(MotionEvent event) {
        if (requestContentEdt.hasFocus()) {
            Rect outRect = new Rect();
            requestContentEdt.getGlobalVisibleRect(outRect);

            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                DisplayUtils.hideKeyboard(getContext(), requestContentEdt);
                requestContentEdt.clearFocus();
            }
        }
    }

    /**
     * Returns this fragment as the RequestView; it is what createRequestView hands back.
     */
    protected RequestView getRequestView() {
        return this;
    }
}
