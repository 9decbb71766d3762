/*
 * Lets the user pick a start and end hour on two hour wheels, each showing 0 to 23 as "HH:00".
 * newInstance stores the initial hours in the arguments, initView reads them back, and the
 * Complete button sends both hours as zero-padded strings to the listener and closes the dialog.
 */
package com.torberex.presentation.common.dialog

import android.os.Build
import android.os.Bundle
import android.widget.NumberPicker
import com.torberex.core.base.BaseDialogFragment
import com.torberex.core.ext.showToast
import com.torberex.presentation.common.databinding.DialogTimeRangePickerBinding
import com.torberex.presentation.common.langset.LangSet

class TimeRangePickerDialog :
    BaseDialogFragment<DialogTimeRangePickerBinding>(DialogTimeRangePickerBinding::inflate) {

    /**
     * Set through setOnTimeSelectedListener; while it is null, Complete still closes the dialog
     * but reports nothing.
     */
    private var onTimeSelectedListener: ((start: String, end: String) -> Unit)? = null

    companion object {
        fun newInstance(startTime: Int, endTime: Int): TimeRangePickerDialog {
            val timeRangePickerDialog = TimeRangePickerDialog()
            Bundle().also {
                it.putSerializable("data", startTime to endTime)
                timeRangePickerDialog.arguments = it
            }

            return timeRangePickerDialog
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun initView() {
        binding {
            initNumberPicker(start)
            initNumberPicker(end)

            val data = arguments?.let {
                // API 33 and later use the typed overload; older versions fall back to the
                // deprecated untyped call and a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("data", Pair::class.java)
                else it.getSerializable("data") as? Pair<*, *>
            }
            // Falls back to 22:00 - 08:00 when no range was passed
            val timeRange = (data as? Pair<Int, Int>)
                ?: (22 to 8)

            start.value = timeRange.first
            end.value = timeRange.second

            btnComplete.text = LangSet.get("completed")
            btnComplete.setOnClickListener {
                // Equal hours show a toast and keep the dialog open; ranges that cross midnight,
                // such as 22 to 8, are accepted.
                if (start.value == end.value)
                    return@setOnClickListener run {
                        showToast(LangSet.get("not_same_time"))
                    }

                // For example, hours 22 and 8 are sent as "22" and "08".
                onTimeSelectedListener?.invoke(
                    start.value.toString().padStart(2, '0'),
                    end.value.toString().padStart(2, '0')
                )
                dismiss()
            }
        }
    }

    fun setOnTimeSelectedListener(listener: (start: String, end: String) -> Unit) {
        this.onTimeSelectedListener = listener
    }

    private fun initNumberPicker(numberPicker: NumberPicker) {
        numberPicker.apply {
            maxValue = 23
            // The 24 labels line up with the picker range, which runs from the default minimum of
            // 0 up to 23.
            displayedValues = getDisplayedValues()
        }
    }

    private fun getDisplayedValues(): Array<String> {
        return (0..23).map { "%02d:00".format(it) }.toTypedArray()
    }
}
