/*
 * Shows a user's language tags as a horizontal scrolling row, or an "add language" prompt when the
 * list is empty, inside one FrameLayout. render picks which of the two stacked children is
 * visible, and renderLanguageTags fills the row. Each tag view carries its language origin as its
 * view tag, and isModified compares those tags with the new list to decide whether to rebuild.
 * Clicks on the row, and on the layout through the empty view's setup, call the lambda stored by
 * actionOnClick, which is read at click time, so it can be set after construction.
 */
package com.torberex.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.torberex.design.system.R
import com.torberex.design.resource.R as DR
import com.torberex.presentation.common.databinding.LayoutUsingLanguageEmptyBinding
import com.torberex.presentation.common.databinding.LayoutUsingLanguageTagBinding
import com.torberex.presentation.common.databinding.ViewPlusBinding
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.UsingLanguageTagUiModel

class LanguageTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val space4 by lazy {
        resources.getDimensionPixelOffset(R.dimen.space_4)
    }
    private val space8 by lazy {
        resources.getDimensionPixelOffset(R.dimen.space_8)
    }
    private val space16 by lazy {
        resources.getDimensionPixelOffset(R.dimen.space_16)
    }

    private val defaultHeight by lazy {
        resources.getDimensionPixelOffset(DR.dimen.using_language_tag_height)
    }

    private var clickEvent: (() -> Unit)? = null

    /**
     * The space values are declared above this view, so their lazy reads here already have
     * resources. isFillViewport stretches the row to full width when the tags are narrow, and
     * clipToPadding off lets tags scroll through the padding.
     */
    private val scrollView = HorizontalScrollView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        clipToPadding = false
        isFillViewport = true
        isHorizontalScrollBarEnabled = false

        setPadding(
            space8, space16, space8, space16
        )
    }
    private val container = LinearLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.HORIZONTAL

        setOnClickListener { clickEvent?.invoke() }
    }

    private val emptyView: ViewGroup =
        LayoutUsingLanguageEmptyBinding.inflate(
            context.inflater, null, false
        ).apply {
            tvAddLanguageGuide.text = LangSet.get("add_lang_guide")
            // The binding has no setOnClickListener, so this call registers on the
            // LanguageTagLayout itself, not on the inflated root.
            setOnClickListener { clickEvent?.invoke() }
        }.root

    init {
        scrollView.addView(container)

        addView(scrollView)
        // Both children stay attached and overlap in the FrameLayout; render only switches their
        // visibility.
        addView(emptyView)
    }

    fun render(languages: List<UsingLanguageTagUiModel>, isMe: Boolean = true) {
        this.isVisible = true
        when {
            // Only this branch hides this view itself; every render starts with it visible.
            !isMe && languages.isEmpty() -> this.isVisible = false
            languages.isEmpty() -> {
                emptyView.isVisible = true
                scrollView.isVisible = false
            }
            else -> {
                emptyView.isVisible = false
                scrollView.isVisible = true
                renderLanguageTags(languages, isMe)
            }
        }
    }

    /**
     * The first call builds the row. Later calls rebuild only when isModified reports a change. A
     * plus view is appended for the owner with fewer than three languages; for example, two
     * languages give two tags and a plus.
     */
    private fun renderLanguageTags(list: List<UsingLanguageTagUiModel>, isMe: Boolean) {
        if (container.childCount == 0) {
            // update language first time
            list.forEach { addLanguageTag(it) }
            if (isMe && list.size < 3) {
                addPlus()
            }
        } else {
            // update language
            val hasLanguageState = isModified(list)
            if (hasLanguageState) {
                container.removeAllViews()
                list.forEach { addLanguageTag(it) }
                if (isMe && list.size < 3) {
                    addPlus()
                }
            }
        }
    }

    /**
     * Returns true as soon as a child's view tag matches no origin in the list. For example,
     * children tagged "en" and "ko" with a list holding only "en" return true at "ko". An empty
     * container returns false.
     */
    private fun isModified(list: List<UsingLanguageTagUiModel>): Boolean {
        container.forEach { child ->
            if (list.isEmpty()) return true

            if (list.none { it.origin == child.tag }) {
                return true
            }
        }
        return false
    }

    private fun addLanguageTag(
        model: UsingLanguageTagUiModel
    ) {
        LayoutUsingLanguageTagBinding.inflate(context.inflater, null, false).run {
            tvLanguageOrigin.text = model.origin
            tvLanguageLevel.run {
                text = model.levelName
                setTextColor(context.getColorByResource(model.levelColor))
            }
            ivCertification.apply {
                setImageResource(model.bigIconDrawableId)
                isVisible = model.visibleCertificationMark
            }
            // isModified reads this tag to match existing views against a new list.
            root.tag = model.origin
            container.addView(
                root,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    defaultHeight
                ).apply {
                    marginStart = space4
                    marginEnd = space4
                })
        }
    }

    /**
     * The plus view is a square with the tag height on both sides and the same side margins as the
     * tags.
     */
    private fun addPlus() {
        container.addView(
            ViewPlusBinding.inflate(context.inflater, null, false).root.apply {
                layoutParams = LinearLayout.LayoutParams(
                    defaultHeight,
                    defaultHeight
                ).apply {
                    marginStart = space4
                    marginEnd = space4
                }
            }
        )
    }

    fun actionOnClick(action: () -> Unit) {
        clickEvent = action
    }
}
