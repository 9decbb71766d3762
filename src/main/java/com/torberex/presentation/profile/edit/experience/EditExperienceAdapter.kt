/*
 * Edits a list of work-experience entries in a RecyclerView, one row per ExperienceUiModel.
 * Listeners are attached once when a holder is created and look up the row's model each time an
 * event fires, writing typed text and picked dates straight into that mutable model. bindItem then
 * copies the model's values and localized labels into the views. Delete and submit clicks pass the
 * current model to the constructor callbacks. Rows are matched by id and compared by equals.
 */
package com.torberex.presentation.profile.edit.experience

import android.app.DatePickerDialog
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.Timestamp
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.profile.databinding.HolderEditWorkExperienceBinding
import java.util.Calendar

/**
 * Both callbacks receive the model object itself, including any edits the text and date listeners
 * already wrote into it.
 */
class EditExperienceAdapter(
    private val actionAddItem: (item: ExperienceUiModel) -> Unit,
    private val actionDeleteItem: (item: ExperienceUiModel) -> Unit
) : ViewBindingListAdapter<HolderEditWorkExperienceBinding, ExperienceUiModel>(
    diffCallback,
    HolderEditWorkExperienceBinding::inflate
) {

    /**
     * This runs once per holder, so the position is read through a lambda on every event instead
     * of being captured once; a captured index would point at the wrong model after the list
     * shifts.
     */
    override val onCreateViewHolder: HolderEditWorkExperienceBinding.(getItemPosition: () -> Int) -> Unit =
        { getItemPosition ->
            layoutDelete.setOnClickListener {
                // If item() resolves no model, the click does nothing; the same null guard applies
                // to every listener below.
                getItemPosition.item()?.let(actionDeleteItem)
            }

            btnSubmit.setOnClickListener {
                getItemPosition.item()?.let(actionAddItem)
            }

            inputName.editText?.doOnTextChanged { text, _, _, _ ->
                val txt = text.toString()
                getItemPosition.item()?.also {
                    // The field is written only when the text differs, so setting the same text
                    // again during bind leaves the model untouched.
                    if (it.name != txt) it.name = txt
                }
                // Submit is enabled only while the name is non-empty; employer, description and
                // dates play no part in this rule.
                btnSubmit.isEnabled = txt.isNotEmpty()
            }
            inputEmployer.editText?.doOnTextChanged { text, _, _, _ ->
                val txt = text.toString()
                getItemPosition.item()?.apply {
                    if (employer != txt) employer = txt
                }
            }
            inputDescription.editText?.doOnTextChanged { text, _, _, _ ->
                val txt = text.toString()
                getItemPosition.item()?.apply {
                    if (detail != txt) detail = txt
                }
            }
            tvDateFrom.setOnClickListener {
                val item = getItemPosition.item()
                // The picker opens on the stored start date, or on today when none is set.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis =
                    item?.from?.value ?: System.currentTimeMillis()

                val dataPicker = DatePickerDialog(
                    root.context,
                    { _, year, month, dayOfMonth ->
                        val newCal = Calendar.getInstance()
                        // Calendar.set(year, month, day) keeps the hour, minute and second from
                        // getInstance, so the stored timestamp carries the time of day at which
                        // the date was picked. The month is zero-based, as the picker supplies it.
                        newCal.set(year, month, dayOfMonth)
                        getItemPosition.item()?.apply {
                            if (from?.value != Timestamp(newCal.timeInMillis).value) {
                                from = Timestamp(newCal.timeInMillis)
                            }
                        }
                        // The label is set here directly, because nothing in this callback rebinds
                        // the row.
                        tvDateFrom.text = DateUtils.format(
                            newCal.timeInMillis, DateUtils.DatePattern.YMD_SLASH_SPACE
                        )
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // The start date cannot be after the end date, or after now when no end date
                // exists; for example, with an end date of 2021/06/30 the start picker stops at
                // that day.
                dataPicker.datePicker.maxDate =
                    getItemPosition.item()?.to?.value ?: System.currentTimeMillis()
                dataPicker.show()
            }
            tvDateTo.setOnClickListener {
                val item = getItemPosition.item()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis =
                    item?.to?.value ?: System.currentTimeMillis()

                val dataPicker = DatePickerDialog(
                    root.context,
                    { _, year, month, dayOfMonth ->
                        val newCal = Calendar.getInstance()
                        newCal.set(year, month, dayOfMonth)
                        getItemPosition.item()?.apply {
                            if (to?.value != Timestamp(newCal.timeInMillis).value) {
                                to = Timestamp(newCal.timeInMillis)
                            }
                        }
                        tvDateTo.text = DateUtils.format(
                            newCal.timeInMillis, DateUtils.DatePattern.YMD_SLASH_SPACE
                        )
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // The end date cannot be before the start date. When no start date is set, the
                // floor is the current moment, so only today onward can be picked.
                dataPicker.datePicker.minDate =
                    getItemPosition.item()?.from?.value ?: System.currentTimeMillis()
                dataPicker.show()
            }
        }

    /**
     * This runs on every bind and reapplies the labels and visibility flags each time, so a
     * recycled holder shows the new model's state.
     */
    override val bindItem: HolderEditWorkExperienceBinding.(item: ExperienceUiModel, position: Int) -> Unit =
        { item, _ ->
            tvTitleName.text = LangSet["project_name"]
            inputName.hint = LangSet["project_name"]
            tvTitleEmployer.text = LangSet["client"]
            tvTitleDate.text = LangSet["period"]
            inputName.editText?.hint = LangSet["project_name"]
            inputEmployer.editText?.hint = LangSet["client"]
            inputDescription.editText?.hint = LangSet["please_input"]
            tvDelete.text = LangSet["delete"]
            btnSubmit.text = LangSet["submit"]

            layoutDelete.visibility = if (item.visibleDeleteButton) {
                View.VISIBLE
            } else View.GONE
            btnSubmit.visibility = if (item.visibleSubmitButton) {
                View.VISIBLE
            } else View.GONE
            tvDateFrom.hint =
                LangSet["year"] + " / " + LangSet["month"] + " / " + LangSet["day"]
            tvDateTo.hint =
                LangSet["year"] + " / " + LangSet["month"] + " / " + LangSet["day"]
            inputName.setTextIfNewWithSelection(item.name)
            inputEmployer.setTextIfNewWithSelection(item.employer)
            tvDateFrom.text =
                item.from?.let {
                    DateUtils.format(
                        it.value, DateUtils.DatePattern.YMD_SLASH_SPACE
                    )
                }
            tvDateTo.text =
                item.to?.let {
                    DateUtils.format(
                        it.value, DateUtils.DatePattern.YMD_SLASH_SPACE
                    )
                }
            inputDescription.setTextIfNewWithSelection(item.detail)
        }

    companion object {
        /**
         * Rows are identified by id, so editing a model's fields updates the same row instead of
         * being treated as a removal and an insert.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ExperienceUiModel>() {
            override fun areItemsTheSame(
                oldItem: ExperienceUiModel,
                newItem: ExperienceUiModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ExperienceUiModel,
                newItem: ExperienceUiModel
            ): Boolean {
                // Contents are compared with the model's equals.
                return oldItem == newItem
            }
        }
    }
}
