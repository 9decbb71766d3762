/*
 * Provides AppleAuth to Hilt's activity component. It passes through the device id, push token and
 * language id, along with the current Activity, a coroutine scope and the current-domain use case.
 */
package com.torberex.presentation.auth.di

import android.app.Activity
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.presentation.auth.sns.auth.AppleAuth
import com.torberex.presentation.common.di.DeviceId
import com.torberex.presentation.common.di.PushToken
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(ActivityComponent::class)
object AppleAuthModule {

    /**
     * The binding is unscoped, so each request builds a new AppleAuth, including the one that
     * AuthModule bundles into AuthAware. Its Activity comes from the activity component, so the
     * instance belongs to that one Activity.
     */
    @Provides
    fun provideAppleAuth(
        @DeviceId deviceId: String,
        @PushToken pushToken: String,
        systemLanguageId: Int,
        activity: Activity,
        globalScope: CoroutineScope,
        getCurrentDomainUseCase: GetCurrentDomainUseCase,
    ): AppleAuth {
        return AppleAuth(
            deviceId = deviceId,
            pushToken = pushToken,
            systemLanguageId = systemLanguageId,
            activity = activity,
            globalScope = globalScope,
            getCurrentDomainUseCase = getCurrentDomainUseCase,
        )
    }
}
