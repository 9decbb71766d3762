/*
 * Hilt module for the ViewModel component that builds two recorder types, each from the
 * application context and an injected CoroutineScope. Neither method is scoped, so every injection
 * gets its own recorder. A CoroutineScope binding must be reachable from this component, or the
 * graph does not compile.
 */
package com.torberex.presentation.common.di

import android.content.Context
import com.torberex.presentation.common.recorder.AudioTranslateVoiceRecorder
import com.torberex.presentation.common.recorder.SimpleVoiceRecorder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(ViewModelComponent::class)
object SimpleVoiceRecorderModule {

    @Provides
    fun provideSimpleVoiceRecorder(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
    ): SimpleVoiceRecorder {
        return SimpleVoiceRecorder(context, coroutineScope)
    }

    @Provides
    fun provideAudioTranslateVoiceRecorder(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
    ): AudioTranslateVoiceRecorder {
        return AudioTranslateVoiceRecorder(context, coroutineScope)
    }
}
