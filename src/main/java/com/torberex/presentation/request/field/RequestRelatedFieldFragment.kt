/*
 * Shows a list of related-field items and returns the tapped one to the previous screen. On
 * creation it sends a Setup intent with the selected id from the navigation arguments. Each new
 * state toggles the progress bar and hands the item list to the adapter, and effects are ignored.
 * Picking an item stores it as a fragment result and then pops back.
 */
package com.torberex.presentation.request.field

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.request.databinding.FragmentRequestRelatedFieldBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class RequestRelatedFieldFragment :
    Hilt_RequestRelatedFieldFragment<FragmentRequestRelatedFieldBinding, RequestRelatedFieldIntent, RequestRelatedFieldState, RequestRelatedFieldEffect>(
        FragmentRequestRelatedFieldBinding::inflate
    ) {
    override val viewModel: RequestRelatedFieldViewModel by viewModels()

    private val args: RequestRelatedFieldFragmentArgs by navArgs()

    private val adapter by lazy {
        // The click callback sets the result under "REQUEST_RELATED_FIELD", with the item under
        // "data", before popping back. The result is therefore already stored when this screen
        // leaves the back stack.
        RelatedFieldAdapter { item ->
            setFragmentResult(
                "REQUEST_RELATED_FIELD",
                bundleOf("data" to item)
            )
            navPopBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs from onCreate rather than initView because onCreate is not repeated when only
        // the view is rebuilt, for example on return from the back stack.
        setInitialIntent(RequestRelatedFieldIntent.Setup(args.selectedId))
    }

    override fun initView() {
        with(binding) {
            with(toolbar) {
                title = LangSet["related_field"]
                setNavigationOnClickListener { navPopBack() }
            }

            rvRelatedField.adapter = adapter
            rvRelatedField.addItemDecoration(DividerItemDecoratorWithPadding())
        }
    }

    override fun processState(state: RequestRelatedFieldState) {
        binding.pbLoading.isVisible = state.isLoading
        adapter.submitList(state.itemUiModel)
    }

    // This screen has no side effects to handle.
    override fun processEffect(effect: RequestRelatedFieldEffect) {
    }
}
