/*
 * Shows already-styled Spanned text in Compose by wrapping a platform TextView in AndroidView. The
 * two overloads differ in how the colour is given: a colour string parsed when the view is
 * created, or a colour resource resolved through the context. Only the string version limits lines
 * and ellipsizes. Style is set once in the factory, while the text is reassigned in update on each
 * recomposition.
 */
package com.torberex.presentation.common_compose.component

import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.space16
import com.torberex.presentation.common.ext.fromHtml

@Composable
fun TextWithHtml(
    modifier: Modifier = Modifier,
    text: Spanned,
    textSize: Int,
    textColorCode: String,
    isAlignCenter: Boolean = false,
    isBold: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The factory runs once per view, so later changes to size, colour, alignment, weight or line
    // limit are not applied; only text goes through update.
    AndroidView(factory = { context ->
        TextView(context).apply {
            // The 14 sp appearance sets weight, and the setTextSize call after it overrides its
            // size, so these two calls must keep this order.
            setTextAppearance(if (isBold) com.torberex.design.system.R.style.TextAppearance_Torberex_Bold_14 else com.torberex.design.system.R.style.TextAppearance_Torberex_Regular_14)
            // parseColor takes #RRGGBB or #AARRGGBB and throws on a malformed code; the preview's
            // #FF998877 has alpha FF, so it is opaque.
            setTextColor(Color.parseColor(textColorCode))
            // Size is in sp, so it scales with the user's font setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            // The default Int.MAX_VALUE means no line limit, so the end ellipsis appears only when
            // a caller passes a smaller maxLines.
            this.maxLines = maxLines
            ellipsize = TextUtils.TruncateAt.END
            gravity = if (isAlignCenter) {
                Gravity.CENTER
            } else {
                Gravity.START
            }
        }
    }, modifier = modifier, update = {
        it.text = text
    })
}

@Composable
fun TextWithHtml(
    modifier: Modifier = Modifier,
    text: Spanned,
    textSize: Int,
    textColorRes: Int,
    isAlignCenter: Boolean = false,
    isBold: Boolean = false,
) {
    AndroidView(factory = { context ->
        TextView(context).apply {
            setTextAppearance(if (isBold) com.torberex.design.system.R.style.TextAppearance_Torberex_Bold_14 else com.torberex.design.system.R.style.TextAppearance_Torberex_Regular_14)
            // The resource is resolved against the view's context configuration, and an unknown id
            // throws.
            setTextColor(context.getColor(textColorRes))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            gravity = if (isAlignCenter) {
                Gravity.CENTER
            } else {
                Gravity.START
            }
        }
    }, modifier = modifier, update = {
        it.text = text
    })
}

/**
 * Renders the same HTML-marked string through both overloads, first with a colour resource and
 * regular weight, then with a colour string in bold.
 */
@ThemePreview
@Composable
internal fun TextWithHtmlPreview() {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        TextWithHtml(
            modifier = Modifier.padding(space16),
            text = "\u203b \ubaa8\ub4e0 \uc815\ubcf4\ub294 <b>\uc601\ubb38 \ub610\ub294 \uc22b\uc790</b>\ub85c\ub9cc \uc785\ub825\ud574\uc8fc\uc138\uc694. \uc798\ubabb\ub41c \uc815\ubcf4 \uc81c\ucd9c \uc2dc \uc1a1\uae08\uc774 \uc9c0\uc5f0\ub418\uac70\ub098 \uc218\uc218\ub8cc\uac00 \ucd94\uac00\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4.".fromHtml(),
            textSize = 14,
            textColorRes = com.torberex.design.system.R.color.label_on_bg_primary
        )
        TextWithHtml(
            modifier = Modifier.padding(space16),
            text = "\u203b \ubaa8\ub4e0 \uc815\ubcf4\ub294 <b>\uc601\ubb38 \ub610\ub294 \uc22b\uc790</b>\ub85c\ub9cc \uc785\ub825\ud574\uc8fc\uc138\uc694. \uc798\ubabb\ub41c \uc815\ubcf4 \uc81c\ucd9c \uc2dc \uc1a1\uae08\uc774 \uc9c0\uc5f0\ub418\uac70\ub098 \uc218\uc218\ub8cc\uac00 \ucd94\uac00\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4.".fromHtml(),
            textSize = 14,
            textColorCode = "#FF998877",
            isBold = true
        )
    }
}
