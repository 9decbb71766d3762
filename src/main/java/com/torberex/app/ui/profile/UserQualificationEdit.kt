/*
 * Shows the user's qualifications from a profile in an editable sticky-header list and submits the
 * edited profile on back press. Each onCreateView builds a fresh adapter, attaches it to the list,
 * gets the view model, asks it to load and observes its outputs. Profile emissions replace the
 * adapter's content, and the back event pops the navigation stack. The adapter must exist before
 * setupRecyclerView runs, and trigger must be set before any add tap or back press.
 */
package com.torberex.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.setToolbar
import com.torberex.app.ext.viewLifecycleScope
import com.torberex.app.legacy.ui.base.NavArgsHolder
import com.torberex.app.legacy.ui.base.recyclerview.StickyHeaderAdapter
import com.torberex.app.legacy.ui.profile.detail.QualificationAdapter
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.profile.viewmodel.QualificationViewModel
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.profile.Profile
import databinding.UserQualificationEditBinding
import decoration.StickyHeaderItemDecoration
import navigation.findNavController
import org.kodein.di.direct
import org.kodein.di.instance

class UserQualificationEdit : BaseBindingFragment<UserQualificationEditBinding>(),
    NavArgsHolder {

    /**
     * Reassigned on each onCreateView; read by the adapter's add callback and by onBackPressed.
     */
    private lateinit var trigger: QualificationViewModel.Trigger
    /**
     * Built anew in each onCreateView, so it is scoped to the current view lifecycle. The add
     * callback runs only on user action, after trigger has been assigned.
     */
    private lateinit var adapter: QualificationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setup(
        inflater,
        container,
        R.layout.fragment_user_qualification_edit
    ) {
        setToolbar(StringCache.get("qualification"))
        // Must come before setupRecyclerView, which reads this property; the adapter gets the
        // view's coroutine scope rather than the fragment's.
        this@UserQualificationEdit.adapter = QualificationAdapter(viewLifecycleScope) { trigger.add() }
        setupRecyclerView(this)

        // Scoped to the fragment, so it survives view recreation; it is built through the factory
        // from the Kodein container.
        val viewModel = ViewModelProvider(
            this@UserQualificationEdit,
            direct.instance<ViewModelProvider.Factory>()
        ).get(QualificationViewModel::class.java)
        trigger = viewModel.trigger
        // Requests data on every view creation, including after the view is recreated; results
        // arrive through the profile output observed below.
        trigger.load()
        viewModel.outputs.observeViewModel()

        // Hands the view model to the layout's data binding.
        this.viewModel = viewModel
    }

    fun setupRecyclerView(binding: UserQualificationEditBinding) {
        binding.recyclerView.run {
            clipToPadding = true
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@UserQualificationEdit.adapter

            addItemDecoration(
                StickyHeaderItemDecoration(
                    this@UserQualificationEdit.adapter as StickyHeaderAdapter<RecyclerView.ViewHolder>
                )
            )
            m1(0)
        }
    }

    private fun submitItems(profile: Profile) {
        adapter.submitList(profile)
    }

    private fun QualificationViewModel.Outputs.observeViewModel() {
        // Each emitted profile goes whole to the adapter; both observers are tied to the view
        // lifecycle, so they end with the view.
        profile.observe(viewLifecycleOwner, Observer(::submitItems))
        back.observe(viewLifecycleOwner, ResultObserver { _: Unit ->
            this@UserQualificationEdit.findNavController().navigateUp()
        })
    }

    // Back press submits the edited profile; leaving the screen follows the view model's back event.
    override fun onBackPressed(doBackPress: () -> Unit) {
        trigger.submit(adapter.profile)
    }
}
