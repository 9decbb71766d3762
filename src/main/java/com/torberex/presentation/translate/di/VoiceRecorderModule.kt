package com.torberex.presentation.translate.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.torberex.presentation.common.recorder.VoiceRecorder
import com.torberex.presentation.common.recorder.VoiceRecorderImpl
import dagger.Module
import dagger.Provides

@Module
object VoiceRecorderModule {
    @Provides
    fun provideVoiceRecorder(
        context: Context,
        fragment: Fragment,
        lifecycle: Lifecycle,
        applicationId: String
    ): VoiceRecorder {
        // Unscoped binding: each injection builds a new VoiceRecorderImpl tied to the given
        // fragment and lifecycle.
        return VoiceRecorderImpl(context, fragment, lifecycle, applicationId)
    }
}
