/*
 * Shows a single input row for proofreading, with a blinking cursor, a language label and tap
 * targets. The holder's init wires taps to the two constructor callbacks and starts the blink.
 * bind refreshes the label from currentLanguage, which only setLanguage changes.
 */
package com.torberex.presentation.proofread

import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.torberex.domain.Const
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.proofread.databinding.HolderProofreadInputBinding

class ProofreadInputAdapter(
    private val onLanguageSelectClicked: () -> Unit,
    private val onMoveToInputClicked: () -> Unit
) : RecyclerView.Adapter<ProofreadInputAdapter.ProofreadTimelineInputHolder>() {

    private var currentLanguage: LanguageInfoEntity? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProofreadTimelineInputHolder =
        ProofreadTimelineInputHolder(
            HolderProofreadInputBinding.inflate(parent.inflater, parent, false)
        )

    /**
     * The adapter has exactly one row, so position 0 is the only target for notifyItemChanged.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: ProofreadTimelineInputHolder, position: Int) {
        holder.bind()
    }

    /**
     * Languages are compared by id only. A different object with the same id keeps the old one and
     * its origin text, and no rebind happens.
     */
    fun setLanguage(language: LanguageInfoEntity) {
        currentLanguage?.let {
            if (it.id != language.id) {
                currentLanguage = language
                notifyItemChanged(0)
            }
        } ?: kotlin.run {
            currentLanguage = language
            notifyItemChanged(0)
        }
    }

    /**
     * The holder is inner so it can read currentLanguage and the adapter's callbacks.
     */
    inner class ProofreadTimelineInputHolder(
        private val binding: HolderProofreadInputBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The cursor fades from opaque to clear in 350 ms and back again, so one full blink takes
         * 700 ms.
         */
        private val alphaAnimation by lazy {
            AlphaAnimation(1F, 0F).apply {
                duration = 350L
                interpolator = LinearInterpolator()
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            }
        }

        /**
         * Listeners and the hint are set once per holder here, so rebinding never reassigns them.
         */
        init {
            binding.viewCursor.startAnimation(alphaAnimation)
            binding.tvLanguage.setOnClickListener { onLanguageSelectClicked() }
            binding.layoutInput.setOnClickListener { onMoveToInputClicked() }
            binding.tvInput.setOnClickListener { onMoveToInputClicked() }
            binding.tvInput.hint = LangSet["app_input_text_prf"]
        }

        fun bind() = with(binding) {
            // Restarts the blink if the cursor has no animation attached at bind time.
            if (binding.viewCursor.animation == null) {
                binding.viewCursor.startAnimation(alphaAnimation)
            }
            // The default language id shows a generic select-language label instead of the
            // language's origin text.
            binding.tvLanguage.text = if (currentLanguage?.id == Const.DEFAULT_PROOFREAD_LANGUAGE_ID) {
                LangSet["sel_lang"]
            } else {
                currentLanguage?.origin
            }
        }
    }
}
