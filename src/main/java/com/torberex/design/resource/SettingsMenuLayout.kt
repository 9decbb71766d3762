/*
 * Settings row view that inflates its own item layout, reads its icon from an XML attribute when
 * built, and takes title, subtitle and click action through a builder lambda passed to init. The
 * new badge and subtitle can also be changed later.
 */
package com.torberex.design.resource

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torberex.design.resource.databinding.SettingsMenuItemBinding

class SettingsMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs this initializer before the init block, so the binding exists when setIcon reads
     * attributes.
     */
    private val binding = SettingsMenuItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        setIcon(attrs)
    }

    private fun setIcon(attrs: AttributeSet?) {
        try {
            context.obtainStyledAttributes(attrs, R.styleable.SettingsMenuLayout, 0, 0)
                .let { ta ->
                    binding.ivIcon.setImageResource(
                        ta.getResourceId(R.styleable.SettingsMenuLayout_settingIconDrawable, 0)
                    )
                    ta.recycle()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Visible / Invisible new icon
     */
    fun visibleNewIcon(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden badge takes no space.
        binding.tvNew.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * set sub title
     */
    fun setSubTitle(subTitle: CharSequence) {
        binding.tvSubTitle.text = subTitle
    }

    fun init(block: Builder.() -> Unit) {
        Builder().apply(block).build()
    }

    fun Builder.build() {
        val builder = this
        binding.run {
            tvTitle.text = builder.title
            tvSubTitle.text = builder.subTitle
            // Each build replaces the root click listener, so only the latest block's action
            // fires.
            root.setOnClickListener { builder.clickEvent() }
        }
    }

    data class Builder(
        var title: CharSequence = "",
        var subTitle: CharSequence = "",
        var clickEvent: () -> Unit = {}
    )
}
