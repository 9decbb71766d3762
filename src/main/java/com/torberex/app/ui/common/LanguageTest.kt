/*
 * A fragment that shows one language-test question and lets the user pick and submit an answer. It
 * inflates its binding, wires the view model's LiveData to toasts, alerts, the toolbar title and
 * the answer list, then passes the navigation-argument language to the trigger. Five blank answer
 * views appear until the answers stream replaces them with real ones. Tapping an answer updates
 * the selection and the submit state, and submit sends the chosen index. When a pass event
 * arrives, a dialog sets a "key_check_test_pass" flag and then leaves.
 */
package com.torberex.app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.getViewModel
import com.torberex.app.ext.observer
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.showDialog
import com.torberex.app.ext.updateToolbarTitle
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.viewmodel.LanguageTestViewModel
import com.torberex.core.data.remote.model.profile.LanguageTestSelection
import databinding.FragmentLanguageTestBinding
import util.showToast
import widget.LanguageTestAnswerView

class LanguageTest : BaseBindingFragment<FragmentLanguageTestBinding>() {
    private val args: LanguageTestArgs by navArgs()

    private lateinit var trigger: LanguageTestViewModel.Trigger
    private val answerViews = arrayListOf<LanguageTestAnswerView>()

    /**
     * The chosen view gets markSelected and every other view is cleared. Submit is enabled only if
     * some view still reports isClicked afterwards, so the result depends on the state
     * markSelected leaves.
     */
    private fun selectAnswer(idx: Int) {
        var isSelected = false
        answerViews.forEachIndexed { index, languageTestAnswerView ->
            if (index == idx) {
                languageTestAnswerView.markSelected()
            } else {
                languageTestAnswerView.setClicked(false)
            }
            if (languageTestAnswerView.isClicked) isSelected = true
        }

        trigger.setSubmitEnabled(isSelected)
    }

    /**
     * Observers attach before trigger is set, but LiveData only delivers once the view lifecycle
     * starts, and by then trigger is assigned.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container, R.layout.fragment_language_test) {
            updateToolbarTitle("")

            val vm = getViewModel<LanguageTestViewModel>()
            observeViewModel(vm)

            trigger = vm.trigger.also {
                it.setLanguage(args.language)
            }
            setupViews(this)

            this.viewModel = vm
        }
    }

    private fun popBack() {
        findNavController().W()
    }

    private fun setupAnswerList(answerList: List<LanguageTestSelection>) {
        answerViews.clear()
        // Clearing both the list and the container removes the blank placeholders and any earlier
        // answer set.
        binding.testAnswerContainer.removeAllViews()

        val viewList = answerList.mapIndexed { idx, answer ->
            val view = LanguageTestAnswerView(requireContext(), answer, idx)
            // Each listener captures its own index, so a tap on the third view selects 2.
            view.setOnClickListener { selectAnswer(idx) }
            binding.testAnswerContainer.addView(view)
            view
        }
        answerViews.addAll(viewList)
    }

    private fun showTestPassDialog() {
        showDialog(DialogFactory.create(trigger.passMessage(args.language)) {
            findNavController().H()?.savedStateHandle
                ?.set("key_check_test_pass", true)
            popBack()
        })
    }

    private fun observeViewModel(vm: LanguageTestViewModel) = with(vm) {
        toast.observe(viewLifecycleOwner, ResultObserver(this@LanguageTest::showToast))
        events.run {
            alert.observe(viewLifecycleOwner, ResultObserver(this@LanguageTest::showAlert))
            popBack.observe(viewLifecycleOwner, ResultObserver(this@LanguageTest::popBack))
            // A pass arrives as an event rather than a navigation call, so the dialog shows first.
            testPass.observe(viewLifecycleOwner, ResultObserver(::showTestPassDialog))
            message.observe(viewLifecycleOwner, observer { updateToolbarTitle(it) })
            answers.observe(viewLifecycleOwner, observer(::setupAnswerList))
        }
    }

    private fun findSelectedIndex(): Int? {
        val clickedView = answerViews.withIndex().find { it.value.isClicked }
        // Returns the first clicked view's position, or null when none is clicked, in which case
        // submit does nothing.
        return clickedView?.index
    }

    private fun setupViews(binding: FragmentLanguageTestBinding) = binding.run {
        submitButton.setOnClickListener { onSubmitClicked() }

        repeat(5) {
            // Placeholders have no answer and are not added to answerViews, so they cannot be
            // selected.
            val view = LanguageTestAnswerView(requireContext(), null, it)
            testAnswerContainer.addView(view)
            // Appends one piece of text to timer for each placeholder, so timer gains five.
            timer.append("P")
        }
    }

    private fun onSubmitClicked() {
        findSelectedIndex()?.let { trigger.submitAnswer(it) }
    }

    companion object {
    }
}
