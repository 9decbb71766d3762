/*
 * Shows a translated text full screen, with copy, text-to-speech and close controls; the text and
 * the TTS language arrive as intent extras. onCreate binds the views and builds a TtsController
 * and a FullScreenTextResultPresenter. The activity then serves as the presenter's View: it
 * exposes click streams and a rotate-lock stream, and applies the UI changes the presenter asks
 * for. The presenter is attached in onStart and detached in onStop, so it drives the views only
 * while the screen is visible. Speech start and stop events go into rotateLockSubject as true and
 * false.
 */
package com.torberex.app.legacy.ui.request

import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torberex.app.R
import com.torberex.app.data.remote.model.global.LangSet
import com.torberex.app.ext.copy
import com.torberex.app.manager.DataManager
import com.torberex.app.presenter.request.FullScreenTextResultPresenter
import com.torberex.app.tts.TtsController
import com.torberex.app.widgets.tts.TtsStateListener
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import me.grantland.widget.AutofitTextView
import timber.log.Timber

class FullScreenTextResultActivity : AppCompatActivity(), FullScreenTextResultPresenter.View {

    /**
     * Set in onCreate. The later lifecycle methods dereference it with !!, so they rely on
     * onCreate having run first.
     */
    private var presenter: FullScreenTextResultPresenter? = null

    private lateinit var closeButton: ImageView
    private lateinit var copyButton: ImageView
    private lateinit var speakerButton: ImageView
    private lateinit var autoFitTranslateTextView: AutofitTextView
    private var ttsController: TtsController? = null

    /**
     * Subscribers see only values emitted after they subscribe: true when speech starts, false
     * when it stops.
     */
    private val rotateLockSubject = PublishSubject.create<Boolean>()

    private val speakerListener by lazy {
        object : TtsStateListener {
            override fun onSpeakStart() {
                rotateLockSubject.onNext(true)
            }

            override fun onSpeakStop() {
                rotateLockSubject.onNext(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_full_screen_translate_result)

        closeButton = findViewById(R.id.full_screen_close_button)
        copyButton = findViewById(R.id.full_screen_copy_button)
        speakerButton = findViewById(R.id.full_screen_speaker_button)
        autoFitTranslateTextView = findViewById(R.id.full_screen_translation_text)

        // If the extra is missing, the language code falls back to an empty string.
        val langCode = intent.getStringExtra(TTS_LANG_CODE_KEY) ?: ""

        ttsController = TtsController(this, langCode, speakerListener)

        // May be null if the extra is absent; it is handed to the presenter unchanged.
        val transText = intent.getStringExtra(TRANSLATION_TEXT_KEY)
        val dataManager = DataManager(baseContext)
        presenter = FullScreenTextResultPresenter(transText, dataManager, ttsController)
    }

    override fun onStart() {
        super.onStart()
        presenter!!.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter!!.detachView(this)
    }

    override fun onDestroy() {
        // The controller is shut down here rather than in onStop, so it survives stop/start
        // cycles.
        ttsController!!.shutdown()
        super.onDestroy()
    }

    /**
     * Android calls this only when the activity handles orientation changes itself; otherwise it
     * is recreated. Landscape allows 5 lines and portrait 10; any other orientation keeps the
     * current limit.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            autoFitTranslateTextView.maxLines = 5
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            autoFitTranslateTextView.maxLines = 10
        }
    }

    override fun observeRotateLock(): Observable<Boolean> {
        return rotateLockSubject
    }

    override fun setTranslatedText(text: String) {
        autoFitTranslateTextView.text = text
    }

    override fun copyTranslatedText() {
        baseContext.copy(autoFitTranslateTextView.text)
    }

    override fun observeRotationLocked(): Observable<Boolean> {
        // The setting is 1 when auto-rotate is on. A missing setting defaults to 0 and so counts
        // as locked. The value is read when this method is called, not at subscription. Example:
        // setting 1 gives isRotationSet true and emits false.
        val isRotationSet = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
        return Observable.just(!isRotationSet)
    }

    override fun showRotateLocked() {
        // An unknown key gives an empty message.
        Toast
            .makeText(this, LangSet.get("rotate_locked"), Toast.LENGTH_SHORT)
            .apply { setGravity(Gravity.CENTER, 0, 0) }
            .show()
    }

    override fun observeTranslateClicks(): Observable<Any> {
        return RxView.clicks(autoFitTranslateTextView)
    }

    override fun observeTranslateLongClicks(): Observable<Any> {
        return RxView.longClicks(autoFitTranslateTextView)
    }

    override fun observeCopyClicks(): Observable<Any> {
        return RxView.clicks(copyButton)
    }

    override fun observeSpeakerClicks(): Observable<Any> {
        return RxView.clicks(speakerButton)
    }

    override fun observeCloseClicks(): Observable<Any> {
        return RxView.clicks(closeButton)
    }

    override fun closeScreen() {
        finish()
    }

    override fun setSpeakerActive(flag: Boolean) {
        // true shows the blue voice icon; false shows the default icon.
        speakerButton.setImageDrawable(
            if (flag) ContextCompat.getDrawable(this, R.drawable.ic_voice_blue_50)
            else ContextCompat.getDrawable(this, R.drawable.ic_voice)
        )
    }

    override fun setTranslateTextHighlight(flag: Boolean) {
        // true colors the text system blue; false uses the primary label color.
        autoFitTranslateTextView.setTextColor(
            ContextCompat.getColor(
                this,
                if (flag) R.color.system_blue
                else R.color.label_on_bg_primary
            )
        )
    }

    override fun logError(error: Throwable) {
        Timber.d(error)
    }

    companion object {
        private const val TAG = "FullScreenTextResultActivity"
        private const val AUTO_ROTATE_ON = 1
        /**
         * The extra keys that callers use to pass the text and the TTS language code.
         */
        val TRANSLATION_TEXT_KEY = "TRANSLATION_TEXT"
        val TTS_LANG_CODE_KEY = "TTS_LANG_CODE"
    }
}
