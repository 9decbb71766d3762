/*
 * Shows the user's career entries in an editable list with sticky headers and hands the edited
 * list back on back press. The view model's careers output fills the adapter. The adapter's add
 * tap and the back press both go through the view model's trigger, and the view model's back event
 * pops the navigation stack. trigger must be assigned in onCreateView before any add tap or back
 * press reaches it.
 */
package com.torberex.app.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.setToolbar
import com.torberex.app.legacy.ui.base.NavArgsHolder
import com.torberex.app.legacy.ui.base.recyclerview.StickyHeaderAdapter
import com.torberex.app.legacy.ui.profile.detail.CareerAdapter
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.profile.viewmodel.ExperienceViewModel
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.profile.Career
import databinding.UserExperienceEditBinding
import decoration.StickyHeaderItemDecoration
import navigation.findNavController
import org.kodein.di.direct
import org.kodein.di.instance

class UserExperienceEdit : BaseBindingFragment<UserExperienceEditBinding>(),
    NavArgsHolder {

    /**
     * Assigned in onCreateView; an add tap or back press before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var trigger: ExperienceViewModel.Trigger
    /**
     * Built on first use inside onCreateView and kept across recreated views, so it uses the
     * fragment's scope. The add callback runs only on user action, after trigger has been assigned.
     */
    private val adapter: CareerAdapter by lazy {
        CareerAdapter(lifecycleScope) { trigger.add() }
    }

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
        R.layout.fragment_user_experience_edit
    ) {
        setToolbar(StringCache.get("work_experience"))
        setupRecyclerView(this)

        // Keyed to the fragment rather than its view, so the same view model and its data survive
        // view recreation; the factory comes from the Kodein container.
        val viewModel = ViewModelProvider(
            this@UserExperienceEdit,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ExperienceViewModel::class.java)
        trigger = viewModel.trigger
        // Observers are bound to the view lifecycle, so each recreated view registers fresh ones
        // and the old ones end with the old view.
        viewModel.outputs.observeViewModel()

        // Hands the view model to the layout's data binding.
        this.viewModel = viewModel
    }

    private fun setupRecyclerView(binding: UserExperienceEditBinding) {
        binding.recyclerView.run {
            clipToPadding = true
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@UserExperienceEdit.adapter

            addItemDecoration(
                StickyHeaderItemDecoration(
                    this@UserExperienceEdit.adapter as StickyHeaderAdapter<RecyclerView.ViewHolder>
                )
            )
            m1(0)
        }
    }

    private fun submitItems(items: List<Career>) {
        adapter.submitList(items)
    }

    private fun ExperienceViewModel.Outputs.observeViewModel() {
        // Each emission replaces the adapter's whole list.
        careers.observe(viewLifecycleOwner, Observer(::submitItems))
        back.observe(viewLifecycleOwner, ResultObserver { _: Unit ->
            this@UserExperienceEdit.findNavController().navigateUp()
        })
    }

    // Back press submits the edited items; leaving the screen follows the view model's back event.
    override fun onBackPressed(doBackPress: () -> Unit) {
        trigger.submit(adapter.items)
    }
}
