/*
 * Lets the user choose an extended deadline, either with quick radio options or with date and time
 * pickers, and returns the chosen time to the previous screen. User actions go to the view model
 * only as intents. The view model replies with state, drawn in processState, and with one-off
 * effects, handled in processEffect. Each picker dialog is built from the timestamp its effect
 * carries, and every pick is sent back as a new intent. Setup is sent only after all listeners are
 * wired, and the final time leaves as a fragment result just before the screen is popped.
 */
package com.torberex.presentation.pro.extenddeadline

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.FragmentExtendDeadlineBinding
import dagger.hilt.android.AndroidEntryPoint
import java.sql.Timestamp
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint(MVIFragment::class)
internal class ExtendDeadlineFragment : Hilt_ExtendDeadlineFragment<
        FragmentExtendDeadlineBinding,
        ExtendDeadlineIntent,
        ExtendDeadlineState,
        ExtendDeadlineEffect>(
    FragmentExtendDeadlineBinding::inflate
) {
    // region ================================ Fields ================================
    override val viewModel: ExtendDeadlineViewModel by viewModels()
    /**
     * Both deadlines arrive as epoch milliseconds and are wrapped in Timestamp for the Setup
     * intent.
     */
    private val args: ExtendDeadlineFragmentArgs by navArgs()
    /**
     * The dialogs are kept in fields so each picker can check whether the other one is still open.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null
    // endregion

    // region ================================ Initialize ================================
    override fun initView(
    ) = with(binding) {
        toolbar.initToolbar()
        setupText()
        // The second lambda argument is the checked button's view id, passed on unchanged;
        // processState later checks the id stored in state.
        rgQuick.setOnCheckedChangeListener { _, quickType ->
            setIntent(ExtendDeadlineIntent.QuickTimeSelected(quickType))
        }
        rgTimerType.setOnCheckedChangeListener { _, timerType ->
            setIntent(ExtendDeadlineIntent.TimerTypeSelected(timerType))
        }
        tvDate.setOnClickListener {
            setIntent(ExtendDeadlineIntent.DatePickerClicked)
        }
        tvTime.setOnClickListener {
            setIntent(ExtendDeadlineIntent.TimePickerClicked)
        }
        btnComplete.setOnClickListener {
            setIntent(ExtendDeadlineIntent.CompleteClicked)
        }

        // A deadline of -1 means no extension has been chosen yet, so the view model receives null
        // instead of a Timestamp.
        setIntent(
            ExtendDeadlineIntent.Setup(
                originDeadLine = Timestamp(args.originDeadLine),
                extendDeadLine = if (args.deadline == -1L) null else Timestamp(args.deadline)
            )
        )
    }

    private fun Toolbar.initToolbar() {
        title = LangSet["pro_deadline"]
        setNavigationOnClickListener {
            navPopBack()
        }
    }

    private fun FragmentExtendDeadlineBinding.setupText() {
        rbQuick.text = LangSet["pro_estimate_selecttime_btn"]
        rbDirect.text = LangSet["pro_estimate_setting_btn"]
        // Each quick option shows its localized duration with a "+ " prefix.
        rbQuick3hour.text = "+ ${LangSet["hour_3"]}"
        rbQuick6hour.text = "+ ${LangSet["hour_6"]}"
        rbQuick12hour.text = "+ ${LangSet["hour_12"]}"
        rbQuick24hour.text = "+ ${LangSet["hour_24"]}"
        btnComplete.text = LangSet["completed"]
    }
    // endregion

    // region ================================ State ================================
    override fun processState(
        state: ExtendDeadlineState
    ) = with(binding) {
        tvOriginDeadline.text = state.originDeadLineText
        ivDeadlineSeperator.visibility = if (state.visibleArrow) View.VISIBLE else View.GONE
        tvExtendDeadline.showTextIfNotEmpty(state.newExtendDeadlineText)
        tvDate.text = state.selectedDate
        tvTime.text = state.time
        rgQuick.check(state.selectedQuickTimeViewId)

        btnComplete.isEnabled = state.enableCompleteButton
        // The quick options and the date and time fields are enabled by separate flags, so state
        // decides which input mode can be used.
        rbQuick3hour.isEnabled = state.enableQuickTimer
        rbQuick6hour.isEnabled = state.enableQuickTimer
        rbQuick12hour.isEnabled = state.enableQuickTimer
        rbQuick24hour.isEnabled = state.enableQuickTimer
        tvDate.isEnabled = state.enableDirectTimer
        tvTime.isEnabled = state.enableDirectTimer
    }
    // endregion

    // region ================================ Effect ================================
    override fun processEffect(
        effect: ExtendDeadlineEffect
    ) = when (effect) {
        is ExtendDeadlineEffect.ShowDatePicker -> {
            showDatePicker(effect.timestamp)
        }

        is ExtendDeadlineEffect.ShowTimePicker -> {
            showTimePicker(effect.timestamp)
        }

        is ExtendDeadlineEffect.NavigateToRequestEstimate -> {
            // The result must be set before popping so the screen listening on this key receives
            // the new deadline, in milliseconds, under "data".
            setFragmentResult(
                "PRO_EXTEND_DEADLINE_KEY",
                bundleOf(
                    "data" to effect.timestamp.time
                )
            )
            navPopBack()
        }
    }

    private fun showDatePicker(originDeadLine: Timestamp) {
        val maxDate = calculateMaxDate()
        // The picker opens on the calendar day of the timestamp carried by the effect.
        val calendar = Calendar.getInstance().apply { time = originDeadLine }
        datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                setIntent(
                    ExtendDeadlineIntent.ExtendDateChanged(
                        updateTimeStamp(originDeadLine, year = year, month = month, day = day)
                    )
                )
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        )

        // Days before the current moment and after calculateMaxDate cannot be picked.
        datePickerDialog?.datePicker?.minDate = Date().time
        datePickerDialog?.datePicker?.maxDate = maxDate.time
        // The dialog is still built and stored even when the time picker is open; it is just not
        // shown.
        if (timePickerDialog != null && timePickerDialog?.isShowing == true) {
            return
        }
        datePickerDialog?.show()
    }

    // Last second of the year after next
    private fun calculateMaxDate(): Date {
        // For a current year Y, this adds two years, moves to Y+2 January 1 at 00:00:00, then
        // steps back one second, which gives Y+1 December 31 at 23:59:59.
        return Calendar.getInstance().run {
            add(Calendar.YEAR, 2)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.AM_PM, Calendar.AM)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            // Stepping back one second rolls the calendar into the previous day, month and year
            // together.
            add(Calendar.SECOND, -1)
            time
        }
    }

    private fun showTimePicker(originDeadLine: Timestamp) {
        // The dialog's first hour and minute come from the current clock, and the final true
        // selects 24-hour mode; the chosen values are then applied to the given timestamp.
        val calendar = Calendar.getInstance()
        timePickerDialog = TimePickerDialog(
            requireContext(),
            { _, hour, minute ->
                setIntent(
                    ExtendDeadlineIntent.EndTimeChanged(
                        updateTimeStamp(originDeadLine, hour = hour, minute = minute)
                    )
                )
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        )

        // This mirrors the check in showDatePicker, so at most one picker is shown at a time.
        if (datePickerDialog != null && datePickerDialog?.isShowing == true) {
            return
        }
        timePickerDialog?.show()
    }

    /**
     * Copies the timestamp into a Calendar and overwrites only the fields that are non-null. Month
     * is zero-based, as DatePickerDialog reports it. For example, a timestamp at 10:15:42 with
     * hour 14 and minute 30 gives the same day at 14:30:42, because seconds and milliseconds are
     * kept.
     */
    private fun updateTimeStamp(
        currentTimestamp: Timestamp,
        year: Int? = null,
        month: Int? = null,
        day: Int? = null,
        hour: Int? = null,
        minute: Int? = null,
    ): Timestamp {
        val updatedTimeStamp = Calendar.getInstance().apply {
            time = currentTimestamp
        }

        year?.run {
            updatedTimeStamp.set(Calendar.YEAR, this)
        }

        month?.run {
            updatedTimeStamp.set(Calendar.MONTH, this)
        }

        day?.run {
            updatedTimeStamp.set(Calendar.DAY_OF_MONTH, this)
        }

        hour?.run {
            updatedTimeStamp.set(Calendar.HOUR_OF_DAY, this)
        }

        minute?.run {
            updatedTimeStamp.set(Calendar.MINUTE, this)
        }

        // Calendar normalises any fields that are out of range before timeInMillis is read.
        return Timestamp(updatedTimeStamp.timeInMillis)
    }
    // endregion
}
