/*
 * Hosts a proofread option screen driven by a ProofreadViewModel scoped to this fragment: the view
 * model's selectField event launches SelectRelatedFieldsActivity, and the chosen RelatedField is
 * passed back through the trigger. Its finish event closes the host activity with RESULT_OK. The
 * toolbar's next item opens a yes/no dialog whose yes answer calls trigger.confirm(). Because
 * trigger is lateinit and set in onCreateView, the dialog and activity results rely on the view
 * having been created first.
 */
package com.torberex.app.ui.proofread

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.ResultHandler
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.proofread.viewmodel.ProofreadViewModel
import com.torberex.app.util.DensityUtil
import com.torberex.app.viewv2.common.SelectRelatedFieldsActivity
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.cache.StringCache
import databinding.ProofreadOptionBinding
import model.RelatedField
import org.kodein.di.direct
import org.kodein.di.instance

class ProofreadOption : BaseBindingFragment<ProofreadOptionBinding>() {

    /**
     * Supplies the id and type handed to the view model in onCreateView.
     */
    private val args by navArgs<ProofreadOptionArgs>()
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var trigger: ProofreadViewModel.ProofreadTrigger
    /**
     * Built on the first tap of the next item and reused after that; the message is two cached
     * strings joined by a space.
     */
    private val confirmDialog: AlertDialog by lazy {
        DialogBuilder.create(requireContext(),
            "${StringCache.get("request_confirm")} ${StringCache.get("confirm_cant_cancel")}",
            StringCache.get("yes"),
            { dialogInterface, _ ->
                trigger.confirm()
                dialogInterface.dismiss()
            },
            StringCache.get("no")
        ).build()
    }

    /**
     * Sets RESULT_OK with no data intent before finishing, so the caller sees success but gets no
     * extras.
     */
    private fun finishActivity() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun moveToSelectRelativeField() {
        val intent = Intent(requireContext(), SelectRelatedFieldsActivity::class.java).apply {
            putExtra("type", SelectRelatedFieldsActivity.SelectionType.SINGLE)
        }
        // 5: request code for picking a related field
        startActivityForResult(intent, 5)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on each onCreateView.
     */
    private fun observeEvents(events: ProofreadViewModel.ProofreadEvents) {
        events.selectField.observe(
            viewLifecycleOwner,
            ResultObserver {
                moveToSelectRelativeField()
            })

        events.finish.observe(
            viewLifecycleOwner,
            ResultObserver {
                finishActivity()
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The result code is not checked; if data, its extras or the "related_field"
            // parcelable is missing, nothing happens.
            5 -> {
                data?.extras?.getParcelable<RelatedField>("related_field")?.also {
                    trigger.selectField(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items already in the menu so that only next_menu's items are shown.
        menu.clear()
        inflater.inflate(R.menu.next_menu, menu)
        menu.findItem(R.id.menu_next).also {
            it.title = StringCache.get("confirm")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBinding(inflater, container, R.layout.fragment_proofread_option) {
        // The factory comes from the Kodein container, and the provider is scoped to this
        // fragment.
        ViewModelProvider(this@ProofreadOption, direct.instance<ViewModelProvider.Factory>())
            .get(ProofreadViewModel::class.java).apply {
            result.observe(
                viewLifecycleOwner,
                ResultObserver(ResultHandler(this@ProofreadOption)))

            this@ProofreadOption.trigger = this.trigger
            observeEvents(events)
            // Runs on every view creation, so the view model receives the same id and type again.
            setArgs(args.id, args.type)
        }.also {
            viewModel = it
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_next -> {
                confirmDialog.also {
                    // Repeated taps while the dialog is open do not call show() again.
                    if (it.isShowing.not()) {
                        it.show()
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard opened for the editor view whenever the fragment pauses.
        DensityUtil.hideKeyboard(requireActivity(), binding.editor)
    }

}
