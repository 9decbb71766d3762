/*
 * Collects a user's gender and age, region and native language through separate picker activities,
 * then navigates to the next screen. In onCreateView the fragment gets UserMetaViewModel from an
 * injected factory and subscribes to events on the view model's bundle. Each event runs a private
 * method that opens a picker, shows a dialog, shows a toast or navigates. Picker results return
 * through onActivityResult, matched by the companion request codes, and are passed to the view
 * model's trigger. The private methods read the lateinit bundle and trigger fields, which are set
 * only in onCreateView.
 */
package com.torberex.app.ui.event.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.Region
import com.torberex.app.ext.navigate
import com.torberex.app.ext.showDialog
import com.torberex.app.ext.startActivityForResultWithAnim
import com.torberex.app.result.EventObserver
import com.torberex.app.ui.event.BaseEventFragment
import com.torberex.app.ui.event.screen.viewmodels.UserMetaViewModel
import com.torberex.app.viewv2.common.SelectGenderAgeActivity
import com.torberex.app.viewv2.common.SelectLanguageActivity
import com.torberex.app.viewv2.common.SelectRegionActivity
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import databinding.FragmentEventUserMetaBinding
import dialog.DialogSpec
import dialog.buildDialog
import org.kodein.di.direct
import org.kodein.di.instance
import util.showToast

class UserMeta : BaseEventFragment<FragmentEventUserMetaBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return setup(inflater, container, layoutResId = R.layout.fragment_event_user_meta) {
            // The factory comes from the Kodein container, so the view model is scoped to this
            // fragment and not to the activity.
            val vm = ViewModelProvider(
                this@UserMeta,
                this@UserMeta.direct.instance<ViewModelProvider.Factory>(),
            ).get(UserMetaViewModel::class.java)

            val bundle = vm.bundle
            // Binding fragments observe with the view's lifecycle, others with their own.
            val owner = if (this@UserMeta is BaseBindingFragment<*>) this@UserMeta.viewLifecycleOwner else this@UserMeta
            // Each subscription maps one view-model event to one private handler. The
            // native-language event also carries the current Language, which is passed on to the
            // picker.
            bundle.selectGenderAgeEvent.observe(owner, EventObserver {
                selectGenderAge()
            })
            bundle.selectRegionEvent.observe(owner, EventObserver {
                selectRegion()
            })
            bundle.selectNativeLanguageEvent.observe(owner, EventObserver {
                selectNativeLanguage(it)
            })
            bundle.submitEvent.observe(owner, EventObserver {
                submit()
            })
            bundle.toastEvent.observe(owner, EventObserver {
                showToast(it)
            })
            bundle.showEmailValidationEvent.observe(owner, EventObserver {
                showValidationDialogForEmail()
            })
            bundle.showPhoneValidationEvent.observe(owner, EventObserver {
                showValidationDialogForPhone()
            })

            // The handlers and onActivityResult read these fields. They must be assigned before
            // any event is handled or result arrives, or the lateinit access throws.
            this@UserMeta.bundle = vm.bundle
            this@UserMeta.trigger = vm.trigger

            setVm(vm)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results with no extras or no parcelable under the expected key are ignored, so the
            // trigger is not called.
            SELECT_NATIVE_LANGUAGE -> {
                data?.extras?.let {
                    it.getParcelable<Language>("language")?.let { language ->
                        trigger.onNativeLanguageSelected(language)
                    }
                }
            }
            SELECT_REGION -> {
                data?.extras?.let {
                    it.getParcelable<Region>("region")?.let { region ->
                        trigger.onRegionSelected(region)
                    }
                }
            }
            SELECT_GENDER_AGE -> {
                // If there is no intent or no extras, the method returns early. Missing keys
                // inside the extras default to 0.
                val genderAge = data?.extras?.let {
                    it.getInt("gender", 0) to it.getInt("age", 0)
                } ?: return

                // The pair is (gender, age), so the trigger gets age first. For example, gender 1
                // and age 30 become onGenderAgeSelected(30, 1).
                trigger.onGenderAgeSelected(genderAge.second, genderAge.first)
            }
        }
    }

    private fun showValidationDialogForEmail() {
        val spec = DialogSpec().apply {
            message = StringCache.get("req_email_val")
            positiveText = StringCache.get("confirm")
            // Confirming the dialog finishes the whole host activity, not just this fragment.
            positiveClickEvent = requireActivity()::finish
        }
        showDialog(buildDialog(spec))
    }

    private fun showValidationDialogForPhone() {
        val spec = DialogSpec().apply {
            message = StringCache.get("val_mn_desc")
            positiveText = StringCache.get("confirm")
            positiveClickEvent = requireActivity()::finish
        }
        showDialog(buildDialog(spec))
    }

    /**
     * Navigation goes through a generated Directions action, so the destination is set in the
     * navigation graph.
     */
    private fun submit() {
        navigate(UserMetaDirections.actionToNext())
    }

    private fun selectGenderAge() {
        // Values not yet set are sent as 0, so the picker opens with 0 for both fields.
        val gender = bundle.gender.value ?: 0
        val age = bundle.age.value ?: 0
        val intent = Intent(requireContext(), SelectGenderAgeActivity::class.java).apply {
            putExtra("gender", gender)
            putExtra("age", age)
        }
        startActivityForResultWithAnim(intent, SELECT_GENDER_AGE)
    }

    private fun selectRegion() {
        val region = bundle.region.value
        // If the region list has not loaded, no picker opens. The current region may still be null
        // when it is sent.
        val regions = bundle.regions.value ?: return

        Intent(requireContext(), SelectRegionActivity::class.java).apply {
            putExtra("region", region)
            putExtra("regions", regions.toTypedArray())
        }.also {
            startActivityForResultWithAnim(it, SELECT_REGION, com.torberex.app.R.anim.move_in_enter, com.torberex.app.R.anim.none)
        }
    }

    private fun selectNativeLanguage(language: Language) {
        // The current language is put in the extras under the same "language" key that
        // onActivityResult reads back.
        Intent(requireContext(), SelectLanguageActivity::class.java).apply {
            putExtras(bundleOf(
                "type" to 2,
                "language" to language,
            ))
        }.also {
            startActivityForResultWithAnim(it, SELECT_NATIVE_LANGUAGE, com.torberex.app.R.anim.move_in_enter, com.torberex.app.R.anim.none)
        }
    }

    /**
     * Both fields are set in onCreateView from the same view model instance.
     */
    lateinit var trigger: UserMetaViewModel.UserMetaTrigger
    lateinit var bundle: UserMetaViewModel.UserMetaBundle

    companion object {
        /**
         * Each picker needs its own code so that onActivityResult can route its result to the
         * right trigger call.
         */
        private const val SELECT_NATIVE_LANGUAGE = 1
        private const val SELECT_REGION = 2
        private const val SELECT_GENDER_AGE = 3
    }
}
