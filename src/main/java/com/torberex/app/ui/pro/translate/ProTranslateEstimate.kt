/*
 * Runs the estimate step of a translation request. An EstimateViewModel is built from an injected
 * factory, and each event it publishes is turned into an action here: an alert, going back, a
 * confirm dialog, or opening the deadline picker activity. A deadline picked in that activity
 * comes back through onActivityResult and is handed to the view model's trigger. The trigger is
 * assigned in onCreateView, so the confirm dialog and the result path rely on the view having been
 * created. The keyboard checker lives only as long as the view and is released in onDestroyView.
 */
package com.torberex.app.ui.pro.translate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.showDialogFragment
import com.torberex.app.ext.showMessage
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.pro.common.EstimateConfirmFragment
import com.torberex.app.ui.pro.common.SelectExtendDeadlineActivity
import com.torberex.app.ui.pro.translate.viewmodel.EstimateViewModel
import com.torberex.app.util.KeyboardChecker
import com.torberex.app.util.KeyboardUtil
import com.torberex.core.cache.StringCache
import databinding.ProTranslateEstimateBinding
import kotlinx.coroutines.launch
import model.Deadline
import model.EstimateConfirm
import navigation.NavigationHelper
import org.kodein.di.direct
import org.kodein.di.instance

class ProTranslateEstimate : BaseBindingFragment<ProTranslateEstimateBinding>() {
    private val args: EstimateArgs by navArgs()

    /**
     * Assigned in onCreateView and shared with the confirm dialog, so the dialog and
     * onActivityResult both feed the same view model.
     */
    private lateinit var trigger: EstimateViewModel.EstimateTrigger
    private lateinit var keyboardChecker: KeyboardChecker

    private fun showEstimateConfirmDialog(estimateConfirm: EstimateConfirm) {
        val dialog = EstimateConfirmFragment.newInstance(estimateConfirm)
        dialog.setTrigger(trigger)
        showDialogFragment(dialog)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so LiveData drops them when the view is destroyed
     * and does not re-register them on the old view.
     */
    private fun observeEstimate(state: EstimateViewModel.EstimateState) {
        state.run {
            alert.observe(viewLifecycleOwner, ResultObserver(this@ProTranslateEstimate::showAlert))
            back.observe(viewLifecycleOwner, ResultObserver { popBackStack() })
            confirm.observe(viewLifecycleOwner, ResultObserver {
                // Both inputs lose the keyboard before the confirm dialog opens over them.
                hideInputs()
                showEstimateConfirmDialog(it)
            })
            deadline.observe(viewLifecycleOwner, ResultObserver(::moveToSelectExtendDeadline))
        }
    }

    /**
     * The keyboard is hidden for each input, whichever one currently has focus.
     */
    private fun hideInputs() = listOf(binding.topInput, binding.bottomInput)
        .forEach { KeyboardUtil.hideKeyboard(requireActivity(), it) }

    private fun moveToSelectExtendDeadline(deadline: Deadline) {
        val intent = Intent(requireContext(), SelectExtendDeadlineActivity::class.java)
        // The deadline goes under the "data" key, which is the key onActivityResult reads the
        // picked deadline back from.
        intent.putExtras(bundleOf("data" to deadline))
        // 17 is the request code that onActivityResult matches to recognise this picker's result.
        startActivityForResult(intent, 17)
    }


    private fun popBackStack() {
        NavigationHelper.of(this).navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or a missing intent leaves the deadline unchanged, and so does a null
        // parcelable.
        if (requestCode == 17 && data != null && resultCode == Activity.RESULT_OK) {
            val result = data.getParcelableExtra<Deadline>("data")
            result?.let { trigger.setDeadline(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateLayout(inflater, container, R.layout.fragment_pro_translate_estimate) {
        showMessage(StringCache.get("dt_estimate_send"))
        // Pan mode is set on the activity's window, so it applies to the whole activity and not
        // just this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        val vm = ViewModelProvider(
            this@ProTranslateEstimate,
            direct.instance<ViewModelProvider.Factory>()
        ).get(EstimateViewModel::class.java)
        trigger = vm.trigger
        observeEstimate(vm.state)
        // The trigger and observers are wired first, then the view model starts from the estimate
        // passed in navigation arguments.
        trigger.start(args.estimate)

        viewModel = vm

        // Scrolls to the bottom when the keyboard changes while the lower input has focus
        keyboardChecker = KeyboardChecker(requireActivity().window, { isShow ->
            if (bottomInput.isFocused) {
                // The scroll runs in the fragment's lifecycleScope, so it is cancelled once the
                // fragment is destroyed.
                lifecycleScope.launch {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        })
    }

    override fun onDestroyView() {
        // Released before super so the window listener stops calling back into views that are
        // being torn down.
        keyboardChecker.release()
        super.onDestroyView()
    }
}
