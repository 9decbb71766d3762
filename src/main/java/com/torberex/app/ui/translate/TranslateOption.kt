/*
 * Hosts the options screen for a translate request, where the UI state and actions live in a
 * TranslateViewModel. The fragment sends user actions to the view model's trigger: the toolbar
 * confirm item and any field picked in SelectRelatedFieldsActivity. It turns the view model's
 * one-shot events into navigation, toasts and alerts. On the finish event it returns RESULT_OK to
 * the host activity and goes back to MainActivity.
 */
package com.torberex.app.ui.translate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.showAlert
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.main.MainActivity
import com.torberex.app.ui.translate.viewmodel.TranslateViewModel
import com.torberex.app.util.DensityUtil
import com.torberex.app.viewv2.common.SelectRelatedFieldsActivity
import com.torberex.core.cache.StringCache
import databinding.FragmentTranslateOptionBinding
import model.FieldUiModel
import org.kodein.di.direct
import org.kodein.di.instance
import toast.showToast

class TranslateOption : BaseBindingFragment<FragmentTranslateOptionBinding>() {

    private val navArgs by navArgs<TranslateOptionArgs>()
    /**
     * Assigned in onCreateView; onOptionsItemSelected and onActivityResult read it and would throw
     * if either ran before that assignment.
     */
    private lateinit var trigger: TranslateViewModel.Trigger

    private fun finishActivity() {
        requireActivity().let { activity ->
            activity.setResult(Activity.RESULT_OK)
            val intent = Intent(activity, MainActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and
                // removes the activities above it, rather than stacking a new instance.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            activity.startActivity(intent)
        }
    }

    private fun moveToSelectRelativeField() {
        val intent = Intent(requireContext(), SelectRelatedFieldsActivity::class.java)
            .apply { putExtra("type", SelectRelatedFieldsActivity.SelectionType.SINGLE) }
        // Request code 5 must match the check in onActivityResult, or the picked field is never
        // forwarded.
        startActivityForResult(intent, 5)
    }

    private fun observeUiState(uiState: TranslateViewModel.UiState) {

        // Each event maps to exactly one UI action, and the observers are tied to the view
        // lifecycle, so they detach when the view is destroyed.
        uiState.selectRelatedFieldEvent.observe(viewLifecycleOwner, ResultObserver {
            moveToSelectRelativeField()
        })

        uiState.toastEvent.observe(viewLifecycleOwner, ResultObserver {
            showToast(it)
        })

        uiState.finishEvent.observe(viewLifecycleOwner, ResultObserver {
            finishActivity()
        })

        uiState.alertEvent.observe(viewLifecycleOwner, ResultObserver {
            showAlert(it)
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled pick is forwarded only if it still carries a
        // "related_field" parcelable; otherwise nothing happens.
        if (requestCode == 5 && data != null) {
            data.extras?.getParcelable<FieldUiModel>("related_field")?.let {
                trigger.selectRelatedField(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setup(inflater, container, R.layout.fragment_translate_option) {
            val viewModel = ViewModelProvider(
                this@TranslateOption,
                direct.instance<ViewModelProvider.Factory>()
            ).get(TranslateViewModel::class.java)

            // The trigger is stored and the observers attached before initialize runs with the
            // navigation arguments.
            this@TranslateOption.trigger = viewModel.trigger
            observeUiState(viewModel.uiState)
            viewModel.initialize(navArgs)
            vm = viewModel
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing removes items added by the host activity or other fragments, so next_menu's
        // item is the only one shown.
        menu.clear()
        inflater.inflate(R.menu.next_menu, menu)
        menu.findItem(R.id.menu_next).setTitle(
            StringCache.get("confirm")
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_next -> {
                trigger.clickNext()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.logScreen("Request_detail_page", "TranslateOption")
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard for the input field so it does not stay open once the fragment
        // is no longer in the foreground.
        DensityUtil.hideKeyboard(requireActivity(), binding.input)
    }

}
