/*
 * Hilt module for the ViewModel component that builds a NewGoogleTtsPlayer from the application
 * context. The method has no scope annotation, so each injection creates a new player.
 */
package com.torberex.presentation.common.di

import android.content.Context
import com.torberex.presentation.common.tts.google.NewGoogleTtsPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@InstallIn(ViewModelComponent::class)
@Module
object NewTtsModule {

    @Provides
    fun provideNewGoogleTtsPlayer(
        @ApplicationContext context: Context
    ): NewGoogleTtsPlayer {
        return NewGoogleTtsPlayer(context)
    }
}
