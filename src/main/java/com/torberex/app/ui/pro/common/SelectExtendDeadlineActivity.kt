/*
 * Lets the user pick a new date and time for a Deadline and hands the result back to the calling
 * activity. onCreate reads the Deadline from the "data" extra, builds a DeadlineViewModel through
 * DeadlineViewModelFactory and subscribes to its three events. The view model's events open the
 * date or time picker, each picker reports its choice back through trigger, and the finish event
 * returns the chosen Deadline as RESULT_OK.
 */
package com.torberex.app.ui.pro.common

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.toDate
import com.torberex.app.result.ResultObserver
import com.torberex.core.cache.StringCache
import databinding.ActivitySelectExtendDeadlineBinding
import model.Deadline
import model.maxDate
import model.minDate
import typetoken.KodeinTypeRef
import typetoken.LazyHolder
import typetoken.TypeTokens
import util.ToastHelper
import viewmodel.DeadlineViewModel
import java.util.Calendar
import org.kodein.di.f_2
import org.kodein.di.o_2

class SelectExtendDeadlineActivity : BaseBindingActivity<ActivitySelectExtendDeadlineBinding>() {

    /**
     * Both dialogs are kept so that each show method can check whether the other dialog is on
     * screen.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null

    /**
     * Set in onCreate. Picker callbacks read it, so reading it before onCreate assigns it would
     * throw.
     */
    private lateinit var trigger: DeadlineViewModel.Trigger

    /**
     * Opens at the deadline's current date, or at today if the deadline has no date. The picker is
     * limited to the deadline's minimum and maximum dates.
     */
    private fun showDatePicker(deadline: Deadline) {
        binding.content.reset()

        val min = deadline.minDate()
        val max = deadline.maxDate()
        val selected = deadline.date?.toDate()

        val calendar = Calendar.getInstance()
        selected?.let { calendar.time = it }

        datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                trigger.onDateSelected(year, month, dayOfMonth)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // A bound is applied only when it is non-null, so a missing bound leaves that side of
            // the picker open.
            min?.let {
                datePicker.minDate = it.time
            }
            max?.let {
                datePicker.maxDate = it.time
            }
        }

        // Only one picker is shown at a time
        if (timePickerDialog?.isShowing != true) {
            // A new dialog is always built, but it is shown only when the time picker is not
            // visible. Otherwise the new dialog stays hidden and simply replaces the old
            // reference.
            datePickerDialog?.show()
        }
    }

    private fun showTimePicker(deadline: Deadline) {
        binding.content.reset()

        val selected = Calendar.getInstance()
        deadline.date?.toDate()?.let { selected.time = it }

        // The final true turns on 24-hour mode. The initial hour and minute come from the
        // deadline, or from the current time if it has no date.
        timePickerDialog = TimePickerDialog(
            this,
            { _, hourOfDay, minute ->
                trigger.onTimeSelected(hourOfDay, minute)
            },
            selected.get(Calendar.HOUR_OF_DAY),
            selected.get(Calendar.MINUTE),
            true
        )

        if (datePickerDialog?.isShowing != true) {
            timePickerDialog?.show()
        }
    }

    /**
     * Each event is tied to this activity's lifecycle, so handlers run only while the activity is
     * active.
     */
    private fun observeViewModel(viewModel: DeadlineViewModel) {
        viewModel.showDatePickerEvent.observe(
            this, ResultObserver(::showDatePicker)
        )

        viewModel.showTimePickerEvent.observe(
            this, ResultObserver(::showTimePicker)
        )

        viewModel.finishEvent.observe(
            this, ResultObserver(::finishWithSelection)
        )
    }

    /**
     * The result uses the same "data" key that onCreate reads for its input.
     */
    private fun finishWithSelection(deadline: Deadline) {
        val intent = Intent()
        intent.putExtra("data", deadline)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val deadline = intent.getParcelableExtra<Deadline>("data")

        // This returns before setup runs, so trigger and the view model are never initialised on
        // this path.
        if(deadline == null) {
            ToastHelper.show(this, StringCache.get("request_fail"))
            finish()
            return
        }

        setup(R.layout.activity_select_extend_deadline) {
            val kodein = f_2.e(this@SelectExtendDeadlineActivity)
            val modelFactory = DeadlineViewModelFactory(kodein, deadline)

            // ViewModelProvider keeps the view model across configuration changes. When one is
            // already stored, the factory is not called and the deadline from this intent goes
            // unused.
            val viewModel = ViewModelProvider(this@SelectExtendDeadlineActivity, modelFactory).get(DeadlineViewModel::class.java)

            observeViewModel(viewModel)
            trigger = viewModel.trigger

            vm = viewModel
        }

        setupToolbar(binding.toolbar, "", R.drawable.ic_close_24dp_gray)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The close icon finishes without calling setResult, so the caller receives the
            // default RESULT_CANCELED.
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    class DeadlineViewModelFactory(
        private val kodein: org.kodein.di.o_2,
        private val deadline: Any
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast to T is unchecked. If the lookup yields null, NewInstanceFactory builds the
         * class through its no-argument constructor.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            val viewModelCanonicalName = modelClass.canonicalName

            // Resolves the view model by its class name, passing the deadline as argument
            val vm = kodein.d().b(
                KodeinTypeRef(TypeTokens.typeToken(object : LazyHolder<Deadline>() {}.type()), Deadline::class.java),
                KodeinTypeRef(TypeTokens.typeToken(object : LazyHolder<ViewModel>() {}.type()), ViewModel::class.java),
                viewModelCanonicalName,
                deadline
            ) as T?

            return vm
                ?: super.create(modelClass)
        }
    }
}
