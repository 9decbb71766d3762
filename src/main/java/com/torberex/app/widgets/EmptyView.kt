/*
 * A panel inflated from view_empty into itself at construction. Each setter looks up its child by
 * id on every call. The casts require the ids to name a TextView or an ImageView.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torberex.app.R
import extensions.show

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_empty, this)
    }

    /**
     * This only makes the button visible. Nothing in this class hides it again.
     */
    fun showActionButton() {
        findViewById<View>(R.id.emptyActionBtn).show()
    }

    fun setActionButtonClickListener(listener: OnClickListener) {
        findViewById<View>(R.id.emptyActionBtn).setOnClickListener(listener)
    }

    fun setActionButtonText(actionText: String) {
        (findViewById<View>(R.id.emptyActionBtn) as TextView).text = actionText
    }

    fun setDescription(description: String) {
        (findViewById<View>(R.id.emptyDescTxt) as TextView).text = description
    }

    fun setEmptyImageResource(resId: Int) {
        (findViewById<View>(R.id.emptyImg) as ImageView).setImageResource(resId)
    }

    fun setTitle(title: String) {
        (findViewById<View>(R.id.emptyTitleTxt) as TextView).text = title
    }
}
