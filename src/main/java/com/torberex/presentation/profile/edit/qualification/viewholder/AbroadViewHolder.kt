/*
 * Binds one stay-abroad row of the qualification editor: a country text field, start and end dates
 * picked through a DatePickerDialog, and submit and delete actions. Edits are written straight
 * into the bound AbroadItem's mutable fields. The callbacks fire only on submit and delete, and
 * they pass that same item. bindItem installs listeners before it fills the views, and the text
 * watcher is swapped on each bind because the holder is reused for other items.
 */
package com.torberex.presentation.profile.edit.qualification.viewholder

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.Timestamp
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.profile.databinding.HolderEditAbroadBinding
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import java.util.Calendar

class AbroadViewHolder(
    private val binding: HolderEditAbroadBinding,
    private val onItemAddClickListener: (item: QualificationContentsUiModel.AbroadItem) -> Unit,
    private val onItemDeleteClickListener: (item: QualificationContentsUiModel.AbroadItem) -> Unit
) : SimpleListViewHolder<QualificationContentsUiModel.AbroadItem>(binding) {

    /**
     * Holds the watcher now attached to the country field so the next bind can detach it. The edit
     * text keeps its listeners when the holder is recycled.
     */
    private var countryWatcher: TextWatcher? = null

    override fun bindItem(item: QualificationContentsUiModel.AbroadItem) {
        // Listeners go on before the country text is set, so the new watcher may see that text.
        // Its equality guard keeps this from changing the item.
        setOnListener(binding, item)

        binding.tvCountryName.text = LangSet["country_resid"]

        binding.tvDelete.text = LangSet["delete"]
        binding.tvTitleDate.text = LangSet["period"]

        binding.inputCountryName.editText?.hint = LangSet["country_resid"]
        binding.tvDateFrom.hint = "${LangSet["year"]} / ${LangSet["month"]} / ${LangSet["day"]}"
        binding.tvDateTo.hint = "${LangSet["year"]} / ${LangSet["month"]} / ${LangSet["day"]}"

        binding.layoutDelete.isVisible = item.visibleDeleteButton
        binding.btnSubmit.apply {
            text = LangSet["submit"]
            isVisible = item.visibleSubmitButton
        }

        binding.inputCountryName.setTextIfNewWithSelection(item.country)
        // An unset date leaves the text null, so the localized year / month / day hint shows
        // instead.
        binding.tvDateFrom.text = item.from?.value?.let {
            DateUtils.format(it, DateUtils.DatePattern.YMD_SLASH_SPACE)
        }
        binding.tvDateTo.text = item.to?.value?.let {
            DateUtils.format(it, DateUtils.DatePattern.YMD_SLASH_SPACE)
        }
    }

    private fun setOnListener(
        binding: HolderEditAbroadBinding,
        item: QualificationContentsUiModel.AbroadItem
    ) {
        // Click listeners are replaced on each bind, so they always capture the item currently
        // shown.
        binding.btnSubmit.setOnClickListener {
            onItemAddClickListener.invoke(item)
        }
        binding.layoutDelete.setOnClickListener {
            onItemDeleteClickListener.invoke(item)
            binding.inputCountryName.requestFocus()
        }
        // The watcher of the previously bound item is removed, so it no longer writes into it.
        countryWatcher?.let { binding.inputCountryName.editText?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString().let {
                    // Writing only on a real change means text equal to the stored value leaves
                    // the item and the submit button alone. The button is enabled only while the
                    // field is non-empty.
                    if (item.country != it) {
                        item.country = it

                        binding.btnSubmit.isEnabled = it.isNotEmpty()
                    }
                }
            }
        }
        countryWatcher = watcher
        binding.inputCountryName.editText?.addTextChangedListener(watcher)
        binding.tvDateFrom.setOnClickListener {
            // The dialog opens on the stored start date, or on the current day when none is set.
            val calendarNow = Calendar.getInstance().apply {
                timeInMillis = item.from?.value ?: System.currentTimeMillis()
            }

            // Calendar and DatePickerDialog both count months from zero, so the picked month
            // passes straight through; March arrives as 2.
            DatePickerDialog(
                binding.root.context,
                { _, year, month, dayOfMonth ->
                    Calendar.getInstance().apply {
                        set(year, month, dayOfMonth)
                    }.let {
                        // set(year, month, dayOfMonth) keeps the hour, minute, second and
                        // millisecond of the moment of picking, so the stored Timestamp carries
                        // that time of day too.
                        if (item.from != Timestamp(it.timeInMillis)) {
                            item.from = Timestamp(it.timeInMillis)
                            binding.tvDateFrom.text = DateUtils.format(
                                it.timeInMillis,
                                DateUtils.DatePattern.YMD_SLASH_SPACE
                            )
                        }
                    }
                },
                calendarNow.get(Calendar.YEAR),
                calendarNow.get(Calendar.MONTH),
                calendarNow.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // The start date cannot pass the end date, and with no end date it cannot pass the
                // current moment.
                datePicker.maxDate = item.to?.value ?: System.currentTimeMillis()
            }.show()
        }
        binding.tvDateTo.setOnClickListener {
            val calendarNow = Calendar.getInstance().apply {
                timeInMillis = item.to?.value ?: System.currentTimeMillis()
            }

            DatePickerDialog(
                binding.root.context,
                { _, year, month, dayOfMonth ->
                    Calendar.getInstance().apply {
                        set(year, month, dayOfMonth)
                    }.let {
                        if (item.to != Timestamp(it.timeInMillis)) {
                            item.to = Timestamp(it.timeInMillis)
                            binding.tvDateTo.text = DateUtils.format(
                                it.timeInMillis,
                                DateUtils.DatePattern.YMD_SLASH_SPACE
                            )
                        }
                    }
                },
                calendarNow.get(Calendar.YEAR),
                calendarNow.get(Calendar.MONTH),
                calendarNow.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // The end date cannot come before the start date. With no start date, the earliest
                // choice is the current moment, so only today or later can be picked.
                datePicker.minDate = item.from?.value ?: System.currentTimeMillis()
            }.show()
        }
    }
}
