package com.torberex.presentation.common.di

import android.content.Context
import com.torberex.presentation.common.vibrator.TorberexVibrator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
object VibratorModule {

    /**
     * Takes an unqualified Context, unlike the other modules, so the graph must also bind a plain
     * Context.
     */
    @Provides
    fun provideTorberexVibrator(context: Context): TorberexVibrator {
        return TorberexVibrator(context)
    }

}
