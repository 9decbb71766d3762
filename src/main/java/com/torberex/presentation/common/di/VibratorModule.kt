/*
 * Hilt module for the ViewModel component that constructs a TorberexVibrator around the
 * application context. Because the method is unscoped, each injection gets a fresh instance.
 */
package com.torberex.presentation.common.di

import android.content.Context
import com.torberex.presentation.common.vibrator.TorberexVibrator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@Module
object VibratorModule {

    @Provides
    fun provideTorberexVibrator(@ApplicationContext context: Context): TorberexVibrator {
        return TorberexVibrator(context)
    }

}
