/*
 * Hosts the unlock-dormant flow driven by UnlockDormantViewModel, showing its alert events and
 * closing on its navigation events. A Success navigation finishes with an UnlockResult for the
 * caller. Close finishes without setting a result.
 */
package com.torberex.app.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.auth.viewmodel.UnlockDormantViewModel
import com.torberex.app.ext.getViewModel
import com.torberex.app.ext.showAlert
import com.torberex.app.result.ResultObserver
import databinding.ActivityUnlockDormantBinding
import navigation.NavModel
import navigation.UnlockResult

internal class UnlockDormantActivity : BaseBindingActivity<ActivityUnlockDormantBinding>() {
    /**
     * Assigned inside onCreate's setup block, so a back press before that would hit an
     * uninitialized lateinit property.
     */
    private lateinit var trigger: UnlockDormantViewModel.BackPressTrigger

    private fun finishWithResult(unlockResult: UnlockResult) {
        val resultIntent = Intent()
        // The caller reads the UnlockResult back from the "data" extra.
        resultIntent.putExtra("data", unlockResult)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        // Back presses go to the view model instead of closing the screen directly.
        trigger.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup(R.layout.activity_unlock_dormant) {
            val viewModel = getViewModel<UnlockDormantViewModel>()
            observeViewModel(viewModel.events())
            trigger = viewModel.trigger
            this.viewModel = viewModel
        }
    }

    private fun observeViewModel(events: UnlockDormantViewModel.Events) {
        events.event.observe(this, ResultObserver(this::showAlert))
        events.navEvent.observe(this, ResultObserver { state ->
            when (state) {
                is NavModel.Success -> finishWithResult(UnlockResult.from(state.payload))
                NavModel.Close -> finish()
            }
        })
    }

}
