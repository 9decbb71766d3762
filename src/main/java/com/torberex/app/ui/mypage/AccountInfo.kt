/*
 * Shows the account and security screen and turns each event from its view model into a fragment
 * action. onCreateView gets the view model from the Kodein factory, keeps its session trigger and
 * subscribes to every event stream. The events lead to a toast, a session reset that returns to
 * the main tabs, a drawer fragment, an alert, an activity that verifies the phone, the mail
 * provider's page in a browser, or a confirmation dialog for leaving the service. The leave
 * dialog's OK button reads the trigger, so the trigger must be set in onCreateView before any
 * event arrives.
 */
package com.torberex.app.ui.mypage

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.colorLazy
import com.torberex.app.ext.openUrl
import com.torberex.app.ext.setTitle
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.showFragment
import com.torberex.app.legacy.ui.drawer.DrawerFragment
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.AuthNavigator
import com.torberex.app.ui.auth.AuthType
import com.torberex.app.ui.mypage.viewmodel.AccountInfoViewModel
import com.torberex.app.util.SessionUtils
import com.torberex.app.util.StringUtils
import com.torberex.app.viewv2.setting.SettingFragment
import com.torberex.core.cache.StringCache
import databinding.AccountInfoBinding
import dialog.AlertDialogSpecBuilder
import dialog.build
import navigation.NavigationHelper
import org.kodein.di.direct
import org.kodein.di.instance
import toast.showToast

class AccountInfo : BaseBindingFragment<AccountInfoBinding>() {

    /**
     * Resolved on first use, which keeps the color lookup until a context exists; it greys the
     * detail text of the leave dialog.
     */
    private val grayColor by colorLazy(R.color.gray_60)

    /**
     * Assigned in onCreateView and read only from the leave dialog's OK callback, which runs after
     * the view exists.
     */
    private lateinit var trigger: AccountInfoViewModel.SessionTrigger

    /**
     * These labels are read from StringCache once, when the fragment is built, not each time the
     * dialog opens.
     */
    private val deleteAccountTitle = StringCache.get("del_account")
    private val deleteAccountAlert = StringCache.get("del_account_alert")
    private val deleteAccountAlertDetail = StringCache.get("del_account_alert2")
    private val okLabel = StringCache.get("ok")
    private val cancelLabel = StringCache.get("cancel")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The block appears to run against the binding, so this.viewModel in it sets the layout's
        // viewModel variable.
        return setup(inflater, container, R.layout.fragment_account_info) {
            setTitle(StringCache.get("log_sec"))
            // The view model factory comes from the Kodein container
            val viewModel = ViewModelProvider(
                this@AccountInfo,
                this@AccountInfo.direct.instance<ViewModelProvider.Factory>()
            ).get(AccountInfoViewModel::class.java)
            trigger = viewModel.sessionTrigger
            observeViewModel(viewModel)
            this.viewModel = viewModel
        }
    }

    private fun verifyEmail() {
        // Converts the cached user's email address into the web address of its mail provider.
        val url = UserCache.info.email.let { StringUtils.urlFromEmailAddress(it) }
        // Prefix a scheme when the mail provider's address has none
        val valid = url.startsWith("http://") || url.startsWith("https://")
        requireActivity().openUrl(if (valid) url else "http://$url")
    }

    private fun verifyPhone() {
        // Opens the authentication flow in its phone verification mode as a new activity.
        startActivity(
            AuthNavigator.build(requireContext(), AuthType.VerifyPhone)
        )
    }

    private fun clearSessionAndProfile() {
        // The stored session is cleared before navigating, so the main tabs are shown signed out;
        // popUpTo with false keeps main_tabs on the back stack.
        SessionUtils.clearSession(requireContext())
        NavigationHelper.findNavController(this).popUpTo(R.id.main_tabs, false)
    }

    private fun showLeaveServiceDialog() {
        val alert = SpannableStringBuilder("$deleteAccountAlert\n$deleteAccountAlertDetail")
        // The span runs from the end of the first sentence to the end of the text, so the newline
        // and the detail turn grey. For a first sentence "Delete?", it covers index 7 to the end.
        alert.setSpan(
            ForegroundColorSpan(grayColor),
            deleteAccountAlert.length,
            alert.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val spec = AlertDialogSpecBuilder().apply {
            title = deleteAccountTitle
            message = alert
            okLabel = this@AccountInfo.okLabel
            // OK opens the settings fragment and passes it the view model trigger's
            // clearSessionAndProfile as the logout callback, not this fragment's method of the
            // same name.
            onOk = {
                val settingFragment = SettingFragment().apply {
                    setOnLogout(trigger::clearSessionAndProfile)
                }
                showFragment(settingFragment)
            }
            cancelLabel = this@AccountInfo.cancelLabel
            cancelable = false
        }
        showAlert(build(spec))
    }

    private fun showPasswordChangeDialog() {
        showFragment(DrawerFragment())
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so the subscriptions end when the view is
     * destroyed and begin again when it is recreated.
     */
    private fun observeViewModel(viewModel: AccountInfoViewModel) {
        val event = viewModel.events
        viewModel.toastMessage.observe(
            viewLifecycleOwner,
            ResultObserver { message ->
                showToast(message)
            }
        )

        event.logoutEvent.observe(
            viewLifecycleOwner,
            ResultObserver {
                clearSessionAndProfile()
            }
        )
        event.drawerEvent.observe(
            viewLifecycleOwner,
            ResultObserver {
                showPasswordChangeDialog()
            }
        )
        event.alertEvent.observe(
            viewLifecycleOwner,
            ResultObserver {
                // The alert carried by the event is shown as it is.
                showAlert(it)
            }
        )
        event.phoneEvent.observe(
            viewLifecycleOwner,
            ResultObserver {
                verifyPhone()
            }
        )
        event.emailEvent.observe(
            viewLifecycleOwner,
            ResultObserver {
                verifyEmail()
            }
        )
        event.leaveEvent.observe(
            viewLifecycleOwner,
            ResultObserver {
                showLeaveServiceDialog()
            }
        )
    }
}
