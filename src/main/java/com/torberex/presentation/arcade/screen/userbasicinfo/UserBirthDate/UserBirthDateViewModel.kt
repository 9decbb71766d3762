/*
 * Holds the birth-year entry screen's state as a list of single digits and turns each intent into
 * a state change or a one-off effect. A digit edit replaces one slot and clears the error flag.
 * Next joins the digits into a number and checks that it lies between 1900 and the current year.
 * It then either flags an error or emits navigation carrying that year and the region flag from
 * the saved state. Back leaves at once only when the digits equal the empty constant; otherwise it
 * asks for a confirmation dialog.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.common.Const
import java.time.LocalDateTime
import javax.inject.Inject

@HiltViewModel
class UserBirthDateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) :
    MVIViewModel<UserBirthDateIntent, UserBirthDateState, UserBirthDateEffect>() {

    /**
     * Defaults to true when the saved state has no value under the key.
     */
    private val needsRegionInfo: Boolean =
        savedStateHandle[KEY_NEEDS_REGION_INFO] ?: true

    init {
        // Copies the flag into state once at creation, because createInitialState builds the state
        // without it.
        setState { copy(needsRegionInfo = this@UserBirthDateViewModel.needsRegionInfo) }
    }

    override fun createInitialState(): UserBirthDateState = UserBirthDateState()

    override suspend fun processIntent(intent: UserBirthDateIntent) = when (intent) {
        is UserBirthDateIntent.OnChangeBirthDate -> processOnChangeBirthDate(intent.value, intent.index)
        is UserBirthDateIntent.OnClickNext -> processOnClickNext()
        is UserBirthDateIntent.OnClearBirthDate -> processOnClearBirthDate()
        is UserBirthDateIntent.OnNavigateBackClick -> processOnNavigateBack()
    }

    private fun processOnChangeBirthDate(value: Int, index: Int) {
        with(state.value) {
            // An index past the end is ignored, leaving the state unchanged.
            if (index > birthDate.lastIndex) return

            val newBirthDate = birthDate.toMutableList().apply { set(index, value) }
            setState {
                // The error flag is reset on every edit, so the message disappears as soon as the
                // user types.
                copy(
                    birthDate = newBirthDate,
                    isBirthDateValid = true
                )
            }
        }
    }

    private fun processOnClickNext() {
        with(state.value) {
            // -1 marks a digit that has not been entered yet
            val isBirthDateValid = birthDate.contains(-1).not() && with(birthDate.joinToString("").toInt()) {
                this in (1900..LocalDateTime.now().year)
            }

            if (!isBirthDateValid) {
                setState { copy(isBirthDateValid = isBirthDateValid) }
            } else setEffect {
                UserBirthDateEffect.NavigateToGenderSelector(
                    birthDate = birthDate.joinToString("").toInt(),
                    needsRegionInfo = needsRegionInfo
                )
            }
        }
    }

    private fun processOnClearBirthDate() {
        setState { copy(birthDate = Const.EMPTY_USER_BIRTH_DATE, isBirthDateValid = true) }
    }

    private fun processOnNavigateBack() {
        // This is a list equality check, so any edited digit leads to the dialog instead.
        if (state.value.birthDate == Const.EMPTY_USER_BIRTH_DATE) setEffect { UserBirthDateEffect.NavigateBack }
        else setEffect { UserBirthDateEffect.ShowPopbackDialog }
    }

    companion object {
        private const val KEY_NEEDS_REGION_INFO = "needs_region_info"
    }
}
