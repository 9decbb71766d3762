/*
 * Shows a translation request's status as a compact row with a label, an icon, a message, a check
 * mark and a response count. The init block inflates the layout into this FrameLayout, and each
 * public child-view getter looks up its view lazily on first access. Callers pass a TrRequest to
 * updateViews, which chooses what each child shows and hides the whole view when there is nothing
 * to show.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torberex.app.R
import com.torberex.app.common.ContentTypes.RequestStatus.REPORTED
import com.torberex.app.util.StringResources
import com.torberex.app.util.ViewUtils.hide
import com.torberex.app.util.ViewUtils.show
import com.torberex.app.network.model.TrRequest
import com.torberex.app.network.model.Translation

class RequestStatusInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access of its getter and is then cached, so it depends on init
     * having inflated the layout.
     */
    private val labelViewLazy = lazy { findViewById<View>(R.id.labelView) }
    private val iconImgLazy = lazy { findViewById<ImageView>(R.id.iconImg) }
    private val statusImgLazy = lazy { findViewById<CustomRoundImageView>(R.id.statusImg) }
    private val moreTxtLazy = lazy { findViewById<TextView>(R.id.moreTxt) }
    private val contentTextLazy = lazy { findViewById<TextView>(R.id.contentText) }
    private val translateBtnLazy = lazy { findViewById<TextView>(R.id.translateBtn) }

    val labelView: View
        get() = labelViewLazy.value

    val iconImg: ImageView
        get() = iconImgLazy.value

    val statusImg: CustomRoundImageView
        get() = statusImgLazy.value

    val moreTxt: TextView
        get() = moreTxtLazy.value

    val contentText: TextView
        get() = contentTextLazy.value

    val translateBtn: TextView
        get() = translateBtnLazy.value

    private var onTranslateBtnClickListener: View.OnClickListener? = null

    init {
        // This must run before any getter is used, because the lazy lookups search this view's own
        // children.
        inflate(getContext(), R.layout.view_request_status_info, this)
    }

    fun updateViews(trRequest: TrRequest) {
        // A reported request with no translations still stays visible and shows the alert icon.
        if (REPORTED != trRequest.requestStatus && trRequest.translationItems.isEmpty()) {
            // 아예 숨김!
            hide(this)
            return
        }

        // This is null only when the list is empty, which past the check above happens only for a
        // reported request.
        val mainTranslation: Translation? = trRequest.selectedTranslation ?: trRequest.translationItems.firstOrNull()

        show(labelView)

        if (REPORTED == trRequest.requestStatus) {
            iconImg.setImageResource(R.drawable.ic_alert)
        } else {
            // With no translation, the icon keeps whatever image it had before.
            mainTranslation?.let { ImageLoader.load(context, iconImg, it.userItem.photoUrl) }
        }

        val contentText = contentText
        if (REPORTED == trRequest.requestStatus) {
            contentText.text = StringResources.getString("cancel_req")
        } else if (trRequest.selectedTranslation == null) {
            // A resent request asks the user to pick a translator, and otherwise the
            // earlier-selection message is shown.
            val stringKey = if (trRequest.isResent) {
                "plz_sel_tr"
            } else {
                "selected_before_desc"
            }
            contentText.text = StringResources.getString(stringKey)
        }

        val statusImg = statusImg
        if (trRequest.selectedTranslation == null) {
            hide(statusImg)
        } else {
            statusImg.setImageResource(R.drawable.ic_checkbox_checked)
            show(statusImg)
        }

        val moreTxt = moreTxt
        // For example, a resCount of 3 shows "3", while a resCount of 1 hides the count.
        if (trRequest.selectedTranslation == null && trRequest.resCount > 1) {
            moreTxt.text = trRequest.resCount.toString()
            show(moreTxt)
        } else {
            hide(moreTxt)
        }

        hide(translateBtn)
    }

    fun setOnTranslateBtnClickListener(listener: View.OnClickListener) {
        onTranslateBtnClickListener = listener
    }
}
