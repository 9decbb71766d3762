/*
 * Fragment that shows three lists from a ParticipateViewModel and reacts to two of its results. On
 * view creation it gets the view model through a factory from the DI container, fills each
 * RecyclerView, subscribes to the help desk and login-required results, and then stores the view
 * model on the binding. A help desk result navigates when the network check passes and otherwise
 * shows a network error. A login-required result opens a sign-in dialog.
 */
package com.torberex.app.ui.maintab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.isNetworkAvailable
import com.torberex.app.ext.navigate
import com.torberex.app.ext.showDialog
import com.torberex.app.ext.showNetworkError
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.SpaceDecoration
import com.torberex.app.ui.main.MainRouter
import com.torberex.app.ui.maintab.adapter.ParticipateBottomAdapter
import com.torberex.app.ui.maintab.adapter.ParticipateMiddleAdapter
import com.torberex.app.ui.maintab.adapter.ParticipateTopAdapter
import com.torberex.app.ui.maintab.viewmodel.ParticipateViewModel
import com.torberex.app.util.AppLanguageHelper
import com.torberex.core.cache.StringCache
import databinding.ParticipateEntryBinding
import dialog.buildDialog
import org.kodein.di.direct
import org.kodein.di.instance

class ParticipateEntry : BaseBindingFragment<ParticipateEntryBinding>() {

    /**
     * The adapters are lazy fields of the fragment, so a recreated view reuses the same adapter
     * instances.
     */
    private val topAdapter by lazy { ParticipateTopAdapter() }
    private val middleAdapter by lazy { ParticipateMiddleAdapter() }
    private val bottomAdapter by lazy { ParticipateBottomAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBinding(inflater, container, R.layout.fragment_participate_entry) {
        // The view model factory is provided by the DI container
        with(
            ViewModelProvider(this@ParticipateEntry, direct.instance<ViewModelProvider.Factory>())
                .get(ParticipateViewModel::class.java)
        ) {
            // Both calls run before the binding gets the view model, so the lists and observers
            // are set up first.
            bindLists(this)
            observeResults(this)
            this@inflateBinding.viewModel = this
        }
    }

    private fun bindLists(viewModel: ParticipateViewModel) {
        with(binding) {
            topRecycler.run {
                // Each list is read once from the view model when the view is created and is
                // submitted before the adapter is attached.
                topAdapter.submitList(viewModel.getTopItems())
                adapter = topAdapter
            }
            middleRecycler.run {
                addItemDecoration(SpaceDecoration(spaceRes = R.dimen.space_16))
                middleAdapter.submitList(viewModel.getMiddleItems())
                adapter = middleAdapter
            }
            bottomRecycler.run {
                bottomAdapter.submitList(viewModel.getBottomItems())
                adapter = bottomAdapter
            }
        }
    }

    private fun observeResults(viewModel: ParticipateViewModel) {
        viewModel.run {
            // Observers use the view lifecycle owner, so they are tied to the view rather than to
            // the fragment.
            moveToHelpDeskResult.observe(viewLifecycleOwner, ResultObserver {
                moveToHelpDesk()
            })

            loginRequiredResult.observe(viewLifecycleOwner, ResultObserver {
                showLogin()
            })
        }
    }

    private fun moveToHelpDesk() {
        // Only an explicit false shows the network error. If the context is null, as when the
        // fragment is detached, nothing is shown.
        when (isNetworkAvailable()) {
            false -> {
                context?.run { showNetworkError(this) }
            }
            else -> {
                navigate(MainRouter.toHelpDesk())
            }
        }
    }

    private fun showLogin() {
        // The activity is taken before the dialog is built so the positive action can use it.
        // requireActivity throws if the fragment is not attached.
        val activity = requireActivity()
        showDialog(buildDialog {
            title = StringCache.get("app_login")
            positiveText = StringCache.get("signin")
            onPositive = {
                AppLanguageHelper.startLogin(activity)
            }
            negativeText = StringCache.get("cancel")
        })
    }

    companion object {
        fun newInstance(): ParticipateEntry {
            return ParticipateEntry()
        }
    }

}
