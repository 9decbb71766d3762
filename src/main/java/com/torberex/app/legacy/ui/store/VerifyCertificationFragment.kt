/*
 * Shows the store terms and identity verification screen for a Product taken from the navigation
 * arguments. onCreate hands args.product to setContent, and bindContent wires the view terms,
 * checkbox, resend email and go-verify click handlers. Verification starts only when the user has
 * a validated email or phone and has ticked both agreement boxes; it then launches
 * NiceCheckWebPopUp for a result. onActivityResult hides the email section once a contact is
 * validated. For the verification request, it either navigates up and posts IdentityVerified, or
 * shows an age-limit or failure alert. The agreement flags live only in fields, so every new
 * instance of the fragment starts with both unticked.
 */
package com.torberex.app.legacy.ui.store

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.data.remote.api.AuthAPI
import com.torberex.app.data.remote.model.Product
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.ApiExt
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.showDialog
import com.torberex.app.legacy.ui.base.BaseContentFragment
import com.torberex.app.legacy.ui.base.TermsDialog
import com.torberex.app.presenter.DialogPresenter
import com.torberex.app.util.TermsUtil
import com.torberex.app.widgets.DialogFactory
import com.torberex.core.cache.LanguageCache
import constants.RequestCode
import constants.ResultCode
import databinding.FragmentVerifyCertificationBinding
import dialog.AlertDialogFactory
import dialog.AlertDialogSpec
import event.AppEvent
import event.EventBus
import ktx.gone
import ktx.showToast
import ktx.visible
import navigation.navController
import org.kodein.di.direct
import org.kodein.di.instance

class VerifyCertificationFragment : BaseContentFragment<Product>() {

    override fun getTitle(): String = LanguageCache.get("terms")

