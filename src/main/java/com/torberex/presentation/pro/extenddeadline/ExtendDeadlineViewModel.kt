/*
 * Drives an extend-deadline screen in MVI style. processIntent dispatches each incoming intent to
 * one of two outcomes: it rewrites the immutable state through setState with copy, or it emits a
 * one-off effect through setEffect for the view to act on. A Setup intent stores both deadlines
 * and the system language code. Date and time changes then overwrite only the extended deadline.
 * The picker and completion effects read back whatever state holds at that moment.
 */
package com.torberex.presentation.pro.extenddeadline

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.ExtendDeadlineTimerType
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase
import com.torberex.presentation.pro.R
import java.sql.Timestamp
import javax.inject.Inject

@HiltViewModel
class ExtendDeadlineViewModel @Inject constructor(
    private val getSystemLanguageCodeUseCase: GetSystemLanguageCodeUseCase,
) :
    MVIViewModel<ExtendDeadlineIntent, ExtendDeadlineState, ExtendDeadlineEffect>() {
    override fun createInitialState(): ExtendDeadlineState {
        return ExtendDeadlineState()
    }

    override suspend fun processIntent(intent: ExtendDeadlineIntent) {
        when (intent) {
            // Completion navigates only when state yields a non-null newExtendDeadLine; otherwise
            // the click has no effect.
            ExtendDeadlineIntent.CompleteClicked -> moveToRequestEstimate()
            ExtendDeadlineIntent.DatePickerClicked -> showDatePicker()
            ExtendDeadlineIntent.TimePickerClicked -> showTimePicker()
            is ExtendDeadlineIntent.QuickTimeSelected -> {
                setState { copy(selectedQuickTimeViewId = intent.selectedViewId) }
            }
            is ExtendDeadlineIntent.TimerTypeSelected -> setTimerType(intent.selectedViewId)
            is ExtendDeadlineIntent.Setup -> setUp(
                originDeadLine = intent.originDeadLine,
                extendDeadLine = intent.extendDeadLine
            )
            is ExtendDeadlineIntent.ExtendDateChanged -> {
                // Date changes and end-time changes both replace the whole extendDeadLine
                // timestamp, so the latest change of either kind wins.
                setState { copy(extendDeadLine = intent.timestamp) }
            }
            is ExtendDeadlineIntent.EndTimeChanged -> {
                setState { copy(extendDeadLine = intent.timestamp) }
            }
        }
    }

    private fun showDatePicker() {
        // The picker opens on the current extended deadline; before Setup, that is whatever the
        // default ExtendDeadlineState holds.
        val useState = state.value
        setEffect { ExtendDeadlineEffect.ShowDatePicker(useState.extendDeadLine) }
    }

    private fun showTimePicker() {
        val useState = state.value
        setEffect { ExtendDeadlineEffect.ShowTimePicker(useState.extendDeadLine) }
    }

    private fun moveToRequestEstimate() {
        val extendDeadLine = state.value.newExtendDeadLine ?: return
        setEffect { ExtendDeadlineEffect.NavigateToRequestEstimate(extendDeadLine) }
    }

    // Maps the checked radio button id to the timer type.
    private fun setTimerType(viewId: Int) {
        // Any other id falls back to None rather than keeping the previous timer type.
        val timerType = when (viewId) {
            R.id.rb_quick -> ExtendDeadlineTimerType.Quick
            R.id.rb_direct -> ExtendDeadlineTimerType.Direct
            else -> ExtendDeadlineTimerType.None
        }

        setState { copy(extendDeadlineTimerType = timerType) }
    }

    private suspend fun setUp(originDeadLine: Timestamp, extendDeadLine: Timestamp?) {
        // The language code is fetched before anything is stored, and a Failure is rethrown, so on
        // failure neither deadline nor the language code is written to state.
        when (val result = getSystemLanguageCodeUseCase(Unit)) {
            is Result.Success -> {
                // When no extended deadline is passed in, it starts equal to the original one, so
                // both fields hold the same Timestamp until a date or time change arrives.
                setState {
                    copy(
                        originDeadLine = originDeadLine,
                        extendDeadLine = extendDeadLine ?: originDeadLine,
                        systemLangCode = result.data.value
                    )
                }
            }
            is Result.Failure -> throw result.exception
        }
    }
}
