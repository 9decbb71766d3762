/*
 * Displays one translation request as a card: requester, language pair, date, field, memo, secret
 * icon, point cost, content player, and the report and blind controls. The binding is inflated
 * while the view is constructed. A lazily created point view wraps the binding's point area.
 * Callers choose one of two entry points. bindRequest fills the full card, including the audio
 * recognition panel, and forwards taps to caller callbacks. bindRequestSummary hides the user info
 * and the recognition panel and answers taps on the count with a toast. Both finish through the
 * shared blind notice step and return the report count view.
 */
package com.torberex.app.legacy.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController

import com.torberex.app.R
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.ext.model.CancelReasonFormatter
import com.torberex.app.ext.openProfile
import com.torberex.app.util.DateFormatter
import com.torberex.app.widgets.AudioRecognizeLayout
import com.torberex.app.widgets.ImageLoader
import com.torberex.app.widgets.RequestPointView
import com.torberex.core.cache.StringCache

import extensions.ToastHelper
import extensions.hide
import extensions.inflater
import extensions.isValid
import extensions.show

import databinding.TrAudioBinding

import io.reactivex.subjects.a_2

class TrAudioLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated straight into this layout. The init block reads it, so inflation happens during
     * construction, not on the first bind.
     */
    private val binding by lazy {
        TrAudioBinding.inflate(context.inflater, this, true)
    }

    /**
     * Created once over the binding's point area and reused by both bind methods, which choose
     * between a text label and a point count.
     */
    val requestPoint by lazy {
        RequestPointView(binding.requestPointView)
    }

    init {
        // Tapping the blind notice dismisses it
        binding.blindTxt.setOnClickListener { binding.blindTxt.hide() }
        // Set once from the string cache. Later binds never reset this label.
        binding.reportHistoryBtn.text = StringCache.get("view_report")
    }

    /**
     * Fills the full card. Lite mode hides the requester's avatar and name, switches the
     * recognition panel to DETAIL and enables the report controls. The returned TextView is the
     * report count view, whether it ends up shown or hidden.
     */
    fun bindRequest(trRequest: TrRequest, isLite: Boolean,
                    onReportBtnClick: a_2<TrRequest>?,
                    onReportHistoryBtnClick: a_2<TrRequest>?,
                    onRecognizedTextSubmitBtnClick: a_2<String>?): TextView {
        // Passes text that the recognition panel returns to the caller's submit callback. A null
        // callback makes submits do nothing.
        val listener: AudioRecognizeLayout.ResultListener = object :
            AudioRecognizeLayout.ResultListener {
            override fun onResult(editedRecognizedText: String) {
                onRecognizedTextSubmitBtnClick?.f(editedRecognizedText)
            }
        }
        val langPairTxt = lazy {
            StringBuilder().append(trRequest.fromLangItem.origin)
                .append("  \u25b8  ")
                .append(trRequest.toLangItem.origin)
                .toString()
        }
        // The prefix "  ∙  " has the bullet at index 2, so the span from 2 to 3 covers only the
        // bullet. It shrinks the bullet to the font_10 size while the date keeps the view's own
        // text size.
        val requestDateText = lazy {
            SpannableString(StringBuilder().append("  \u2219  ")
                .append(DateFormatter.format(trRequest.createdDate))
                .toString()).apply {
                setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_10)),2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (isLite) {
            binding.userProfileImg.hide()
            binding.userNameTxt.hide()
        } else {
            ImageLoader.load(context, binding.userProfileImg, trRequest.userItem.photoUrl)
            binding.userProfileImg.apply {
                setOnClickListener {
                    // Looks up the NavController from this view, so the layout must sit inside a
                    // navigation host when the avatar is tapped.
                    this@TrAudioLayout.findNavController().openProfile(trRequest.userItem.id)
                }
                show()
            }
            binding.userNameTxt.apply {
                text = trRequest.userItem.name
                show()
            }
        }
        binding.langPairTxt.text = langPairTxt.value
        binding.createdDateTxt.text =requestDateText.value
        binding.translationLabel.text = StringCache.get("translation")
        // The field name is hidden when absent, so a name from an earlier bind does not linger on
        // the reused view.
        if (trRequest.fieldName != null) {
            binding.fieldNameTxt.text = trRequest.fieldName!!
            binding.fieldNameTxt.show()
        } else {
            binding.fieldNameTxt.hide()
        }
        if (trRequest.memo.isNullOrBlank()) {
            binding.memoGroup.hide()
        } else {
            binding.memoTxt.text = trRequest.memo
            binding.memoGroup.show()
        }
        // When options is null, the secret icon keeps whatever visibility the previous bind left.
        trRequest.options?.let {
            if (it.isSecret) {
                binding.secretImg.visibility = View.VISIBLE
            } else {
                binding.secretImg.visibility = View.GONE
            }
        }
        // The "free" label appears only when the request is both free and the viewer's own. A free
        // request from someone else still shows its points.
        if (trRequest.isFreeReq && trRequest.isMyRequest) {
            requestPoint.showLabel(StringCache.get("free"))
        } else {
            requestPoint.showPoints(RequestPointView.PointType.POINT, trRequest.points)
        }
        // When there is no content URL, the player is left as it was.
        if (trRequest.contentUrl != null) {
            binding.contentPlayer.setContentUrl(trRequest.contentUrl!!)
        }
        binding.audioRecogLayout.show()
        // isCompleted and the stored transcription decide what the panel starts with. Edited text
        // comes back through the listener.
        binding.audioRecogLayout.setState(trRequest.isCompleted, if (isLite) AudioRecognizeLayout.RecognizeType.DETAIL else AudioRecognizeLayout.RecognizeType.NORMAL, listener, trRequest.audioTranscription)
        bindBlindNotice(trRequest, isLite)
        val viewReportHistoryBtn = binding.reportHistoryBtn
        // The history button is shown only in lite mode and only when reportCount passes isValid.
        // In every other case it is hidden.
        if (isLite && trRequest.reportCount.isValid()) {
            viewReportHistoryBtn.setOnClickListener {view -> 
                onReportHistoryBtnClick?.f(trRequest)
            }
            viewReportHistoryBtn.show()
        } else {
            viewReportHistoryBtn.hide()
        }
        val reportCountTxt = binding.reportCountTxt
        // In lite mode the count is shown even when it is zero. The summary differs: it requires a
        // count above zero.
        if (isLite) {
            reportCountTxt.text = trRequest.reportCount.toString()
            reportCountTxt.setOnClickListener {view -> onReportBtnClick?.f(trRequest)  }
            reportCountTxt.show()
        } else {
            reportCountTxt.hide()
        }
        return reportCountTxt
    }

    /**
     * Compact variant with no submit or report callback. It always hides the avatar, name and
     * recognition panel, and it ignores isCompleted and the transcription.
     */
    fun bindRequestSummary(trRequest: TrRequest, isLite: Boolean, onReportHistoryBtnClick: a_2<TrRequest>?): TextView {
        val langPairTxt = lazy {
            StringBuilder().append(trRequest.fromLangItem.origin)
                .append("  \u25b8  ")
                .append(trRequest.toLangItem.origin)
                .toString()
        }
        val requestDateText = lazy {
            SpannableString("  \u2219  ${DateFormatter.format(trRequest.createdDate)}")
                .apply {
                setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_10)),2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        binding.userProfileImg.hide()
        binding.userNameTxt.hide()

        binding.langPairTxt.text = langPairTxt.value
        binding.createdDateTxt.text = requestDateText.value
        binding.translationLabel.text = StringCache.get("translation")
        if (trRequest.fieldName != null) {
            binding.fieldNameTxt.text = trRequest.fieldName
            binding.fieldNameTxt.show()
        } else {
            binding.fieldNameTxt.hide()
        }
        if (trRequest.memo.isNullOrBlank()) {
            binding.memoGroup.hide()
        } else {
            binding.memoTxt.text = trRequest.memo
            binding.memoGroup.show()
        }
        trRequest.options?.let {
            if (it.isSecret) {
                binding.secretImg.visibility = View.VISIBLE
            } else {
                binding.secretImg.visibility = View.GONE
            }
        }
        if (trRequest.isFreeReq && trRequest.isMyRequest) {
            requestPoint.showLabel(StringCache.get("free"))
        } else {
            requestPoint.showPoints(RequestPointView.PointType.POINT, trRequest.points)
        }
        if (trRequest.memo.isNullOrBlank()) {
            binding.memoGroup.hide()
        } else {
            binding.memoTxt.text = trRequest.memo
            binding.memoGroup.show()
        }
        trRequest.options?.let {
            if (it.isSecret) {
                binding.secretImg.visibility = View.VISIBLE
            } else {
                binding.secretImg.visibility = View.GONE
            }
        }
        if (trRequest.isFreeReq && trRequest.isMyRequest) {
            requestPoint.showLabel(StringCache.get("free"))
        } else {
            requestPoint.showPoints(RequestPointView.PointType.POINT, trRequest.points)
        }
        if (trRequest.contentUrl != null) {
            binding.contentPlayer.setContentUrl(trRequest.contentUrl!!)
        }
        // Hidden here because the summary offers no recognition or submit path.
        binding.audioRecogLayout.hide()
        bindBlindNotice(trRequest, isLite)
        val viewReportHistoryBtn = binding.reportHistoryBtn
        if (isLite && trRequest.reportCount.isValid()) {
            viewReportHistoryBtn.setOnClickListener { view -> onReportHistoryBtnClick?.f(trRequest)  }
            viewReportHistoryBtn.show()
        } else {
            viewReportHistoryBtn.hide()
        }
        val reportCountTxt = binding.reportCountTxt
        // Example: in lite mode, a reportCount of 0 hides the count. A count of 3 shows "3", and
        // tapping it only shows the cannot_report_req message.
        if (isLite && trRequest.reportCount > 0) {
            reportCountTxt.text = trRequest.reportCount.toString()
            reportCountTxt.setOnClickListener { view -> ToastHelper.show(reportCountTxt.context, StringCache.get("cannot_report_req")) }
            reportCountTxt.show()
        } else {
            reportCountTxt.hide()
        }
        return reportCountTxt
    }

    /**
     * The notice appears when the request is blinded, or when it has a cancel reason and the card
     * is in lite mode. If a cancel reason is present, its formatted text is used; otherwise the
     * report_blind string is used. Example: a request that is not blinded but has a cancel reason
     * stays hidden in full mode. A blinded request with no cancel reason shows report_blind.
     */
    private fun bindBlindNotice(trRequest: TrRequest, isLite: Boolean) {
        val blindTxt = binding.blindTxt
        if (trRequest.isBlinded || (trRequest.cancelReason != null && isLite)) {
            blindTxt.text = if (trRequest.cancelReason != null) {
                CancelReasonFormatter.format(trRequest)
            } else StringCache.get("report_blind")
            blindTxt.show()
        } else {
            blindTxt.hide()
        }
    }
}
