/*
 * Builds debug drawer modules for each activity and wires them into a drawer provider. None of the
 * providers is scoped, so each injection creates fresh instances bound to the current Activity.
 * The drawer provider pulls in every module, which forces their construction, yet it returns null,
 * so consumers must handle a missing drawer.
 */
package com.torberex.app.di

import android.app.Activity
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentSocketDomainUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import io.palaima.debugdrawer.DebugDrawer
import io.palaima.debugdrawer.commons.BuildModule
import io.palaima.debugdrawer.commons.DeviceModule
import io.palaima.debugdrawer.commons.SettingsModule
import kotlinx.coroutines.CoroutineScope

@InstallIn(ActivityComponent::class)
@Module
object DebuggingModule {

    @Provides
    fun provideBuildModule(): BuildModule = BuildModule()

    @Provides
    fun provideDeviceModule(): DeviceModule = DeviceModule()

    /**
     * Passes the activity, a coroutine scope and the four domain get and update use cases straight
     * through to ApiServerSelectModule, in declaration order.
     */
    @Provides
    fun provideApiServerSelectModule(
        activity: Activity,
        globalScope: CoroutineScope,
        getCurrentDomainUseCase: GetCurrentDomainUseCase,
        getCurrentSocketDomainUseCase: GetCurrentSocketDomainUseCase,
        updateCurrentDomainUseCase: UpdateCurrentDomainUseCase,
        updateCurrentSocketDomainUseCase: UpdateCurrentSocketDomainUseCase
    ): ApiServerSelectModule {
        return ApiServerSelectModule(
            activity,
            globalScope,
            getCurrentDomainUseCase,
            getCurrentSocketDomainUseCase,
            updateCurrentDomainUseCase,
            updateCurrentSocketDomainUseCase
        )
    }

    /**
     * The activity and the preference storage reach ArcadeCardModule, whose selections write into
     * that storage.
     */
    @Provides
    fun provideArcadeCardModule(activity: Activity, preferenceStorage: PreferenceStorage): ArcadeCardModule =
        ArcadeCardModule(activity, preferenceStorage)

    @Provides
    fun provideSettingsModule(): SettingsModule = SettingsModule()

    @Provides
    fun provideDebugDrawer(
        activity: Activity,
        buildModule: BuildModule,
        deviceModule: DeviceModule,
        apiServerSelectModule: ApiServerSelectModule,
        arcadeCardModule: ArcadeCardModule,
        settingsModule: SettingsModule
    ): DebugDrawer? = null
}
