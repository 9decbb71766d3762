/*
 * Renders an image translation request: language pair, date, optional field name, memo, secret
 * marker, point or free badge, the content image, report controls and a blind overlay. Callers
 * pick one of two bind methods and may call them again on the same view, because each call resets
 * the text, visibility and click listeners of most views it touches. updateViews always hides the
 * author row and treats the report count as read-only. updateByParticipant shows the author
 * outside Lite mode and passes report taps to a caller-supplied callback. Both methods share the
 * lazily created binding and point widget, and both use bindBlindNotice to decide whether the
 * overlay covers the content.
 */
package com.torberex.app.legacy.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController

import com.torberex.app.R
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.ext.model.CancelReasonFormatter
import com.torberex.app.ext.openUserProfile
import com.torberex.app.util.DateFormatter
import com.torberex.app.util.DensityUtil
import com.torberex.app.widgets.ImageLoader
import com.torberex.app.widgets.ImageViewer
import com.torberex.app.widgets.RequestPointView
import com.torberex.core.cache.StringCache

import extensions.ToastHelper
import extensions.hide
import extensions.inflater
import extensions.isUsable
import extensions.show

import databinding.TrImageLayoutBinding

class TrImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this layout. init
     * reads blindTxt, so inflation happens during construction, not at the first bind.
     */
    private val binding by lazy {
        TrImageLayoutBinding.inflate(context.inflater, this, true)
    }

    /**
     * Wraps the inflated requestPointView once, so setFree and setPoints calls from either bind
     * method act on the same wrapper.
     */
    private val requestPoint by lazy {
        RequestPointView(binding.requestPointView)
    }

    init {
        // A tap hides the overlay only until the next bind, which shows it again if
        // bindBlindNotice's condition still holds.
        binding.blindTxt.setOnClickListener {
            it.hide()
        }

        // Set once here and not per bind, because neither bind method changes this label.
        binding.reportHistoryBtn.text = StringCache.get("view_report")
    }

    fun updateViews(
        trRequest: TrRequest,
        isLite: Boolean,
        onReportHistoryBtnClick: io.reactivex.subjects.a_2<TrRequest>?
    ): AppCompatTextView {
        // A local lazy is computed at its first read and then cached; each of these two values is
        // read once below.
        val langPairTitle by lazy {
            trRequest.fromLangItem.origin + "  \u25b8  " + trRequest.toLangItem.origin
        }
        val dateSubtitle by lazy {
            val dateArrow = SpannableString("  \u2219  " + DateFormatter.format(trRequest.createdDate))
            val dateArrowSizeSpan = AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_10))
            // The range 2 to 3 covers only the separator character after the two leading spaces.
            // Only that glyph takes the font_10 size, and the formatted date keeps the TextView's
            // own size.
            dateArrow.setSpan(dateArrowSizeSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            dateArrow
        }

        // This variant never shows the author row, so both views are hidden on every call, even on
        // a view that updateByParticipant bound earlier.
        binding.userProfileImg.hide()
        binding.userNameTxt.hide()
        binding.langPairTitle.text = langPairTitle
        binding.dateSubtitle.text = dateSubtitle
        binding.translationLabel.text = StringCache.get("translation")

        // With a null fieldName the elvis branch hides the label, so a name from an earlier bind
        // is not left visible.
        trRequest.fieldName?.let {
            binding.fieldName.text = it
            binding.fieldName.show()
        } ?: kotlin.run {
            binding.fieldName.hide()
        }

        // The memo needs both Lite mode and non-blank text; for example, a memo of only spaces
        // hides the whole group.
        if (!trRequest.memo.isNullOrBlank() && isLite) {
            binding.memoTxt.text = trRequest.memo
            binding.memoGroup.show()
        } else {
            binding.memoGroup.hide()
        }

        // When options is null, the secret icon keeps whatever visibility an earlier bind left on
        // it.
        trRequest.options?.let { options ->
            binding.secretImg.visibility = if (options.isSecret) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        //free 요청일 경우
        if ((trRequest.isFreeReq) && trRequest.isMyRequest) {
            // The free label appears only when the request is both free and the current user's
            // own; someone else's free request still shows its points.
            requestPoint.setFree(StringCache.get("free"))
        } else {
            requestPoint.setPoints(RequestPointView.PointType.POINT, trRequest.points)
        }

        // Lite mode lifts the height cap and makes a tap open a full viewer. The listener captures
        // this trRequest, so a later bind replaces it with one for the new request.
        if (isLite) { //image 클릭 시 확대 적용
            binding.contentImg.maxHeight = Int.MAX_VALUE
            binding.contentImg.setOnClickListener {
                val viewer =
                    ImageViewer(
                        binding.contentImg,
                        false
                    )
                viewer.setUrl(trRequest.contentUrl)
                viewer.open()
            }
        } else {
            // 280 dp is converted to pixels for the current density, for example 840 px at a
            // density of 3.
            binding.contentImg.maxHeight = DensityUtil.dpToPx(binding.contentImg.context, 280.0)
            // setOnClickListener marks a View clickable even when the listener is null, so
            // isClickable is cleared afterwards to keep the image from taking taps.
            binding.contentImg.setOnClickListener(null)
            binding.contentImg.isClickable = false
        }

        //load image
        ImageLoader.loadContent(
            binding.contentImg.context,
            binding.contentImg,
            trRequest.contentUrl
        )

        //report history btn
        val reportHistoryBtn = binding.reportHistoryBtn
        // The history button needs Lite mode and a report count that passes isUsable. The callback
        // may be null, and then a tap does nothing.
        if (isLite && isUsable(trRequest.reportCount)) {
            reportHistoryBtn.setOnClickListener {
                onReportHistoryBtnClick?.f(trRequest)
            }
            reportHistoryBtn.show()
        } else {
            reportHistoryBtn.hide()
        }

        //report
        val reportCountTxt = binding.reportCountTxt
        // Here the count is for display only: it shows only when above zero, and a tap shows a
        // toast instead of filing a report.
        if (isLite && trRequest.reportCount > 0) {
            reportCountTxt.text = trRequest.reportCount.toString()
            reportCountTxt.setOnClickListener {
                ToastHelper.show(reportCountTxt.context, StringCache.get("cannot_report_req"))
            }
            reportCountTxt.show()
        } else {
            reportCountTxt.hide()
        }

        //blind
        bindBlindNotice(trRequest, isLite)

        // Returns the overlay view so the caller can act on it after binding.
        return binding.blindTxt
    }

    /**
     * Compared with updateViews, this variant shows the author outside Lite mode and turns the
     * report count into a report action that it returns.
     */
    fun updateByParticipant(
        trRequest: TrRequest,
        isLite: Boolean,
        onReportBtnClick: io.reactivex.subjects.a_2<TrRequest>?,
        onReportHistoryBtnClick: io.reactivex.subjects.a_2<TrRequest>?
    ): TextView {
        val langPairTitle by lazy {
            trRequest.fromLangItem.origin + "  \u25b8  " + trRequest.toLangItem.origin
        }
        val dateSubtitle by lazy {
            val dateArrow = SpannableString("  \u2219  " + DateFormatter.format(trRequest.createdDate))
            val dateArrowSizeSpan = AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_10))
            dateArrow.setSpan(dateArrowSizeSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            dateArrow
        }

        val userProfileImg = binding.userProfileImg
        val userNameTxt = binding.userNameTxt
        // Lite mode hides the author row. Otherwise it binds the photo, the name and a
        // profile-opening tap.
        if (isLite) {
            userProfileImg.hide()
            userNameTxt.hide()
        } else {
            //load profile img
            ImageLoader.loadProfile(
                context = context,
                imageView = userProfileImg,
                url = trRequest.userItem.photoUrl
            )

            userProfileImg.setOnClickListener {
                // findNavController looks up the controller from this view's hierarchy at tap time
                // and throws if the view is not inside a navigation host.
                findNavController().openUserProfile(trRequest.userItem.id)
            }
            userProfileImg.show()

            //load user name
            userNameTxt.text = trRequest.userItem.name
            userNameTxt.show()
        }

        binding.langPairTitle.text = langPairTitle
        binding.dateSubtitle.text = dateSubtitle
        binding.translationLabel.text = StringCache.get("translation")

        trRequest.fieldName?.let {
            binding.fieldName.text = it
            binding.fieldName.show()
        } ?: kotlin.run {
            binding.fieldName.hide()
        }

        if (isLite) { //image 클릭 시 확대 적용
            binding.contentImg.maxHeight = Int.MAX_VALUE
            binding.contentImg.setOnClickListener {
                val viewer = ImageViewer(binding.contentImg, false)
                viewer.setUrl(trRequest.contentUrl)
                viewer.open()
            }
        } else {
            binding.contentImg.maxHeight = DensityUtil.dpToPx(binding.contentImg.context, 280.0)
            binding.contentImg.setOnClickListener(null)
            binding.contentImg.isClickable = false
        }

        //load image
        ImageLoader.loadContent(
            binding.contentImg.context,
            binding.contentImg,
            trRequest.contentUrl
        )
        if (!trRequest.memo.isNullOrBlank() && isLite) {
            binding.memoTxt.text = trRequest.memo
            binding.memoGroup.show()
        } else {
            binding.memoGroup.hide()
        }

        trRequest.options?.let { options ->
            binding.secretImg.visibility = if (options.isSecret) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        //free 요청일 경우
        if ((trRequest.isFreeReq) && trRequest.isMyRequest) {
            requestPoint.setFree(StringCache.get("free"))
        } else {
            requestPoint.setPoints(RequestPointView.PointType.POINT, trRequest.points)
        }

        //blind
        bindBlindNotice(trRequest, isLite)

        //report history btn
        val reportHistoryBtn = binding.reportHistoryBtn
        if (isLite && isUsable(trRequest.reportCount)) {
            reportHistoryBtn.setOnClickListener {
                onReportHistoryBtnClick?.f(trRequest)
            }
            reportHistoryBtn.show()
        } else {
            reportHistoryBtn.hide()
        }

        //report
        val reportCountTxt = binding.reportCountTxt
        // Unlike updateViews, the count shows in Lite mode even when it is 0, and a tap passes the
        // request to onReportBtnClick.
        if (isLite) {
            reportCountTxt.text = trRequest.reportCount.toString()
            reportCountTxt.setOnClickListener {
                onReportBtnClick?.f(trRequest)
            }
            reportCountTxt.show()
        } else {
            reportCountTxt.hide()
        }

        // Returns the report count view, not the overlay that updateViews returns.
        return reportCountTxt
    }

    /**
     * isBlinded alone is enough to show the overlay, even outside Lite; a cancel reason shows it
     * only in Lite. With a null cancelReason the text falls back to "report_blind".
     */
    private fun bindBlindNotice(trRequest: TrRequest, isLite: Boolean) {
        val blindTxt = binding.blindTxt
        // Example: isBlinded false, cancelReason set and isLite false hides the overlay, while
        // isBlinded true with no reason shows it in either mode.
        if (trRequest.isBlinded || (trRequest.cancelReason != null && isLite)) {
            // When a cancel reason exists, the formatter receives the whole request, not only the
            // reason.
            blindTxt.text = trRequest.cancelReason?.let { CancelReasonFormatter.format(trRequest) } ?: kotlin.run {
                StringCache.get("report_blind")
            }
            blindTxt.show()
        } else {
            blindTxt.hide()
        }
    }
}
