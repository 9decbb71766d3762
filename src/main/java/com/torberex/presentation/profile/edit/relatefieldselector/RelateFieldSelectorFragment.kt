/*
 * Shows a checkable list of related fields, sends each user action to the view model as an intent,
 * and draws whatever state the view model returns. initView wires up the toolbar reset and back
 * actions, the list adapter, the apply button and the network-error retry, and each of these calls
 * setIntent. processState switches between the loading, content and error views, and on Success it
 * hands the list to the adapter. When the view model emits NavigateToEditQualification, the chosen
 * items go back to the previous screen as a fragment result, and then this screen pops itself.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import com.torberex.core.mvi.MVIFragment
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.foregroundColor
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.R
import com.torberex.presentation.profile.databinding.FragmentRelateFieldBinding
import com.torberex.presentation.profile.model.RelatedFieldUiModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class RelateFieldSelectorFragment :
    Hilt_RelateFieldSelectorFragment<FragmentRelateFieldBinding, RelateFieldSelectorIntent, RelateFieldSelectorState, RelateFieldSelectorEffect
            >(FragmentRelateFieldBinding::inflate) {

    companion object {
        /**
         * The calling screen must listen for a fragment result under this key; the list it
         * receives is stored under "data".
         */
        const val RELATE_FIELD_KEY = "relateFieldKey"
    }

    override val viewModel: RelateFieldSelectorViewModel by viewModels()

    // Lazy, so one adapter instance serves this fragment; each tap wraps whatever value the
    // adapter passes in a RelateFieldSelectorChecked intent.
    private val adapter: RelateFieldAdapter by lazy {
        RelateFieldAdapter {
            setIntent(RelateFieldSelectorIntent.RelateFieldSelectorChecked(it))
        }
    }

    override fun initView() = with(binding) {
        toolbar.title = LangSet["spcls"]
        // The safe call skips the title styling when the menu has no reset item.
        toolbar.menu.findItem(R.id.reset)?.let {
            it.title = LangSet["pro_refresh_select"].foregroundColor(requireContext().getColorByResource(com.torberex.design.system.R.color.system_blue))
        }

        toolbar.setNavigationOnClickListener { navPopBack() }
        // Returning true marks the reset click as handled; any other item returns false and is
        // left to default handling.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.reset -> {
                    setIntent(RelateFieldSelectorIntent.ResetClicked)
                    true
                }
                else -> false
            }
        }
        rvRelatedField.apply {
            adapter = this@RelateFieldSelectorFragment.adapter
            addItemDecoration(DividerItemDecoratorWithPadding())
        }
        btnApply.text = LangSet["use"]
        btnApply.setOnClickListener { setIntent(RelateFieldSelectorIntent.ApplyClicked) }

        viewNetworkError.setOnRetryClickListener {
            setIntent(RelateFieldSelectorIntent.OnRefresh)
        }
    }

    override fun processState(state: RelateFieldSelectorState) {
        // Visibility is updated for every state, but only Success carries a list, so other states
        // leave the adapter's previous list in place.
        renderInitializeState(state)

        if (state is RelateFieldSelectorState.Success) {
            adapter.submitList(state.relatedFieldList)
        }
    }

    private fun renderInitializeState(state: RelateFieldSelectorState) = with(binding) {
        // Loading, Success and Error each show exactly one of these three views; any other state
        // type hides all three.
        pbLoading.isVisible = state is RelateFieldSelectorState.Loading
        container.isVisible = state is RelateFieldSelectorState.Success
        viewNetworkError.isVisible = state is RelateFieldSelectorState.Error
    }

    override fun processEffect(effect: RelateFieldSelectorEffect) {
        when (effect) {
            is RelateFieldSelectorEffect.NavigateToEditQualification -> {
                val result = bundleOf()
                // The items are copied into an ArrayList because putParcelableArrayList only
                // accepts that type.
                val arrayList:ArrayList<RelatedFieldUiModel> = ArrayList<RelatedFieldUiModel>(effect.value)
                result.putParcelableArrayList("data", arrayList)
                // The result is stored before navPopBack, so it is already set when this screen
                // leaves the back stack.
                setFragmentResult(RELATE_FIELD_KEY, result)
                navPopBack()
            }
        }
    }
}
