/*
 * A countdown banner for a payment deadline that starts hidden and is driven by `bind`. `bind`
 * builds a `Configs` from a builder lambda. It hides the banner for a canceled status and fires
 * `onTimeout` at once if the deadline has already passed. Otherwise it picks the description and
 * starts a coroutine in the view tree's lifecycle scope. That coroutine rewrites the remaining
 * time every second, then hides the banner and calls `onTimeout`. The cancel button hides the
 * banner and stops the coroutine without calling `onTimeout`.
 */
package com.torberex.presentation.pro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torberex.domain.model.pro.ProStatus
import com.torberex.presentation.common.Const
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.LayoutProAutoCancellationBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProAutoCancellationSnackbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =  null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutProAutoCancellationBinding =
        LayoutProAutoCancellationBinding.inflate(context.inflater, this, true)

    private var job: Job? = null
    private var configs: Configs? = null

    init {
        binding.tvAutoCancel.text = LangSet["pro_auto_cancel"] + ":"

        binding.btnCancel.setOnClickListener {
            close()
        }

        visibility = View.GONE
    }

    fun bind(initializer: Configs.() -> Unit) = binding.run {
        // `job` stays non-null after cancellation, so once a timer has started, later `bind` calls
        // are ignored even after `close`.
        if (isInitialized()) return@run
        val newConfigs = Configs().apply(initializer)

        if (newConfigs.status.isCanceled) {
            visibility = View.GONE
            return@run
        }

        // A deadline at or before now calls `onTimeout` at once and leaves visibility unchanged.
        if (!newConfigs.isValid()) {
            newConfigs.onTimeout.invoke()
            return@run
        }

        configs = newConfigs
        tvDesc.text =LangSet[if (newConfigs.isRequester) {
            "pro_pay_deadline_rq"
        } else {
            "pro_pay_deadline_tr"
        }]

        startTimer()
        visibility = View.VISIBLE
    }

    fun close() {
        visibility = View.GONE
        stopTimer()
    }

    private fun getTimer(): String {
        if (configs == null) return ""

        val endTime = configs!!.deadLine
        val leftTimeMillis = endTime - System.currentTimeMillis()
        val hour = leftTimeMillis / Const.HOUR_MILLIS
        // `min` takes whole minutes modulo 60 so hours are not counted twice; e.g. 125 whole
        // minutes give 5.
        val min = (leftTimeMillis / Const.MINUTE_MILLIS) % 60

        // Under one hour only minutes are shown, so the final minute reads as 0.
        return if (hour > 0) {
            LangSet["pro_deadline_time"].replaceLangSet(hour.toString(), min.toString())
        } else {
            LangSet["pro_deadline_time_min"].replaceLangSet(min.toString())
        }

    }

    private fun startTimer() {
        job?.cancel()
        // Without a lifecycle owner, such as before the view is attached, no coroutine starts and
        // `job` stays null, yet `bind` still makes the banner visible.
        findViewTreeLifecycleOwner()?.let {
            job = it.lifecycleScope.launch {
                while (configs?.isValid() == true) {
                    binding.tvAutoCancelTimer.text = getTimer()
                    delay(Const.SECOND_MILLIS)
                }

                // Reached only when the deadline passes or `configs` is null; cancelling via
                // `close` ends the coroutine inside `delay`, so `onTimeout` is skipped.
                close()
                configs?.onTimeout?.invoke()
            }
        }
    }

    private fun stopTimer() = job?.cancel()

    private fun isInitialized() = job != null

    /**
     * With the defaults, `deadLine` -1 is never valid and the status is canceled, so the builder
     * must set both for the banner to show.
     */
    data class Configs(
        var isRequester: Boolean = true,
        var deadLine: Long = -1,
        var onTimeout: () -> Unit = {},
        var status: ProStatus = ProStatus.ProRequestStatus.Canceled
    ) {
        fun isValid(): Boolean {
            return deadLine - System.currentTimeMillis() > 0L
        }
    }
}
