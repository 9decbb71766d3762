/*
 * Tells Hilt how to build a VoiceRecorder inside a fragment's component. A new VoiceRecorderImpl
 * is made for each injection, from the activity context, the fragment, a Lifecycle and the string
 * qualified by ApplicationID.
 */
package com.torberex.presentation.translate.di

import com.torberex.presentation.common.di.ApplicationID
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.InstallIn
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.torberex.presentation.common.recorder.VoiceRecorder
import com.torberex.presentation.common.recorder.VoiceRecorderImpl
import dagger.Module
import dagger.Provides

@InstallIn(FragmentComponent::class)
@Module
object VoiceRecorderModule {
    @Provides
    fun provideVoiceRecorder(
        @ActivityContext context: Context,
        fragment: Fragment,
        lifecycle: Lifecycle,
        @ApplicationID applicationId: String
    ): VoiceRecorder {
        return VoiceRecorderImpl(context, fragment, lifecycle, applicationId)
    }
}
