/*
 * Shows the translation detail screen for one received long translation request. The view model
 * comes from an injected factory and is given the request id and the two language ids from the
 * navigation arguments. Each value on the view model's blockState replaces the content of
 * R.id.container with a ReceiveDetailFragment for that translation id. Events from the view model
 * go to a TranslateResultHandler, and the back action navigates up.
 */
package com.torberex.app.ui.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.TranslateResultHandler
import com.torberex.app.ext.onBackPressed
import com.torberex.app.ext.setTitle
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.translate.viewmodel.LongTrReceiveViewModel
import com.torberex.app.viewv2.detail.receive.ReceiveDetailArgs
import com.torberex.app.viewv2.detail.receive.ReceiveDetailFragment
import com.torberex.core.cache.StringCache
import databinding.FragmentLongTrReceiveDetailBinding
import org.kodein.di.direct
import org.kodein.di.instance

class LongTrReceiveDetail :
    BaseBindingFragment<FragmentLongTrReceiveDetailBinding>() {

    private val args: LongTrReceiveDetailArgs by navArgs()

    /**
     * Set once in onCreateView to the view model's listener; nothing else in this class reads it.
     */
    private var listener: LongTrReceiveViewModel.Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Clears the menu, so no options-menu items show while this screen is open.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(
            inflater,
            container,
            R.layout.fragment_long_tr_receive_detail
        ) {
            setTitle(StringCache.get("translation"))

            val viewModelFactory: ViewModelProvider.Factory = direct.instance()
            // Observers are attached before the listener is set up below, so results from setup
            // already have a handler.
            val vm =
                ViewModelProvider(this@LongTrReceiveDetail, viewModelFactory).get(LongTrReceiveViewModel::class.java)
                    .also {
                    it.event.observe(viewLifecycleOwner, ResultObserver(TranslateResultHandler(this@LongTrReceiveDetail)))
                    observeBlocks(it)
                }

            // Setup takes the ids in this order: request, source language, target language.
            listener = vm.listener.also {
                it.setup(args.requestId, args.fromLanguageId, args.toLanguageId)
            }

            viewModel = vm
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed { findNavController().navigateUp() }
    }

    /**
     * Runs in the child fragment manager, so the swap stays inside this screen. Each call adds a
     * back-stack entry tagged with the child's class name, so a back press restores the block
     * shown before.
     */
    private fun replaceTranslateBlock(trId: Long) {
        ReceiveDetailFragment.newInstance(
            ReceiveDetailArgs(tid = trId)
        ).apply {
            val name = javaClass.simpleName
            this@LongTrReceiveDetail.childFragmentManager.beginTransaction()
                .replace(R.id.container, this, name)
                .addToBackStack(name)
                .commit()
        }
    }

    private fun observeBlocks(vm: LongTrReceiveViewModel) {
        vm.blockState.liveData.observe(viewLifecycleOwner, ResultObserver(::replaceTranslateBlock))
    }
}
