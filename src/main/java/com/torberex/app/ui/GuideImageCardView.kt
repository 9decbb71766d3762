/*
 * A card that inflates its own guide layout and offers setters for the title, the close icon, the
 * guide image and click handlers. The setters find their children by id in that inflated layout,
 * so the inflate in init must run before any of them is called.
 */
package com.torberex.app.ui

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView

import com.torberex.app.AppIds.Id
import com.torberex.app.R
import com.torberex.app.util.hide
import com.torberex.app.util.show

class GuideImageCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    @BindView(R.id.guide_image_card_layout) lateinit var guideImageCardLayout: RelativeLayout
    @BindView(R.id.guide_back_img) lateinit var guideBackgroundImg: ImageView
    @BindView(R.id.close_iv) lateinit var closeImageView: ImageView
    @BindView(R.id.title_txt) lateinit var titleTextView: TextView

    init {
        inflate(context, R.layout.view_guide_image_card, this)
        // This gives match-parent width and wrap-content height. A parent that adds this card with
        // addView(child) and no params of its own uses these.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * This only changes the close icon's visibility through show and hide. Its listener and the
     * title are left as they are.
     */
    fun setCloseVisible(visible: Boolean) {
        with(findViewById<ImageView>(Id.closeImageView)) {
            if (visible) {
                show()
            } else {
                hide()
            }
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(Id.titleTextView).text = title
    }

    fun setTitleVisible(visible: Boolean) {
        with(findViewById<TextView>(Id.titleTextView)) {
            if (visible) {
                show()
            } else {
                hide()
            }
        }
    }

    fun setCloseClickListener(onClickListener: View.OnClickListener) {
        findViewById<ImageView>(Id.closeImageView).setOnClickListener(onClickListener)
    }

    // Sets the guide image instead of the card's own background
    override fun setBackgroundResource(resId: Int) {
        // Because super is not called, the CardView's own background stays as it was. resId goes
        // only to the image child.
        findViewById<ImageView>(Id.guideBackgroundImg).setImageResource(resId)
    }

    /**
     * This listens on the whole card. The close icon's listener is set separately through
     * setCloseClickListener.
     */
    fun setCardViewClickListener(onClickListener: View.OnClickListener) {
        setOnClickListener(onClickListener)
    }
}
