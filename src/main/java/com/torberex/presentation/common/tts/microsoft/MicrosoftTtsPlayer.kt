/*
 * Speaks text through MicrosoftTts and ties the engine's life to an injected Lifecycle. The
 * instance registers itself as an observer when built, creates the engine in onCreate, stops it in
 * onPause, and stops and shuts it down in onDestroy. Because tts is lateinit, speak and stop must
 * wait until onCreate has run. speak checks language support and connectivity, hands the stored
 * listeners to the engine, and then speaks in the lifecycle's coroutine scope.
 */
package com.torberex.presentation.common.tts.microsoft

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import com.torberex.core.ext.toastL
import com.torberex.presentation.common.ext.isOffline
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.tts.TtsPlayer

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

class MicrosoftTtsPlayer @Inject constructor(
    private val context: Context,
    private val lifecycle: Lifecycle
) : TtsPlayer, DefaultLifecycleObserver {

    private lateinit var tts: MicrosoftTts

    /**
     * Both listeners start as no-ops and are read only when speak is called, so they must be set
     * before that call.
     */
    private var onDoneListener = {}
    private var onStateChangedListener: ((Boolean) -> Unit) = {}

    /**
     * A failure inside the launched speak is logged and counted as completion, so the done
     * listener still fires. runCatching swallows anything the logging or listener throws.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        runCatching {
            Timber.e(e)
            onDoneListener()
        }
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        tts = MicrosoftTts()
    }

    override fun onPause(owner: LifecycleOwner) {
        tts.stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        tts.stop()
        tts.shutdown()
    }

    override fun speak(text: String, languageCode: String) {
        if (!tts.setLanguage(languageCode)) {
            onError(TtsPlayer.Error.NotSupportedLanguage)
            return
        }

        // network is not available
        if (context.isOffline) {
            // Being offline counts as finished, not as an error: the done listener fires and
            // nothing is spoken.
            onDoneListener()
            return
        }

        tts.setStateListener(onStateChangedListener)
        tts.setDoneListener(onDoneListener)
        // The work runs in the lifecycle's scope, so it is cancelled when the lifecycle is
        // destroyed.
        lifecycle.coroutineScope.launch(exceptionHandler) {
            tts.speak(text)
        }
    }

    override fun stop() {
        tts.stop()
    }

    override fun setOnDoneListener(listener: () -> Unit) {
        onDoneListener = listener
    }

    override fun setOnStateChangeListener(listener: (Boolean) -> Unit) {
        onStateChangedListener = listener
    }

    private fun onError(error: TtsPlayer.Error) {
        Timber.e(error.toString())
        // Only NotInitialized and NotSupportedLanguage show a toast; any other error is only
        // logged.
        when (error) {
            TtsPlayer.Error.NotInitialized -> context.toastL(LangSet.get("request_fail"))
            TtsPlayer.Error.NotSupportedLanguage -> context.toastL(LangSet.get("speak_error"))
            else -> {}
        }
    }
}
