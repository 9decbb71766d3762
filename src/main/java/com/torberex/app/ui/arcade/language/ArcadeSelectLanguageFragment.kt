/*
 * Shows a list of arcade languages for the user to pick from and returns the choice to the hosting
 * activity. The fragment's arguments give the view model the current learning language id and the
 * full and available language lists, and then the view model builds the list. The view model's
 * list event feeds the adapter. Its selected-language event ends the activity with RESULT_OK and
 * puts the chosen id under the same key the id came in on.
 */
package com.torberex.app.ui.arcade.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.R
import com.torberex.app.databinding.ArcadeSelectLanguageBinding
import com.torberex.app.event.EventObserver
import com.torberex.app.ui.arcade.language.adapter.ArcadeSelectLanguageAdapter
import com.torberex.app.ui.arcade.language.model.ArcadeLanguage
import com.torberex.app.ui.arcade.language.viewmodels.ArcadeSelectLanguageViewModel
import com.torberex.app.ui.arcade.language.viewmodels.ItemClickListener
import com.torberex.app.ui.common.DividerItemDecoration
import com.torberex.base.mvvm.MVVMFragment
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ArcadeSelectLanguageFragment :
    MVVMFragment<ArcadeSelectLanguageBinding>() {

    private lateinit var viewModel: ArcadeSelectLanguageViewModel

    private lateinit var adapter: ArcadeSelectLanguageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(inflater, container, R.layout.fragment_arcade_select_language) {
            val vm = ViewModelProvider(
                this@ArcadeSelectLanguageFragment,
                direct.instance<ViewModelProvider.Factory>()
            ).get(ArcadeSelectLanguageViewModel::class.java)
            // Observers are registered before the arguments are applied and the list is loaded.
            // LiveData only delivers once the view lifecycle has started, so the adapter assigned
            // later in this block exists by then.
            observeViewModel(vm.events())
            arguments?.let {
                // -1 is used when the bundle lacks the key. With no bundle at all, none of these
                // setters run, yet the list is still loaded.
                vm.setLearningLanguageId(it.getInt("learning_lang_id", -1))
                vm.setAllLanguages(it.getParcelableArrayList("all_language"))
                vm.setAvailableLanguages(it.getParcelableArrayList("available_language"))
            }
            vm.loadLanguageList()
            this@ArcadeSelectLanguageFragment.viewModel = vm
            // This sets the binding's own viewModel variable, which is separate from the fragment
            // field set just above.
            this.viewModel = vm
            setupRecycler(this)
        }
    }

    private fun setupRecycler(binding: ArcadeSelectLanguageBinding) {
        // The view model must implement ItemClickListener, or this cast throws ClassCastException.
        adapter = ArcadeSelectLanguageAdapter(binding.viewModel as ItemClickListener, this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext()))
    }

    private fun observeViewModel(events: ArcadeSelectLanguageViewModel.Events) {
        events.apply {
            selectedLanguage().observe(viewLifecycleOwner, EventObserver(::setResult))
            languageList().observe(viewLifecycleOwner, EventObserver(::submitLanguageList))
        }
    }

    private fun submitLanguageList(languageList: List<ArcadeLanguage>?) {
        languageList?.let {
            adapter.submitList(languageList)
        }
    }

    private fun setResult(selectedLangId: Int) {
        requireActivity().apply {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("learning_lang_id", selectedLangId)
            })
            finish()
        }
    }

    companion object {
        fun newInstance(arguments: Bundle?): ArcadeSelectLanguageFragment {
            return ArcadeSelectLanguageFragment().apply {
                this.arguments = arguments
            }
        }
    }

}
