/*
 * Shows a header that expands into a list of AI translation rows and collapses back, each row
 * inflated from an item layout and filled from one AiTranslation. setTranslations stores the
 * selectable flag and then rebuilds the whole list, while updateTranslations only rebinds rows it
 * finds by their mtType tag. Selectable mode shows a use button on each row and hides copy, and
 * the other mode does the reverse. Select and recommend taps go to listeners the host sets, and
 * header expansions log analytics events.
 */
package com.torberex.app.legacy.ui

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torberex.app.R
import com.torberex.app.data.remote.model.AiTranslation
import com.torberex.app.ext.copyToClipboard
import com.torberex.app.manager.AnalyticsManager
import com.torberex.core.cache.StringCache
import databinding.AiTranslationItemBinding
import databinding.AiTranslationViewBinding
import java.util.Locale
import util.applyPadding
import util.gone
import util.inflater
import util.toPx
import util.visible

class AiTranslationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives a row's data when its select button is tapped; while it is null a tap still
     * collapses the list and logs.
     */
    private var selectedListener: ((AiTranslation) -> Unit)? = null
    /**
     * Receives a row's data on recommend taps; while it is null those taps do nothing.
     */
    private var recommendClickListener: ((AiTranslation) -> Unit)? = null

    // True when the device is in night UI mode
    private val darkMode by lazy {
        // Being lazy, this reads the night bits once, so a later uiMode change is not seen by this
        // instance.
        when(context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
            UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    private val binding = AiTranslationViewBinding.inflate(
        context.inflater, this, true)

    /**
     * Set by setTranslations before rows are built, because binding reads it for button visibility
     * and the header reads it to pick an event name.
     */
    private var selectable = false

    init {
        with(binding) {
            tvHow.text = StringCache.get("ai_how")
            layoutHeader.setOnClickListener {
                // Expanded state is just the list's visibility, so header toggles and btnCollapse
                // stay in step; only expanding logs, with the event chosen by selectable.
                if(isExpanded()) collapse() else {
                    expand()
                    if(selectable) {
                        AnalyticsManager.logEvent("dropdown_participate_crowd_translate")
                    } else {
                        AnalyticsManager.logEvent("AI_result_request_board")
                    }
                }
            }
            btnCollapse.setOnClickListener { collapse() }
            btnCollapse.text = StringCache.get("close")
        }
    }

    private fun collapse() {
        binding.layoutAiTrList.gone()
        binding.btnCollapse.gone()
        binding.ivArrow.rotation = 0F
    }

    private fun expand() {
        binding.layoutAiTrList.visible()
        binding.btnCollapse.visible()
        // Expanded points the arrow at -180 degrees, and collapse resets it to 0.
        binding.ivArrow.rotation = -180F
    }

    /**
     * Fills one row and is used for both new and rebound rows, so every field and click listener
     * is set again each time.
     */
    private fun bindTranslation(view: ViewGroup, data: AiTranslation) {
        with(view) {
            val tvThumb = findViewById<TextView>(R.id.iv_thumb)
            // mutate() gives this row's background its own state, so setColor does not recolor
            // other rows sharing that drawable.
            val d = tvThumb.background.mutate()

            // Color.parseColor throws on a malformed color string; a background that is not a
            // GradientDrawable is left uncolored.
            if (isDarkMode()) {
                (d as? GradientDrawable)?.setColor(Color.parseColor(data.mtColorDark))
            } else {
                (d as? GradientDrawable)?.setColor(Color.parseColor(data.mtColorLight))
            }

            // Locale.ROOT keeps the badge text the same on every device locale, for example under
            // Turkish rules for i.
            tvThumb.text = data.mtType.uppercase(Locale.ROOT)

            findViewById<TextView>(R.id.tv_title).text = data.title
            findViewById<TextView>(R.id.tv_not_supported).apply {
                visibility = if (data.isTranslated) { View.GONE } else { View.VISIBLE }
                // The %%1 placeholder in the cached string is replaced with typeName.
                text = StringCache.get("ai_not_support")
                    .replace("%%1", data.typeName)
            }
            findViewById<View>(R.id.group_translation).apply {
                visibility = if (data.isTranslated) { View.VISIBLE } else { View.GONE }
            }
            // Untranslated rows stop here, so content and buttons are not bound; a rebound row
            // keeps whatever they held before.
            if (!data.isTranslated) return@with
            findViewById<TextView>(R.id.tv_content).text = data.mtContent
            findViewById<TextView>(R.id.btn_recommend).apply {
                text = data.likeCnt.toString()
                // A null didUserLike shows as not liked.
                isSelected = data.didUserLike ?: false
                setOnClickListener { recommendClickListener?.invoke(data) }
            }
            findViewById<TextView>(R.id.btn_select).apply {
                text = StringCache.get("ai_use_this")
                isVisible = selectable
                isEnabled = data.canUseMt
                // Hands the data to the host, collapses the list, then logs with typeName as
                // ai_type.
                setOnClickListener {
                    selectedListener?.invoke(data)
                    collapse()
                    AnalyticsManager.logEvent(
                        "AI_participate_crowd_translate",
                        mapOf("ai_type" to data.typeName))
                }
            }
            findViewById<TextView>(R.id.btn_copy).apply {
                text = StringCache.get("copy")
                // Copy is hidden exactly when select is shown.
                isGone = selectable
                setOnClickListener {
                    // Null content copies an empty string.
                    copyToClipboard(context, data.mtContent.orEmpty())
                }
            }
        }
    }

    private fun isExpanded() : Boolean = binding.layoutAiTrList.isVisible

    private fun setUpViews(translations: List<AiTranslation>) {
        with(binding.layoutAiTrList) {
            // Clears old rows so repeated setTranslations calls replace the list rather than
            // stacking it.
            if (childCount > 0) removeAllViews()

            translations.forEachIndexed { index, data ->
                addTranslationItem(this, data)
                // Dividers go only between rows: three translations give three rows and two
                // dividers, one translation gives no divider.
                if (index != translations.size - 1) addDivider(this)
            }
        }
    }

    private fun addDivider(container: ViewGroup) {
        View(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(MATCH_PARENT, toPx(1))
            applyPadding(
                start = resources.getDimensionPixelOffset(R.dimen.space_16),
                end = resources.getDimensionPixelOffset(R.dimen.space_16)
            )
            background = ResourcesCompat.getDrawable(context.resources, R.drawable.divider, null)
            container.addView(this)
        }
    }

    private fun addTranslationItem(container: ViewGroup, data: AiTranslation) {
        AiTranslationItemBinding
            .inflate(context.inflater, container, false)
            .apply {
                bindTranslation(root, data)
                // The mtType tag is how updateTranslations finds this row later; with duplicate
                // mtType values findViewWithTag returns the first match.
                root.tag = data.mtType
                container.addView(root)
            }
    }

    /**
     * Rebinds rows whose tag matches mtType using the current selectable flag; translations
     * without a row are ignored and rows missing from the list are left as they are.
     */
    fun updateTranslations(translations: List<AiTranslation>) {
        binding.layoutAiTrList.run {
            translations.forEach {
                findViewWithTag<ViewGroup?>(it.mtType)
                    ?.let { v -> bindTranslation(v, it) }
            }
        }
    }

    fun isDarkMode() = darkMode

    fun setTranslations(translations: List<AiTranslation>, selectable: Boolean = false) {
        this.selectable = selectable
        // toList iterates a new list, so changes the caller makes to its own list afterwards do
        // not reach it.
        setUpViews(translations.toList())
    }

    fun setOnAiRecommendClickListener(listener: (AiTranslation) -> Unit) {
        recommendClickListener = listener
    }

    fun setOnAiSelectedListener(listener: (AiTranslation) -> Unit) {
        selectedListener = listener
    }
}
