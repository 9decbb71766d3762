/*
 * Splash setup is modelled as either still loading or complete, carrying the resulting
 * VersionInfo.
 */
package com.torberex.presentation.splash

import com.torberex.domain.model.service.VersionInfo

sealed interface SystemSetupState {

    object Loading : SystemSetupState
    @JvmInline
    value class Complete(val versionInfo: VersionInfo) : SystemSetupState
}