    private val args: VerifyCertificationFragmentArgs by navArgs()
    /**
     * Created on first use, so requireActivity runs only once the fragment is attached; the same
     * dialog instance serves every resend tap.
     */
    private val progressDialog by lazy {
        DialogFactory.createProgressDialog(requireActivity(), LanguageCache.get("msg_wait"))
    }
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentVerifyCertificationBinding? = null
    /**
     * Agreement state for the two checkboxes, flipped by the check icons and read by
     * checkAgreements before verification can start.
     */
    private var storeTermsAgreed: Boolean = false
    private var personalInfoAgreed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // args.product is read through navArgs, so the fragment's arguments must already contain
        // it at this point.
        setContent(args.product)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupToolbar(LanguageCache.get("terms"))
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentVerifyCertificationBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().run {
            tvStoreVerifyMsg.text = LanguageCache.get("store_verify_msg")
            tvEmailVerification.text = LanguageCache.get("email_verification")
            tvEmailVerificationDesc.text = LanguageCache.get("email_verification_desc")
            btnVerifyEmail.text = LanguageCache.get("verify_email")
            tvStoreTerms.text = LanguageCache.get("terms_store")
            tvViewStoreTerms.text = LanguageCache.get("view")
            tvStoreTermsAgree.text = LanguageCache.get("terms_store_agree")
            tvCollectInfo.text = LanguageCache.get("collect_info")
            tvViewPrivacy.text = LanguageCache.get("view")
            tvCollectInfoAgree.text = LanguageCache.get("collect_info_agree")
            btnGoVerify.text = LanguageCache.get("store_go_verify")
        }
    }

    /**
     * Nothing is cleared on reset; the agreement flags and click listeners keep their current
     * state.
     */
    override fun onReset() {}

    override fun bindContent(content: Product) {
        getBinding().run {
            tvViewStoreTerms.setOnClickListener { openStoreTerms() }
            tvViewPrivacy.setOnClickListener { openStorePrivacy() }
            ivStoreTermsCheck.setOnClickListener { toggleStoreTermsAgree() }
            ivPersonalInfoCheck.setOnClickListener { togglePersonalInfoAgree() }
            btnGoVerify.setOnClickListener {
                if (!checkAgreements()) return@setOnClickListener
                openNiceCheck()
            }
            // The email section and its resend handler are set up only when neither email nor
            // phone is validated; otherwise layoutEmail keeps whatever visibility it already has.
            if (!hasValidContact()) {
                layoutEmail.visible()
                btnVerifyEmail.setOnClickListener {
                    progressDialog.show()
                    // Resolved from the Kodein container at tap time instead of being held in a
                    // field.
                    val authAPI = direct.instance<AuthAPI>()
                    // The success handler runs only for a successful response with a body.
                    authAPI.resendEmail().enqueue(ApiExt.createCallback({ response ->
                        progressDialog.dismiss()
                        // The dialog is dismissed for every response, including error codes; a
                        // non-successful response or a null body ends with no message.
                        response.takeIf { it.isSuccessful }?.body()?.let {

                            showToast(LanguageCache.get("sent_email"))
                        }
                    }, {
                        // On a call failure, the stack trace is printed and the dialog is closed,
                        // with nothing shown to the user.
                        it.printStackTrace()
                        progressDialog.dismiss()
                    }))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This check runs for every activity result, not only the verification one. Returning from
        // any started activity can therefore hide the email section once UserCache reports a
        // validated contact.
        if (hasValidContact()) {
            getBinding().layoutEmail.gone()

        }

        // Any result code other than the three handled here, such as a cancelled return, is
        // ignored without an alert.
        if (requestCode == RequestCode.NICECHECK.code) {
            if (resultCode == ResultCode.RESULT_OK.code) {
                // Navigation up is requested before IdentityVerified is posted, so the event goes
                // out after this screen has started to leave.
                navController().navigateUp()
                EventBus.post(AppEvent.IdentityVerified)
            } else if (resultCode == ResultCode.AGE_LIMIT.code) {
                DialogPresenter.showAlert(
                    requireActivity(),
                    LanguageCache.get("verification_under_age_limit"),
                    LanguageCache.get("ok")
                )
            } else if(resultCode == ResultCode.RESULT_FAIL.code) {
                DialogPresenter.showAlert(
                    requireActivity(),
                    LanguageCache.get("verification_fail"),
                    LanguageCache.get("ok")
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not kept alive; any later getBinding call
        // would throw.
        binding = null
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one alert appears.
     * For example, with a validated contact and store terms ticked but personal info unticked,
     * only warn_personal_info_agree is shown.
     */
    private fun checkAgreements(): Boolean {
        if (!hasValidContact()) {
            showAlert(LanguageCache.get("not_validated"))
            return false
        }

        if (!storeTermsAgreed) {
            showAlert(LanguageCache.get("warn_store_terms_agree"))
            return false
        }

        if (!personalInfoAgreed) {
            showAlert(LanguageCache.get("warn_personal_info_agree"))
            return false
        }

        return true
    }

    private fun getBinding(): FragmentVerifyCertificationBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return binding!!
    }

    private fun hasValidContact(): Boolean {
        // Either a validated email or a validated phone is enough.
        return UserCache.info.run { hasValidEmail || hasValidPhone }
    }

    private fun showAlert(message: String){
        showDialog(
            AlertDialogFactory.create(AlertDialogSpec().apply {
                setMessage(message)
                setPositiveText(LanguageCache.get("ok"))
            })
        )
    }

    private fun openStoreTerms() {
        TermsDialog(
            requireActivity(),
            arrayOf(TermsUtil.TermsType.STORE)
        ).open()
    }

    private fun openStorePrivacy() {
        TermsDialog(
            requireActivity(),
            arrayOf(TermsUtil.TermsType.STORE_PRIVACY)
        ).open(
        )
    }

    private fun toggleStoreTermsAgree() {
        getBinding().run {
            // The flag and the icon change together, so the image always matches the state;
            // starting from false, one tap sets true and shows the check_on icon.
            storeTermsAgreed = if (storeTermsAgreed) {
                ivStoreTermsCheck.setImageResource(R.drawable.ic_btn_check_off)
                false
            } else {
                ivStoreTermsCheck.setImageResource(R.drawable.ic_btn_check_on)
                true
            }
        }
    }

    private fun togglePersonalInfoAgree() {
        getBinding().run {
            // Works like the store terms toggle, but for the personal information consent box.
            personalInfoAgreed = if (personalInfoAgreed) {
                ivPersonalInfoCheck.setImageResource(R.drawable.ic_btn_check_off)
                false
            } else {
                ivPersonalInfoCheck.setImageResource(R.drawable.ic_btn_check_on)
                true
            }
        }
    }

    private fun openNiceCheck() {
        // Built at tap time from the cached user id plus fixed query parameters.
        val niceCheckUrl =
            "https://verify.example/nicecheck/cp.php?user_id=${UserCache.info.userId}" +
                    "&type=app" +
                    "&returnUrl=sampleapp://app.example?request=nice"

        val intent = Intent(requireActivity(), NiceCheckWebPopUp::class.java)
        intent.putExtra("URL", niceCheckUrl)
        // The result comes back to onActivityResult under RequestCode.NICECHECK, where the result
        // code decides the outcome.
        startActivityForResult(intent, RequestCode.NICECHECK.code)
    }
}
