/*
 * Defines a lifecycle-aware speech playback contract: subclasses supply initEngine,
 * registerListener, onPause and onDestroy. The annotations make onPause and onDestroy run when an
 * observed lifecycle reaches those events.
 */
package com.torberex.app.media

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class SpeechPlayer : LifecycleObserver {
    lateinit var listener: SpeechPlayerListener
    protected lateinit var langCode: String

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    abstract fun onDestroy()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    abstract fun onPause()

    abstract fun initEngine(langCode: String)

    abstract fun registerListener(listener: SpeechPlayerListener)

    @CallSuper
    open fun setLanguage(code: String) {
        this.langCode = code
    }

    interface SpeechPlayerListener {
        fun onPlaybackStart()
        fun onPlaybackDone()
        fun onPlaybackError(error: SpeechPlayerError)
    }

    enum class SpeechPlayerError {
        NotInitialized, NotSupportedLanguage
    }
}
