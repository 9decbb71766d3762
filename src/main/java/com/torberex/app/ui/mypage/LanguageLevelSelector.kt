/*
 * Shows a screen where the user picks a language proficiency level and confirms it from the
 * options menu. The navigation arguments are handed to the view model's trigger. The view model's
 * selected level is echoed into a guide sentence with the level text tinted. Its pop-back event
 * returns to the language setting screen. The trigger is assigned in onCreateView, so menu
 * handling depends on the view having been created first.
 */
package com.torberex.app.ui.mypage

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.lazyColor
import com.torberex.app.ext.obs
import com.torberex.app.ext.obsEvent
import com.torberex.app.ext.setTitle
import com.torberex.app.ext.vm
import com.torberex.app.ui.mypage.viewmodel.LanguageLevelSelectorViewModel
import com.torberex.core.cache.StringCache
import databinding.FragmentLanguageLevelSelectorBinding

class LanguageLevelSelector : BaseBindingFragment<FragmentLanguageLevelSelectorBinding>() {

    /**
     * Set in onCreateView and used by onOptionsItemSelected to forward the confirm tap.
     */
    private lateinit var trigger: LanguageLevelSelectorViewModel.Trigger
    private val args: LanguageLevelSelectorArgs by navArgs()
    private val primaryColor: Int by lazyColor(R.color.system_blue)
    private val confirmTitle: CharSequence by lazy {
        SpannableStringBuilder(
            StringCache("confirm")
        ).apply {
            // The tint spans the whole label, from 0 to its length.
            setSpan(ForegroundColorSpan(primaryColor), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Returns to the language setting screen, keeping it on the back stack.
    private fun popBack() {
        findNavController().popBackStack(R.id.language_setting, false)
    }

    private fun setTextToSelectLanguageLevelGuide(level: String) {
        // The "%%1" placeholder is swapped for the level, so only that substring is tinted below.
        val levelGuide = StringCache("my_lang_level").replace("%%1", level)
        // The first occurrence is used; with a guide of "Level: %%1" and level "B2", start is 7
        // and end is 9.
        val start = levelGuide.indexOf(level)
        val end = start + level.length
        with(binding) {
            tvGuide.text = SpannableStringBuilder(levelGuide).apply {
                setSpan(ForegroundColorSpan(primaryColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun observeViewModel(viewModel: LanguageLevelSelectorViewModel) {
        viewModel.bundle.apply {
            // Each new level rebuilds the whole guide text instead of editing the old span.
            obs(selectedLevel, ::setTextToSelectLanguageLevelGuide)
            obsEvent(popBackEvent, ::popBack)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu callbacks below would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.confirm_text_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        setup(inflater, container, R.layout.fragment_language_level_selector) {
            setTitle("")
            val vm = vm<LanguageLevelSelectorViewModel>()
            trigger = vm.trigger.apply {
                // Must run before observing, so the view model already holds these arguments when
                // the bundle is watched.
                setArgs(args.langId, args.langLevel, args.level, args.userId)
            }
            observeViewModel(vm)
            viewModel = vm
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_confirm -> {
                trigger.confirm()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The colored title is applied on each menu preparation; if the item is absent, nothing
        // changes.
        menu.findItem(R.id.menu_confirm)?.title = confirmTitle
    }
}
