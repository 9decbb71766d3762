/*
 * Drives the version-check screen. An Init intent loads service info through the use case and
 * stores the current version, the latest version and whether an update is needed in state. An
 * Install intent emits an effect that opens the install page with a localized label. A failed load
 * is rethrown instead of being stored in state.
 */
package com.torberex.presentation.setting.versioncheck

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import model.ServiceInfo
import result.Result
import usecase.GetServiceInfoUseCase
import version.VersionComparator

@HiltViewModel
class SettingVersionCheckViewModel @Inject constructor(
    private val getServiceInfoUseCase: GetServiceInfoUseCase
) : MVIViewModel<VersionCheckIntent, VersionCheckState, VersionCheckEffect>() {

    override fun createInitialState(): VersionCheckState {
        return VersionCheckState()
    }

    // Fetches the latest version from the service info and compares it with the installed one
    private suspend fun processInit(currentVersion: String) {
        val result = getServiceInfoUseCase(CachePolicy(CachePolicy.Type.Always))
        if (result is Result.Success) {
            val latestVersion = (result.data as ServiceInfo).appVersion.latestVersion
            setState {
                // Arguments are positional, matching the first three state fields: current
                // version, latest version, update flag.
                copy(currentVersion, latestVersion, VersionComparator.needsUpdate(currentVersion, latestVersion))
            }
        } else {
            if (result is Result.Failure) {
                // The failure propagates out of processIntent, so state keeps its previous values.
                throw result.exception
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    override suspend fun processIntent(intent: VersionCheckIntent) {
        if (intent is VersionCheckIntent.Init) {
            processInit(intent.currentVersion)
        } else {
            if (intent !is VersionCheckIntent.Install) {
                throw NoWhenBranchMatchedException()
            }

            setEffect {
                // The label comes from the "install_app" LangSet key.
                VersionCheckEffect.OpenInstallPage(intent.url, LangSet.getString("install_app"))
            }
        }
    }
}
