/*
 * Hosts the password setup step. It inflates its layout and binds a SetupPasswordViewModel that is
 * built with the injected VerifyViewModel. When the password result succeeds, it shows a toast and
 * finishes the activity. When the view model signals a dialog-open event, it shows a confirm
 * dialog whose positive button also finishes the activity.
 */
package com.torberex.app.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.bindOpenDialog
import com.torberex.app.ext.showDialog
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.viewmodel.SetupPasswordViewModel
import com.torberex.app.ui.auth.viewmodel.VerifyViewModel
import com.torberex.core.cache.StringCache
import databinding.FragmentSetupPasswordBinding
import dialog.ConfirmDialogBuilder
import dialog.build
import org.kodein.di.instance
import toast.ToastHelper

class AuthSetupPassword : BaseBindingFragment<FragmentSetupPasswordBinding>() {

    /**
     * Built lazily, so the StringCache texts are looked up the first time the dialog is needed.
     */
    private val resetDialog by lazy {
        ConfirmDialogBuilder().apply {
            message = StringCache["password_reset_not_yet"] + " " + StringCache["go_back_check"]
            positiveText = StringCache["ok"]
            positiveAction = { requireActivity().finish() }
            negativeText = StringCache["cancel"]
        }.build()
    }

    private val verifyViewModel: VerifyViewModel by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setup(inflater, container, R.layout.fragment_setup_password) {
            bindViewModel<SetupPasswordViewModel>(verifyViewModel)
                .apply {
                    observeResult()
                    // Stores the view model on the binding so the layout can bind to it.
                    this@setup.viewModel = this
                }.apply {
                    bindOpenDialog { showDialog(resetDialog) }
                }
        }
    }


    private fun SetupPasswordViewModel.observeResult() {
        // Observed with viewLifecycleOwner, so the observer stops when the fragment's view is
        // destroyed.
        passwordResult()
            .asLiveData()
            .observe(
                viewLifecycleOwner,
                ResultObserver { changedPassword() }
            )
    }

    private fun changedPassword() {
        // The toast is shown with the activity as context before finish is called on that
        // activity.
        requireActivity().apply {
            ToastHelper.show(this, StringCache["password_changed"])
            finish()
        }
    }
}
