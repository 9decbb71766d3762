/*
 * Shows one list row per machine-translation engine result, each backed by a MtResultUiModel.
 * Binding fills in the engine label in its theme colour. It then shows either the translation with
 * an optional romanization, or a not-supported message when the content is empty. Click listeners
 * are attached once per holder and look up the item at the clicked position only when tapped, so
 * they follow rebinding. DiffUtil treats rows with the same mtType as the same item.
 */
package com.torberex.presentation.translate.othermt

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.copyToClipboard
import com.torberex.presentation.common.ext.isDarkMode
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.databinding.HolderOtherMtResultBinding
import com.torberex.presentation.translate.model.MtResultUiModel

class OtherMtAdapter(
    private val isRtl: Boolean,
    private val onTtsClickListener: (MtResultUiModel) -> Unit,
    private val onRomanizeClickListener: (MtResultUiModel) -> Unit
) : ViewBindingListAdapter<HolderOtherMtResultBinding, MtResultUiModel>(diffCallback, HolderOtherMtResultBinding::inflate) {

    /**
     * Each branch sets the text, colour and visibility it affects, so a recycled row keeps no
     * state from its previous item.
     */
    override val bindItem: (HolderOtherMtResultBinding, MtResultUiModel, Int) -> Unit =
        { binding, item, _ ->
            val context = binding.root.context
            val isDarkMode = context.isDarkMode
            // Torberex's own engines ("f", "fap") are shown under the Torberex name
            binding.tvCompany.text = LangSet["ai_type"]
                .replace("%%1", item.mtType)
                .uppercase()
                .takeIf {
                    // For "f" or "fap", takeIf yields null and the elvis falls back to
                    // NAME_TORBEREX.
                    item.mtType != "f" && item.mtType != "fap"
                } ?: NAME_TORBEREX
            binding.tvCompany.setTextColor(
                Color.parseColor(
                    if (isDarkMode) item.mtColorDark else item.mtColorLight
                )
            )

            if (item.mtContent.isEmpty()) {
                // Empty mtContent stands for an unsupported engine; for mtType "x" the row shows
                // the "ai_not_support" text with %%1 replaced by "x", then uppercased.
                binding.tvTranslation.apply {
                    textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                    text = LangSet["ai_not_support"]
                        .replace("%%1", item.mtType)
                        .uppercase()
                    setTextColor(ContextCompat.getColor(context, R.color.label_on_bg_tertiary))
                }
                // There is no translation here, so the romanize row is hidden.
                binding.tvTranslationRomanize.visibility = View.GONE
            } else {
                binding.tvTranslation.apply {
                    text = item.mtContent
                    textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                    setTextColor(ContextCompat.getColor(context, R.color.label_on_bg_primary))
                }
                binding.tvTranslationRomanize.apply {
                    text = item.mtContentRomanize
                    textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                    // The line limit comes from the model, so expanding or collapsing romanization
                    // means submitting an updated item.
                    maxLines = item.romanizeMaxLine
                    visibility = if (item.mtContentRomanize.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            binding.ivTts.apply {
                setImageResource(item.ttsIcon)
                // TTS and copy are shown only when there is real translated text to speak or copy.
                visibility = if (item.mtContent.isNotEmpty()) View.VISIBLE else View.GONE
            }
            binding.ivCopy.apply {
                visibility = if (item.mtContent.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    /**
     * This runs once per holder, and getPosition is evaluated only on click.
     */
    override val onCreateViewHolder: (HolderOtherMtResultBinding, getItemPosition: () -> Int) -> Unit =
        { binding, getPosition ->
            binding.ivTts.setOnClickListener {
                // ?.run skips the callback when item() yields null.
                getPosition.item()?.run {
                    onTtsClickListener.invoke(this)
                }
            }
            binding.ivCopy.setOnClickListener {
                getPosition.item()?.run {
                    // Only the translation is copied, not the romanization.
                    binding.root.context.copyToClipboard(this.mtContent)
                }
            }
            binding.tvTranslationRomanize.setOnClickListener {
                getPosition.item()?.run {
                    onRomanizeClickListener.invoke(this)
                }
            }
        }

    companion object {
        const val NAME_TORBEREX = "Torberex"

        val diffCallback = object : DiffUtil.ItemCallback<MtResultUiModel>() {
            override fun areItemsTheSame(
                oldItem: MtResultUiModel,
                newItem: MtResultUiModel
            ): Boolean = oldItem.mtType == newItem.mtType

            override fun areContentsTheSame(
                oldItem: MtResultUiModel,
                newItem: MtResultUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
