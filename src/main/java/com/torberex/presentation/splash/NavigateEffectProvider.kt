/*
 * Decides where the splash screen goes next from the loaded service info. Maintenance is checked
 * first and wins over any version status. Otherwise the status decides: Latest goes home,
 * Recommend shows the optional update dialog only when the flag is true, and Force shows the
 * mandatory update screen. Both update effects carry the update URL.
 */
package com.torberex.presentation.splash

import com.torberex.domain.enums.UpdateState

/**
 * 업데이트 다이얼로그 표출 여부에 따라 화면 전환 이펙트 생성
 * @param shouldShowSelectUpdate 업데이트 다이얼로그 표출 여부
 */
class NavigateEffectProvider(
    private val currentState: SplashState.Loaded,
    private val shouldShowSelectUpdate: Boolean,
) : () -> SplashEffect {
    override fun invoke(): SplashEffect {
        return if (currentState.serviceInfo.versionInfo.isUnderMaintenance) {
            SplashEffect.NavigateToEmergencyCheck
        } else {
            when (currentState.serviceInfo.versionInfo.status) {
                UpdateState.Latest -> {
                    SplashEffect.NavigateHome
                }
                UpdateState.Recommend -> {
                    // When the status is Recommend and the flag is false, the user goes straight
                    // home without seeing the dialog.
                    if (shouldShowSelectUpdate) {
                        SplashEffect.ShowUpdateDialog(
                            currentState.serviceInfo.versionInfo.updateUrl
                        )
                    } else {
                        SplashEffect.NavigateHome
                    }
                }
                UpdateState.Force -> {
                    SplashEffect.ShowForceUpdate(
                        currentState.serviceInfo.versionInfo.updateUrl
                    )
                }
            }
        }
    }
}
