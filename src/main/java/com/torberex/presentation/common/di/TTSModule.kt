package com.torberex.presentation.common.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.common.tts.google.GoogleTtsPlayer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

@InstallIn(FragmentComponent::class)
@Module
object TTSModule {

    /**
     * A screen's read-aloud player: the device's text-to-speech engine, tied to the screen's
     * lifecycle (it needs the activity context for its dialogs).
     */
    @Provides
    fun provideTtsPlayer(@ActivityContext context: Context, lifecycle: Lifecycle): TtsPlayer =
        GoogleTtsPlayer(context, lifecycle)
}
