/*
 * Shows a list of similar translations for the request bundle passed by navigation. A view model
 * is obtained through WithBundleViewModelFactory with that bundle, and its outputs are then
 * observed on the view lifecycle. The list output feeds the adapter, the result event opens
 * TranslateResultActivity, and the copy event copies text. Tapping a row goes back to the view
 * model's trigger.
 */
package com.torberex.app.ui.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.BaseEventHandler
import com.torberex.app.ext.LiveDataExt
import com.torberex.app.ext.copyText
import com.torberex.app.ext.showHint
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.DividerItemDecoration
import com.torberex.app.ui.translate.adapter.TranslateAdapter
import com.torberex.app.ui.translate.model.SimilarTranslationUiModel
import com.torberex.app.ui.translate.model.TranslateResponseBundle
import com.torberex.app.ui.translate.viewmodel.SimilarTranslationViewModel
import com.torberex.core.cache.StringCache
import databinding.FragmentSimilarTranslationBinding
import org.kodein.di.direct

class SimilarTranslationList : BaseBindingFragment<FragmentSimilarTranslationBinding>() {

    val navArgs: SimilarTranslationListArgs by navArgs()

    private lateinit var adapter: TranslateAdapter
    private lateinit var trigger: SimilarTranslationViewModel.Trigger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding(inflater, container, R.layout.fragment_similar_translation) {
            val bundle = navArgs.bundle
            // The factory hands the navigation bundle to the DI lookup, so the view model is built
            // for this particular request.
            val factory = WithBundleViewModelFactory(this@SimilarTranslationList.direct, bundle)
            val viewModel = ViewModelProvider(this@SimilarTranslationList, factory)
                .get(SimilarTranslationViewModel::class.java)
            viewModel.baseEvent.observe(
                viewLifecycleOwner,
                ResultObserver(BaseEventHandler(this@SimilarTranslationList))
            )
            // Subscribing before the adapter exists is safe because LiveData only delivers to
            // viewLifecycleOwner once it is started, which happens after onCreateView returns and
            // setupRecycler has run.
            subscribe(viewModel.outputs)

            // This must be assigned before setupRecycler, because the adapter's click callback
            // binds trigger::onSelectSimilarTranslation and reading the lateinit earlier would
            // throw.
            trigger = viewModel.trigger
            this.viewModel = viewModel
            setupRecycler()
        }
    }

    private fun subscribe(outputs: SimilarTranslationViewModel.Outputs) {
        outputs.similarList.observe(viewLifecycleOwner, LiveDataExt.FunctionObserver(::submitList))
        outputs.resultEvent.observe(viewLifecycleOwner, ResultObserver(::moveToTranslationResult))
        outputs.copyTextEvent.observe(viewLifecycleOwner, ResultObserver(this::copyText))
    }

    private fun submitList(list: List<SimilarTranslationUiModel>) {
        // The list is handed to the adapter as given; the adapter decides how the visible rows
        // change.
        adapter.submitList(list)
    }

    private fun moveToTranslationResult(bundle: TranslateResponseBundle) {
        startActivity(TranslateResultActivity.newIntent(requireContext(), bundle))
    }

    private fun FragmentSimilarTranslationBinding.setupRecycler() {
        showHint(StringCache["cwd_similar_tr"])

        rvSimilar.also {
            adapter = TranslateAdapter(trigger::onSelectSimilarTranslation)
            it.adapter = adapter

            // Adds a divider line between rows.
            it.addItemDecoration(DividerItemDecoration(requireContext()))
        }
    }
}
