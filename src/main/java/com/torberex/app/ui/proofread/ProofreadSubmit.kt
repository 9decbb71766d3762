/*
 * Shows the editable sentences of one document for proofreading and lets the user submit them
 * after confirming. In onCreateView the fragment creates a ProofreadSubmitViewModel, passes it the
 * documentId from the navigation arguments, keeps its trigger for sending actions, and observes
 * its bundle for items and for keyboard, confirm, submit and guide events. A guide view is
 * inflated into the host activity's toolbar, and a global layout listener on the window reports
 * keyboard visibility back through the trigger; onDestroyView undoes both. Confirming the dialog
 * calls trigger.submit, and the submit event that follows triggers a navigation call.
 */
package com.torberex.app.ui.proofread

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.makeViewModel
import com.torberex.app.ext.observe
import com.torberex.app.ext.observeEvent
import com.torberex.app.ext.showFragmentDialog
import com.torberex.app.ui.common.ToolbarContainer
import com.torberex.app.ui.proofread.adapter.ProofreadSubmitAdapter
import com.torberex.app.ui.proofread.viewmodel.ProofreadSubmitViewModel
import com.torberex.app.util.DensityUtil
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.request.EditableSentence
import databinding.FragmentProofreadSubmitBinding
import databinding.LayoutProofreadSubmitGuideBinding
import dialog.DialogBuilder
import dialog.build
import layout.inflater

open class ProofreadSubmit : BaseBindingFragment<FragmentProofreadSubmitBinding>(),
    ProofreadSubmitAdapter.Listener {

    /**
     * Both are assigned inside makeViewModel during onCreateView; reading either before that
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var trigger: ProofreadSubmitViewModel.Trigger
    override lateinit var bundle: ProofreadSubmitViewModel.Bundle
    private lateinit var guideView: View
    private lateinit var rootView: View

    private val navArgs: ProofreadSubmitArgs by navArgs()
    private val documentId by lazy { navArgs.documentId }
    /**
     * The host activity must implement ToolbarContainer, otherwise this cast throws on first use.
     */
    private val toolbar: Toolbar by lazy { (requireActivity() as ToolbarContainer).toolbar }
    private val adapter: ProofreadSubmitAdapter by lazy { ProofreadSubmitAdapter(this) }

    /**
     * Lazy, so the same listener instance is added in onCreateView and removed in onDestroyView; a
     * fresh instance would not match on removal.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            updateKeyboardState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = setup(
            inflater,
            container,
            R.layout.fragment_proofread_submit
        ) {
            makeViewModel<ProofreadSubmitViewModel> {
                trigger = it.trigger
                bundle = it.bundle

                // The document id is handed over before setupGuideView and bindViewModel attach
                // anything to the view model.
                it.setDocumentId(documentId)

                setupGuideView(this, it)
                bindViewModel(it.bundle)

                vm = it
            }
        }
        // Removed again in onDestroyView, so this listener lives only as long as the view.
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        return rootView
    }

    private fun hideKeyboard() {
        DensityUtil.hideKeyboard(requireActivity())
        adapter.hideKeyboard(requireContext())
    }

    private fun setupGuideView(binding: FragmentProofreadSubmitBinding, viewModel: ProofreadSubmitViewModel) {
        val context = requireContext()
        // Because attachToParent is true, the guide view is added to the activity's toolbar, which
        // outlives this fragment's view; onDestroyView removes it so a new view creation does not
        // stack a second copy.
        guideView = LayoutProofreadSubmitGuideBinding.inflate(
            context.inflater,
            toolbar,
            true
        ).apply {
            vm = viewModel
            formFragment = this@ProofreadSubmit
        }.root

        // ADJUST_RESIZE shrinks the window when the keyboard opens, which changes the visible
        // display frame that updateKeyboardState measures.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        binding.requestList.setAdapter(adapter)
    }

    private fun bindViewModel(bundle: ProofreadSubmitViewModel.Bundle) {
        with(bundle) {
            observe(items, ::setItems)
            observe(hideKeyboardEvent, ::hideKeyboard)
            observeEvent(confirmEvent, ::showConfirmDialog)
            observeEvent(submitEvent, ::onSubmit)
            observeEvent(guideEvent, ::moveToProofreadGuide)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment leaves the foreground, through the activity and
        // through the adapter.
        hideKeyboard()
    }

    private fun updateKeyboardState() {
        // The global layout listener can fire while the fragment is detached, and reading
        // resources then would throw.
        if (!isAdded) return
        val resources = resources
        // System dimension ids are looked up at runtime; a missing one gives id 0 and counts as
        // zero height.
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = if (id > 0) {
            resources.getDimensionPixelSize(id)
        } else {
            0
        }

        val statusId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusId > 0) {
            resources.getDimensionPixelSize(statusId)
        } else {
            0
        }

        val r = Rect()
        val view = requireActivity().window.decorView
        view.getWindowVisibleDisplayFrame(r)

        // Space not covered by the visible frame and the system bars is taken to be the soft keyboard.
        val heightDiff: Int = binding.hintContainer.rootView.height - (statusBarHeight + navigationBarHeight + r.height())
        // Example: a root height of 2400 px, a status bar of 80, a navigation bar of 130 and a
        // visible frame of 2190 give a difference of 0, so the keyboard is hidden; with a 900 px
        // keyboard the frame drops to 1290 and the difference is 900, so it is shown. Differences
        // of 10 px or less count as no keyboard.
        val isShown = heightDiff > 10
        trigger.setKeyboardVisible(isShown)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        toolbar.removeView(guideView)
    }

    private fun onSubmit() {
        findNavController().U()
    }

    private fun moveToProofreadGuide() {
        startActivity(Intent(requireContext(), ProofreadGuideActivity::class.java))
    }

    /**
     * A new mutable copy is passed, so the adapter never holds the view model's list itself.
     */
    private fun setItems(items: List<EditableSentence>) {
        adapter.updateItems(items.toMutableList())
    }

    private fun showConfirmDialog(message: String) {
        showFragmentDialog(DialogBuilder().apply {
            title(StringCache.get("register_confirm"))
            message(message)
            positiveButton(StringCache.get("submit"))
            // Only this positive action submits; no negative action is set here.
            positiveAction {
                trigger.submit()
            }
            negativeButton(StringCache.get("cancel"))
        }.build())
    }
}
