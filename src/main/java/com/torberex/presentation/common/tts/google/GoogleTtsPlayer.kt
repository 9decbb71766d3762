/*
 * Speaks text through Android's TextToSpeech engine, with the engine's lifetime tied to the
 * Lifecycle passed in. onCreate builds the engine and its init callback marks it ready. speak
 * checks readiness and the language before it queues text, onPause stops playback and onDestroy
 * shuts the engine down. Errors are logged, then shown as a toast or, for unsupported languages,
 * as a dialog that offers the system TTS settings. Playback events reach whichever listeners were
 * last set through the two setters.
 */
package com.torberex.presentation.common.tts.google

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torberex.core.ext.toastL
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.tts.TtsPlayer
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class GoogleTtsPlayer @Inject constructor(
    private val context: Context,
    lifecycle: Lifecycle
) : TtsPlayer, DefaultLifecycleObserver {

    /**
     * Assigned in onCreate, so stop() needs onCreate to have run first.
     */
    private lateinit var tts: TextToSpeech

    /**
     * Set only by the engine's asynchronous init callback, so speak can report NotInitialized
     * right after onCreate; onDestroy clears it.
     */
    private var isInitialized = false

    @Volatile
    private var onStateChangeListener: ((Boolean) -> Unit) = {}

    @Volatile
    private var onDoneListener: (() -> Unit) = {}

    init {
        // Adding the observer delivers onCreate, at once if the lifecycle is already past CREATED.
        lifecycle.addObserver(this)
    }

    override fun speak(text: String, languageCode: String) {
        if (!isInitialized) {
            onError(TtsPlayer.Error.NotInitialized)
            return
        }

        // Only the missing-data and not-supported codes count as failure; available results,
        // including country variants, go on to speak.
        when (tts.setLanguage(Locale(languageCode))) {
            TextToSpeech.LANG_MISSING_DATA, TextToSpeech.LANG_NOT_SUPPORTED -> {
                onError(TtsPlayer.Error.NotSupportedLanguage)
            }
            else -> {
                // The listener is replaced on every successful call; it maps start, done, stop and
                // error to state events and calls onDone only on normal completion.
                tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {
                        onStateChangeListener(true)
                    }

                    override fun onDone(utteranceId: String?) {
                        onStateChangeListener(false)
                        onDoneListener()
                    }

                    override fun onStop(utteranceId: String?, interrupted: Boolean) {
                        onStateChangeListener(false)
                    }

                    @Deprecated("Deprecated in Java", ReplaceWith("onStop()"))
                    override fun onError(utteranceId: String?) {
                        onStateChangeListener(false)
                    }
                })
                // QUEUE_FLUSH drops queued or playing speech; the id comes from the engine's hash
                // code, so all utterances share one id.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "${tts.hashCode()}")
            }
        }
    }

    override fun stop() {
        tts.stop()
    }

    private fun onError(error: TtsPlayer.Error) {
        Timber.e(error.toString())
        when (error) {
            TtsPlayer.Error.NotInitialized -> {
                context.toastL(LangSet.get("request_fail"))
            }
            TtsPlayer.Error.NotSupportedLanguage -> {
                showNotSupportDialog()
            }
        }
    }

    private fun showNotSupportDialog() {
        // The alert needs an activity; with any other Context the unsupported-language error is
        // only logged.
        if (context !is AppCompatActivity) {
            return
        }

        Builder().apply {
            title = LangSet.get("speak_error")
            positiveText = LangSet.get("add")
            positiveClicked = DialogButtonClickListener {
                    moveToTTSSetting()
            }
            negativeText = LangSet.get("confirm")
        }.build().also {
            context.showAlert(it)
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    internal fun moveToTTSSetting() {
        Intent().apply {
            action = "com.android.settings.TTS_SETTINGS"
            // FLAG_ACTIVITY_NEW_TASK allows starting the settings screen from a non-activity
            // Context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If nothing resolves the action, a failure toast is shown, and since apply is inline,
            // the return leaves moveToTTSSetting.
            if (resolveActivity(context.packageManager) == null) {
                context.toastL(LangSet.get("request_fail"))
                return
            }
            context.startActivity(this)
        }
    }

    @Synchronized
    override fun setOnDoneListener(listener: () -> Unit) {
        onDoneListener = listener
    }

    @Synchronized
    override fun setOnStateChangeListener(listener: (Boolean) -> Unit) {
        onStateChangeListener = listener
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Only SUCCESS marks the engine ready; any other status leaves speak reporting
        // NotInitialized.
        tts = TextToSpeech(context) {
            isInitialized = it == TextToSpeech.SUCCESS
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Playback stops on every pause, but the engine stays alive for later speak calls.
        stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The engine is stopped only if it is ready and still speaking; after shutdown, the
        // cleared flag makes speak report NotInitialized.
        if (isInitialized && tts.isSpeaking) {
            tts.stop()
        }
        isInitialized = false
        tts.shutdown()
    }

}
