/*
 * Runs the screen where the user types a reason to object to a card and submits it. On creation it
 * sends the card and reason ids from the navigation arguments to the view model. Each edit sends
 * the new text as ReasonChanged and refreshes the character counter. Each state pushes the view
 * model's reason back into the field. Submit sends SubmitClicked, and a SubmitComplete effect
 * hands the card id back to the caller and pops the screen.
 */
package com.torberex.presentation.arcade.screen.objection

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import android.text.InputFilter
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.torberex.design.system.R
import com.torberex.presentation.arcade.databinding.FragmentArcadeCardObjectionBinding
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet

import dagger.hilt.android.AndroidEntryPoint

/**
 * The LengthFilter enforces this cap, but setTextCount writes the literal " / 300", so both must
 * change together.
 */
private const val MAX_OBJECTION_INPUT_COUNT = 300

@AndroidEntryPoint(MVIFragment::class)
class ArcadeCardObjectionFragment :
    Hilt_ArcadeCardObjectionFragment<
            FragmentArcadeCardObjectionBinding,
            ArcadeCardObjectionIntent,
            ArcadeCardObjectionState,
            ArcadeCardObjectionEffect
            >(FragmentArcadeCardObjectionBinding::inflate) {

    override val viewModel: ArcadeCardObjectionViewModel by viewModels()

    private val args: ArcadeCardObjectionFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model gets both ids here, before any view callback can send intents.
        setInitialIntent(
            ArcadeCardObjectionIntent.Setup(
                cardId = args.cardId,
                reasonId = args.reasonId,
            )
        )
    }

    override fun initView() = binding {
        toolbar.title = LangSet.get("file_objection")
        toolbar.setNavigationOnClickListener { this@ArcadeCardObjectionFragment.navPopBack() }

        tvTitle.text = LangSet.get("objection_own_guide")

        edtInput.apply {
            hint = LangSet.get("type_reason")
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Any change to the field fires this, and null text is ignored; typing "abc" sends
                // ReasonChanged("abc") and shows "3 / 300".
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.toString()?.let {
                        setIntent(ArcadeCardObjectionIntent.ReasonChanged(it))
                        this@ArcadeCardObjectionFragment.setTextCount(it.length)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Input past 300 characters, typed or pasted, is cut by the filter, so the counter
            // never goes above 300.
            filters = arrayOf(InputFilter.LengthFilter(MAX_OBJECTION_INPUT_COUNT))
        }
        // The watcher fires only on changes, so this shows "0 / 300" before the first edit.
        setTextCount(0)

        btnSubmit.text = LangSet.get("submit")
        btnSubmit.setOnClickListener { setIntent(ArcadeCardObjectionIntent.SubmitClicked) }
    }

    override fun processState(state: ArcadeCardObjectionState) {
        // Keeps the field in step with the view model's reason; the helper also takes care of the
        // cursor selection.
        binding.edtInput.setTextIfNewWithSelection(state.reason)
    }

    override fun processEffect(effect: ArcadeCardObjectionEffect) {
        when (effect) {
            is ArcadeCardObjectionEffect.SubmitComplete -> {
                // The caller must listen on this same request key and read the card id under
                // "result".
                setFragmentResult(
                    "ARCADE_CARD_OBJECTION_KEY",
                    bundleOf("result" to effect.cardId)
                )
                this.navPopBack()
            }
        }
    }

    // Only the number is tinted with label_on_bg_primary; the " / 300" suffix keeps the view's own
    // text color.
    private fun setTextCount(count: Int) {
        binding.tvInputCount.text = buildSpannedString {
            inSpans(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.label_on_bg_primary
                    )
                )
            ) {
                append(count.toString())
            }

            append(" / 300")
        }
    }
}
