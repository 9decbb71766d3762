/*
 * Settings screen that turns view-model events into navigation. Each LiveData in
 * SettingViewModel.Events is observed against the view lifecycle and sent to one private method,
 * which opens an activity, a navigation destination, an email draft or a terms bottom sheet.
 * Results from activities started for a result come back through onActivityResult and are passed
 * to the view-model trigger. The trigger is captured in onCreateView, so it must be set before any
 * result handler runs.
 */
package com.torberex.app.ui.mypage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.LanguageRoutes
import com.torberex.app.ext.navigate
import com.torberex.app.ext.navigateTo
import com.torberex.app.ext.setTitle
import com.torberex.app.ext.showRestartDialog
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.SelectCountryActivity
import com.torberex.app.ui.common.TermsActivity
import com.torberex.app.ui.common.viewmodel.TermsType
import com.torberex.app.ui.mypage.viewmodel.SettingViewModel
import com.torberex.app.util.NetworkUtils
import com.torberex.core.cache.StringCache
import com.google.android.material.bottomsheet.BottomSheetDialog
import util.inflater
import util.isValidId
import base.BaseBindingFragment
import config.ContactInfo
import databinding.DialogTermsListBinding
import databinding.FragmentSettingListBinding
import org.kodein.di.direct
import org.kodein.di.instance

class SettingList : BaseBindingFragment<FragmentSettingListBinding>() {
    /**
     * Assigned in onCreateView from the view model. The result handlers call it, and because it is
     * lateinit, reading it before the view is created throws.
     */
    private lateinit var trigger: SettingViewModel.Trigger

    /**
     * Built on the first showTermsList call and then reused, so the same dialog and click
     * listeners serve every later opening.
     */
    private val bottomSheet: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext(), R.style.Theme_Torberex_BottomSheetDialog).apply {
            val inflater = requireContext().inflater()
            val sheetContentBinding = DialogTermsListBinding.inflate(inflater)
            setContentView(sheetContentBinding.root)

            // Each row opens its terms page first and then dismisses the sheet; the three rows
            // differ only in the TermsType they pass.
            sheetContentBinding.firstTerms.setOnClickListener {
                openTerms(TermsType.First)
                dismiss()
            }
            sheetContentBinding.secondTerms.setOnClickListener {
                openTerms(TermsType.Second)
                dismiss()
            }
            sheetContentBinding.thirdTerms.setOnClickListener {
                openTerms(TermsType.Third)
                dismiss()
            }
        }
    }

    private fun openTerms(type: TermsType) {
        startActivity(TermsActivity.createIntent(requireContext(), type))
    }

    private fun showTermsList() {
        bottomSheet.show()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered afresh on the next onCreateView without piling up.
     */
    private fun observeViewModel(events: SettingViewModel.Events) {
        events.run {
            navigation.observe(viewLifecycleOwner, ResultObserver {
                navigate(it)
            })
            selectCountry.observe(viewLifecycleOwner, ResultObserver {
                moveToSelectCountry()
            })
            selectLanguage.observe(viewLifecycleOwner, ResultObserver {
                moveToSelectSystemLanguage()
            })
            inquiry.observe(viewLifecycleOwner, ResultObserver {
                moveToAsk()
            })
            terms.observe(viewLifecycleOwner, ResultObserver {
                showTermsList()
            })
            versionCheck.observe(viewLifecycleOwner, ResultObserver {
                moveToVersionCheck()
            })
            restartDialog.observe(viewLifecycleOwner, ResultObserver {
                showRestartDialog()
            })
        }
    }

    /**
     * Opens an email draft to the support address with no subject and a body holding the user id
     * and the app version. For a guest on Android 13, the body is three blank lines, then "<id
     * label>: Guest", then "<version label>: 23.3.28(13)", with the labels taken from StringCache.
     */
    private fun moveToAsk() {
        AnalyticsManager.logEvent("enter_cscenter")

        val address = ContactInfo.supportEmail()
        val subject = null
        // The leading newlines leave room above the diagnostic lines for the user to type a
        // message.
        var text = "\n\n\n" + StringCache.get("id") + ": "
        if (UserCache.isGuest()) {
            text += "Guest"
        } else {
            text += UserCache.getInfo().getUserName()
        }
        text += "\n" + StringCache.get("version") + ": 23.3.28(" + Build.VERSION.RELEASE + ")"

        NetworkUtils.sendEmail(requireActivity(), address, subject, text)
    }

    private fun moveToSelectCountry() {
        val intent = Intent(requireActivity(), SelectCountryActivity::class.java)
        // 18: country picker request, handled in onActivityResult
        startActivityForResult(intent, 18)
    }

    private fun moveToSelectSystemLanguage() {
        navigateTo(LanguageRoutes.selectSystemLanguage())
    }

    private fun moveToVersionCheck() {
        navigate(SettingListDirections.actionToVersionCheck())
    }

    /**
     * Request codes are routed by value: 8 goes to the language handler and 18, set by
     * moveToSelectCountry, goes to the country handler; any other code is ignored after the super
     * call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            8 -> handleChangeLanguageResult(data)
            18 -> handleSelectCountryResult(data)
        }
    }

    private fun handleChangeLanguageResult(bundle: Intent?) {
        // A missing intent or extra falls back to 0 and reaches the trigger only if isValidId
        // accepts it. The language id is read as an Int, while the country id below is read as a
        // Long.
        bundle?.getIntExtra("id", 0)?.takeIf { it.isValidId }?.let {
            trigger.onLanguageSelected(it)
        }
    }

    private fun handleSelectCountryResult(bundle: Intent?) {
        bundle?.getLongExtra("id", 0L)?.takeIf { it.isValidId }?.let {
            trigger.onCountrySelected(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBindingView(inflater, container, R.layout.fragment_setting_list) {
            setTitle(StringCache.get("settings"))

            // Created through the Kodein-provided factory and scoped to this fragment, so the same
            // instance is returned when the view is recreated.
            val vm = ViewModelProvider(
                this@SettingList,
                this@SettingList.direct.instance<ViewModelProvider.Factory>()
            ).get(SettingViewModel::class.java)
            // Captured before the observers are attached, so any event or result delivered
            // afterwards finds the trigger ready.
            trigger = vm.trigger
            observeViewModel(vm.events)

            setVm(vm)
        }
    }
}
