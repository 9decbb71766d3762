/*
 * Provides the shared sign-in screen, with subclasses supplying only the social sign-in adapter.
 * onCreateView builds the AuthViewModel, keeps its trigger for subclasses, and routes its events
 * to navigation, dialogs, toasts, an app restart or the sign-in finish. A locked account and a
 * change-password request both lead into one reset-password flow. That flow either offers a choice
 * of phone or email or opens the reset dialog directly. The host activity must implement
 * AuthAware.
 */
package com.torberex.app.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.R
import com.torberex.app.callback.AppEvent
import com.torberex.app.callback.EventBus
import com.torberex.app.databinding.SignInBinding
import com.torberex.app.event.EventObserver
import com.torberex.app.ext.ActionObserver
import com.torberex.app.ext.navigate
import com.torberex.app.ext.restartApp
import com.torberex.app.ext.showAlertDialog
import com.torberex.app.ext.showToast
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.session.SessionCleaner
import com.torberex.app.ui.auth.adapter.SnsAdapter
import com.torberex.app.ui.auth.viewmodel.AuthViewModel
import com.torberex.app.ui.auth.viewmodel.ResetPasswordViewModel
import com.torberex.app.util.BuildUtil
import com.torberex.app.viewv2.dialog.SelectVerificationBottomSheet
import com.torberex.base.mvvm.MVVMFragment
import com.torberex.entity.AlertDialogSpec
import org.kodein.di.direct
import org.kodein.di.generic.instance

abstract class BaseAuthSignIn : MVVMFragment<SignInBinding>() {

    /**
     * Assigned in onCreateView, so subclasses must not read it before the view is created.
     */
    protected lateinit var trigger: AuthViewModel.Trigger

    /**
     * The cast happens on first use and throws ClassCastException if the host activity does not
     * implement AuthAware.
     */
    private val authActivity: AuthAware by lazy { requireActivity() as AuthAware }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(inflater, container, R.layout.fragment_sign_in) {
            val viewModel = ViewModelProvider(
                this@BaseAuthSignIn,
                direct.instance<ViewModelProvider.Factory>()
            ).get(AuthViewModel::class.java)
            viewModel.toastMessage()
                .observe(viewLifecycleOwner, EventObserver { showToast(it) })
            trigger = viewModel.trigger()
            observeViewModel(viewModel)
            this.viewModel = viewModel
            rvSns.adapter = createSnsAdapter()
        }
    }

    abstract fun createSnsAdapter(): SnsAdapter

    /**
     * Runs on the signed-in event. It installs a SessionCleaner into the DI container, broadcasts
     * SignedIn on the app event bus, and then closes the auth activity.
     */
    private fun onSignIn() {
        SessionCleaner().install(kodein)
        EventBus.post(AppEvent.SignedIn)
        requireActivity().finish()
    }

    private fun showLockedAccountDialog(message: String) {
        showAlertDialog(
            AlertDialogSpec.Builder()
                .message(message)
                .positiveText(LangSet["forgot"])
                .negativeText(LangSet["cancel"])
                .positiveClicked {
                    // Choosing the forgot option leads into the same reset-password flow as the
                    // change-password event.
                    showResetPasswordDialog()
                }
                .build()
        )
    }

    private fun showResetPasswordDialog() {
        // When verification is required, the user picks phone or email. The phone path sets the
        // reset-password auth type on the view model from the container and then navigates from
        // the sheet. The email path opens the same dialog as the plain path.
        if (BuildUtil.getInstance().needsVerification()) {
            val selectVerificationDialog = SelectVerificationBottomSheet()
            selectVerificationDialog.setPhoneCallback {
                direct.instance<ResetPasswordViewModel>().setAuthType(AuthType.ResetPassword)
                selectVerificationDialog.navigate(AuthDirections.resetPassword())
            }
            selectVerificationDialog.setEmailCallback {
                openResetPasswordDialog()
            }
            selectVerificationDialog.show(requireFragmentManager(), "select.verification")
        } else {
            openResetPasswordDialog()
        }
    }

    private fun openResetPasswordDialog() {
        val dialog = ResetPasswordDialog()
        dialog.show(requireFragmentManager(), null)
    }

    private fun observeViewModel(viewModel: AuthViewModel) {
        viewModel.events().apply {
            // The multi-account event's payload is handed directly to navigate.
            multiAccount().observe(viewLifecycleOwner, EventObserver { this@BaseAuthSignIn.navigate(it) })
            showChangePasswordDialog().observe(viewLifecycleOwner, EventObserver(ActionObserver { showResetPasswordDialog() }))
            showLockedPasswordDialog().observe(viewLifecycleOwner, EventObserver { showLockedAccountDialog(it) })
            restartEvent().observe(viewLifecycleOwner, EventObserver(ActionObserver { this@BaseAuthSignIn.restartApp() }))
            signedEvent().observe(viewLifecycleOwner, EventObserver(ActionObserver { onSignIn() }))
        }
        viewModel.toastMessage().observe(viewLifecycleOwner, EventObserver { showToast(it) })
    }

    /**
     * Gives subclasses the host activity as AuthAware, using the same lazily cast instance.
     */
    protected val authAware get() = authActivity

}
