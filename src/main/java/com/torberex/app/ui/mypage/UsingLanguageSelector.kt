/*
 * Language picker screen whose view model emits a language id when a language is chosen. The
 * fragment then looks up that language's current level through the trigger and navigates to the
 * level selector with it. Generic view-model events go to ViewModelEventHandler, and the trigger
 * is stored before either observer is attached.
 */
package com.torberex.app.ui.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.R
import com.torberex.app.ext.ViewModelEventHandler
import com.torberex.app.ext.navigate
import com.torberex.app.ext.setTitle
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.mypage.viewmodel.LanguageSelectorViewModel
import com.torberex.core.cache.StringCache
import base.BaseBindingFragment
import databinding.FragmentUsingLanguageSelectorBinding
import org.kodein.di.direct
import org.kodein.di.instance

class UsingLanguageSelector : BaseBindingFragment<FragmentUsingLanguageSelectorBinding>() {
    private lateinit var trigger: LanguageSelectorViewModel.Trigger

    /**
     * For the given id, the level returned by trigger.levelOf is passed as the third argument to
     * the level-selector action, alongside the fixed -1 and false arguments.
     */
    private fun moveToLanguageLevelSelector(languageId: Int) {
        trigger.levelOf(languageId).run {
            val action = UsingLanguageSelectorDirections.actionToLanguageLevelSelector(
                languageId,
                -1,
                this,
                false
            )

            navigate(action)
        }
    }

    private fun observeLanguageResult(vm: LanguageSelectorViewModel) {
       vm.events.run {
           // Each emitted id is handed straight to moveToLanguageLevelSelector by function
           // reference, so this only works once the trigger has been set.
           levelEvents.observe(viewLifecycleOwner, ResultObserver(::moveToLanguageLevelSelector))
       }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBindingView(inflater, container, R.layout.fragment_using_language_selector) {
            setTitle(StringCache.get("sel_lang"))

            val vm = ViewModelProvider(
                this@UsingLanguageSelector,
                this@UsingLanguageSelector.direct.instance<ViewModelProvider.Factory>()
            ).get(LanguageSelectorViewModel::class.java)
            // The view model's shared events go to a common handler bound to this fragment,
            // separate from the level events observed below.
            vm.baseEvent.observe(viewLifecycleOwner, ResultObserver(ViewModelEventHandler(this@UsingLanguageSelector)))
            trigger = vm.trigger
            observeLanguageResult(vm)

            setVm(vm)
        }
    }
}
