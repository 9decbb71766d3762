/*
 * Custom snackbar content that inflates its warning layout into itself and exposes the message
 * text view so callers can set the text.
 */
package com.torberex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.snackbar.ContentViewCallback
import databinding.WarningSnackbarBinding
import extensions.inflater

class WarningSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ContentViewCallback {

    private val binding = WarningSnackbarBinding.inflate(context.inflater, this, true)

    val messageTextView: AppCompatTextView
        get() = binding.tv

    init {
        // Lets children draw into the padding area instead of being clipped.
        clipToPadding = false
    }

    /**
     * Both animation hooks are empty, so the content itself never animates.
     */
    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}

}
