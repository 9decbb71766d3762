/*
 * Shows a report-reason input screen and returns the submitted value to the caller as an activity
 * result. The caller passes a ReportBundle under "data" via createIntent. onCreate builds the view
 * model from that bundle through the local ViewModelFactory and then watches two view model
 * events. A submit event packs the value into the result intent and finishes, and a toast event
 * shows a message. If the bundle is absent, the activity finishes at once.
 */
package com.torberex.app.ui.arcade.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import bindingbase.BaseBindingActivity

import com.torberex.app.R
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.arcade.report.viewmodel.ArcadeEtcReasonViewModel
import com.torberex.app.ui.arcade.report.viewmodel.ArcadeEtcReasonViewModelContract
import com.torberex.core.cache.StringCache

import databinding.ActivityArcadeEtcReasonBinding

import org.kodein.di.direct

import report.ReportBundle

import toast.showToast

class ArcadeEtcReasonActivity : BaseBindingActivity<ActivityArcadeEtcReasonBinding>() {

    /**
     * Sends the value back under "input" with RESULT_OK. bundleOf accepts only types a Bundle can
     * hold, so an unsupported input type throws here.
     */
    private fun onSubmit(input: Any) {
        Intent().apply { putExtras(bundleOf("input" to input)) }
            .run { setResult(RESULT_OK, this) }
        finish()
    }

    private fun bindObservers(viewModel: ArcadeEtcReasonViewModelContract) = with(viewModel) {
        submitEvent.observe(
            this@ArcadeEtcReasonActivity,
            ResultObserver(this@ArcadeEtcReasonActivity::onSubmit)
        )

        toastEvent.observe(this@ArcadeEtcReasonActivity, ResultObserver { msg: String ->
            showToast(this@ArcadeEtcReasonActivity, msg)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setup(R.layout.activity_arcade_etc_reason) {
            // If the extra is missing, the activity finishes and leaves setup early, so no view
            // model or observers are created. The action bar block after setup still runs.
            val bundle: ReportBundle = intent.extras?.getParcelable<ReportBundle>("data")
                ?: run {
                    finish()
                    return@setup
                }

            // The factory carries the bundle, so the view model is built with it as an argument.
            val factory = ViewModelFactory(direct, bundle)
            val viewModel = this@ArcadeEtcReasonActivity.run {
                ViewModelProvider(this, factory)
            }.get(ArcadeEtcReasonViewModel::class.java)

            bindObservers(viewModel)

            // Exposes the view model to the layout's vm variable.
            vm = viewModel

            // The toolbar is set here so that supportActionBar below refers to it.
            setSupportActionBar(toolbar)
        }

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = StringCache["objection_reason"]
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes without setting a result, so the caller receives RESULT_CANCELED.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context, bundle: ReportBundle): Intent {
            return Intent(context, ArcadeEtcReasonActivity::class.java).apply {
                // The key has to stay "data", because onCreate reads the bundle under that key.
                putExtra("data", bundle)
            }
        }
    }
}
