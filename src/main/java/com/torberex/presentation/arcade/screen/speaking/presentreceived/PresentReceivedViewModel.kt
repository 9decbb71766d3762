/*
 * Builds the present-received screen state once from navigation values in the injected
 * SavedStateHandle and never changes it afterwards, since processIntent handles nothing. The
 * handle is read with the same keys that PresentReceivedFragmentArgs writes. An absent or null
 * value falls back to an empty string or -1, matching the defaults of PresentReceivedState, so a
 * missing argument yields the default state rather than an exception.
 */
package com.torberex.presentation.arcade.screen.speaking.presentreceived

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PresentReceivedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : MVIViewModel<PresentReceivedIntent, PresentReceivedState, PresentReceivedEffect>() {
    /**
     * These properties must stay declared above the init block, because Kotlin runs initializers
     * and init blocks in source order and setState reads them there.
     */
    private val lottieUrl: String = savedStateHandle[KEY_LOTTIE_URL] ?: ""
    private val totalPoint: Int = savedStateHandle[KEY_TOTAL_POINT] ?: -1
    private val expectedPoint: Int = savedStateHandle[KEY_EXPECTED_POINT] ?: -1
    private val bonusExp: Int = savedStateHandle[KEY_BONUS_EXP] ?: -1
    private val bonusPoint: Int = savedStateHandle[KEY_BONUS_POINT] ?: -1

    override fun createInitialState(): PresentReceivedState = PresentReceivedState()

    init {
        setState {
            PresentReceivedState(
                lottieUrl = this@PresentReceivedViewModel.lottieUrl,
                totalPoint = this@PresentReceivedViewModel.totalPoint,
                expectedPoint = this@PresentReceivedViewModel.expectedPoint,
                bonusExp = this@PresentReceivedViewModel.bonusExp,
                bonusPoint = this@PresentReceivedViewModel.bonusPoint,
            )
        }
    }

    override suspend fun processIntent(intent: PresentReceivedIntent) {
        // 처리할 intent 없음.
    }

    companion object {
        private const val KEY_LOTTIE_URL = "lottie_url"
        private const val KEY_TOTAL_POINT = "total_point"
        private const val KEY_EXPECTED_POINT = "expected_point"
        private const val KEY_BONUS_EXP = "bonus_exp"
        private const val KEY_BONUS_POINT = "bonus_point"
    }
}
