/*
 * Fills a request card from one TrRequest: a header, a secret icon, point or free text, the label
 * row, the content and the memo. updateViews shows one of two headers according to isLite and
 * hides the other, then writes the remaining children from the request fields.
 */
package com.torberex.app.ui

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.torberex.app.AppIds.Id
import com.torberex.app.R
import com.torberex.app.util.getString
import com.torberex.app.util.hide
import com.torberex.app.util.show
import com.torberex.app.network.model.TrRequest
import com.torberex.app.widgets.PointUnitTextView
import com.torberex.app.widgets.PointUnitTextView.PointUnitType
import com.torberex.app.widgets.RequestMemoView
import com.torberex.app.widgets.TopProfileLayout
import com.torberex.app.widgets.TopRequestInfoView

class RequestTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    init {
        inflate(context, R.layout.layout_request_text, this)
    }

    fun updateViews(trRequest: TrRequest, isLite: Boolean) {
        // Lite mode shows the language pair and the date, while full mode shows the author's
        // profile instead.
        if (isLite) {
            with(findViewById<TopRequestInfoView>(Id.topRequestInfoView)) {
                updateViews(trRequest.fromLangItem.origin, trRequest.toLangItem.origin, trRequest.createdDate)
            }
            findViewById<TopProfileLayout>(Id.topProfileLayout).hide()
            findViewById<TopRequestInfoView>(Id.topRequestInfoView).show()
        } else {
            findViewById<TopProfileLayout>(Id.topProfileLayout).bindUser(trRequest.userItem, trRequest.userItem.level, trRequest.createdDate)
            findViewById<TopProfileLayout>(Id.topProfileLayout).show()
            findViewById<TopRequestInfoView>(Id.topRequestInfoView).hide()
        }
        // The layout is disabled in lite mode. Only this layout's own enabled flag is set here.
        isEnabled = !isLite

        // visibility of secret image
        trRequest.options?.let {
            // When options are null, the icon's visibility is left unchanged, so rebinding after a
            // secret request keeps the icon showing.
            findViewById<ImageView>(Id.secretImg).visibility = if (it.isSecret) View.VISIBLE else View.GONE
        }

        // point
        with(findViewById<PointUnitTextView>(Id.pointUnitTextView)) {
            // The free text appears only when the request is both free and the viewer's own. A
            // free request from someone else still shows its points.
            if(trRequest.isFreeReq && trRequest.isMyRequest) {
                text = getString("free")
            } else {
                updateViews(PointUnitType.POINT, trRequest.points)
            }
        }

        // isDirect is passed as false, so the one-to-one label is always hidden in this layout.
        findViewById<RequestLabelLayout>(Id.requestLabelLayout).updateViews(trRequest.fieldName, trRequest.longTrBlockLink, false)

        // content
        findViewById<AppCompatTextView>(Id.requestContentTxt).text = trRequest.content
        findViewById<RequestMemoView>(Id.requestMemoView).updateViews(trRequest.memo)
    }
}
