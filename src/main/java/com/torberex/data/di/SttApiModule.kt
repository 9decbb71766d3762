/*
 * Supplies the app's one SpeechToText, always a GoogleSpeechToText built from the application
 * Context.
 */
package com.torberex.data.di

import android.content.Context

import com.torberex.data.stt.GoogleSpeechToText
import com.torberex.data.stt.SpeechToText

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object SttApiModule {
    @Singleton
    @Provides
    fun provideSpeechToText(
        @ApplicationContext context: Context
    ): SpeechToText {
        // The application Context, not an Activity, is passed, so holding it in this singleton
        // does not keep a screen alive.
        return GoogleSpeechToText(
            context = context
        )
    }
}
