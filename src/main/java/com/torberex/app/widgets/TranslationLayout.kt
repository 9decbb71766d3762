/*
 * Shows one translation as a card: the author, language pair, date, content, memo, counters and
 * badges, plus listen, copy and share actions once it is the selected translation. The binding is
 * inflated lazily, and init forces that on construction, so updateLayout can be called any number
 * of times to rebind the same view. Each rebind replaces the click listeners set inside it. The
 * text speaker and its language code are kept across rebinds. The badge views' tags carry state
 * from updateLayout to onBlindTextClick.
 */
package com.torberex.app.widgets

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.k0_2
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.copyToClipboard
import com.torberex.app.ext.isRecent
import com.torberex.app.ext.model.ParticipantExt
import com.torberex.app.ext.navigateToProfile
import com.torberex.app.legacy.ui.request.TextSpeaker
import com.torberex.app.ui.binding.ImageBinding
import com.torberex.app.util.DateFormatter
import com.torberex.app.util.NetworkUtils
import com.torberex.app.util.decorate
import com.torberex.core.cache.StringCache
import constant.CancelReason
import constant.TranslationStatus
import databinding.ViewTranslationBinding
import df.a_2
import display.LanguageLabel
import display.toLanguageLabel
import link.LinkType
import link.UriComposer
import rf.i_2
import ui.ToastHelper
import ui.hide
import ui.inflater
import ui.show
import java.util.Locale

class TranslationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with attachToRoot true, so the card's views become children of this FrameLayout;
     * the init block at the end touches it, so inflation happens during construction.
     */
    private val binding by lazy {
        ViewTranslationBinding.inflate(context.inflater, this, true)
    }

    private val srcLayoutBinding by lazy {
        binding.srcLanguageLayout
    }

    private val dstLayoutBinding by lazy {
        binding.dstLanguageLayout
    }

    // Only emits while the translation is not selected yet
    private val selectImageClickLazy = lazy {
        a_2.a(binding.selectImage).u {
            !binding.selectImage.isSelected
        }
    }

    private val editImageClickLazy = lazy {
        a_2.a(binding.editImage)
    }

    private val recommendClickLazy = lazy {
        a_2.a(binding.recommendText).J {
            binding.recommendText.isSelected
        }
    }
    private val reportClickLazy = lazy {
        a_2.a(binding.reportText)
    }
    private val reportHistoryClickLazy = lazy {
        a_2.a(binding.reportHistoryText)
    }

    /**
     * Each stream is backed by its lazy above, so it is built on first read and the same instance
     * is returned on later reads.
     */
    val selectImageClickObservable: i_2<Any> by selectImageClickLazy
    val editImageClickObservable: i_2<Any> by editImageClickLazy
    val recommendClickObservable: i_2<Boolean> by recommendClickLazy
    val reportClickObservable: i_2<Any> by reportClickLazy
    val reportHistoryClickObservable: i_2<Any> by reportHistoryClickLazy

    /**
     * Created only the first time a selected translation is bound, then reused by later binds and
     * stopped (not cleared) on detach.
     */
    private var textSpeaker: TextSpeaker? = null

    /**
     * Held in a field rather than captured, so the speaker's init callback, which can fire after
     * several rebinds, uses the language of the latest bound translation.
     */
    private var speakLanguageCode: String? = null

    /**
     * A null reason gives the generic report text; ADMIN gives the decorated admin label alone;
     * POINT and LANGUAGE append their own text after that label and a space, e.g. "<label>
     * <report_tq_2 text>"; NO_TRANSLATION has its own text; any other string falls back to the
     * generic text.
     */
    private fun buildBlindMessage(cancelReason: String?): String {
        return if (cancelReason == null) {
            StringCache.get("report_blind")
        } else {
            val label = StringCache.get("cancel_blind_admin").decorate()
            when (cancelReason) {
                CancelReason.ADMIN -> label
                CancelReason.POINT -> "$label ${StringCache.get("report_tq_2")}"
                CancelReason.LANGUAGE -> {
                    "$label ${StringCache.get("report_tq_3")}"
                }
                CancelReason.NO_TRANSLATION -> StringCache.get("cancel_blind_no_join")
                else -> StringCache.get("report_blind")
            }
        }
    }

    fun updateLayout(translation: Translation) {
        // The content is selectable only when the viewer owns the request or wrote this
        // translation.
        val isMyEditor = UserCache.info.userId == translation.userItem.id
        val isBlindMode = translation.isMyRequest || isMyEditor
        binding.profileImage.run {
            ImageBinding.loadImage(this, ParticipantExt.profileImageUrl(translation.userItem), null, null)
            // Set on every bind, replacing the previous listener, so it always navigates for the
            // current author; anonymous authors do nothing on tap.
            setOnClickListener {
                if (!ParticipantExt.isAnonymous(translation.userItem)) {
                    k0_2.a(this).navigateToProfile(translation.userItem.id)
                }
            }
        }
        binding.userNameText.text = translation.userItem.name

        // Uses the author's own language setting when present, otherwise a plain label from the
        // translation's source language origin; the target side below follows the same rule.
        val srcLanguage = translation.userItem.srcLanguage
            ?.run { toLanguageLabel() }
            ?: LanguageLabel.Plain(translation.fromLanguage.origin)

        srcLayoutBinding.setLanguage(srcLanguage)
        val dstLanguage = translation.userItem.dstLanguage
            ?.run { toLanguageLabel() }
            ?: LanguageLabel.Plain(translation.toLanguage.origin)
        dstLayoutBinding.setLanguage(dstLanguage)
        binding.dateText.text = DateFormatter.format(translation.createdDate)
        binding.contentText.apply {
            text = translation.trContent
            setTextIsSelectable(isBlindMode)
            requestLayout()
        }

        // A blinded translation shows the reason text in place of the content; tapping that text
        // (wired in init) reveals the content again.
        if (translation.isBlinded) {
            binding.contentText.hide()
            binding.blindText.apply {
                show()
                text = buildBlindMessage(translation.cancelReason)
            }
        } else {
            binding.contentText.show()
            binding.blindText.hide()
        }
        // Hidden for a null, empty or whitespace-only memo.
        binding.memoGroup.apply {
            if (translation.memo.isNullOrBlank()) hide() else show()
        }
        binding.memoText.apply {
            text = translation.memo
        }
        binding.recommendText.apply {
            text = translation.recommendCnt.toString()
            isSelected = translation.isRecommended
        }
        binding.reportText.text = translation.reportCnt.toString()
        binding.reportHistoryText.apply {
            // The report-history link appears only when there is at least one report.
            if (translation.reportCnt > 0) {
                show()
            } else {
                hide()
            }
        }
        binding.tvMtpe.apply {
            // Visible only when the flag is set and the translation is not blinded; the tag
            // records flag-and-blinded, e.g. isMtpe true with isBlinded true gives GONE now and
            // tag true, so revealing the content shows the badge.
            visibility = if (translation.isMtpe && !translation.isBlinded) View.VISIBLE else View.GONE
            tag = translation.isMtpe && translation.isBlinded
        }
        binding.tvSimilarWithAi.apply {
            visibility = if (translation.isSimilarWithMt && !translation.isBlinded) View.VISIBLE else View.GONE
            tag = translation.isSimilarWithMt && translation.isBlinded
        }

        // The select button stays only for a pending, uncompleted translation on the viewer's own
        // request. Otherwise editing is offered when the viewer wrote it, it is not completed, its
        // date passes isRecent, and parentId is positive.
        if (translation.isCompleted || !translation.isPended || !translation.isMyRequest) {
            binding.selectImage.hide()
            val editRequest = translation.isMyResItem
                && !translation.isCompleted
                && translation.createdDate.isRecent()
                && translation.parentId > 0

            if (editRequest) {
                binding.editImage.show()
            } else {
                binding.editImage.hide()
            }
        } else {
            binding.selectImage.show()
        }

        // Selection comes from comparing the status string with SELECTED; a selected translation
        // always shows the select image, even if it was just hidden above, and never shows edit.
        binding.selectImage.isSelected = translation.status == TranslationStatus.SELECTED.toString()
        if (binding.selectImage.isSelected) {
            if (binding.selectImage.visibility == View.GONE) {
                binding.selectImage.show()
            }

            binding.editImage.apply {
                if (visibility == View.VISIBLE) {
                    hide()
                }
            }

            binding.selectedGroup.show()

            // speech
            speakLanguageCode = translation.toLanguage?.code
            // On a first selection the language is applied from the init callback, but only on
            // success. Later binds apply it at once if the speaker is ready. If it is not ready
            // yet, the pending callback reads the updated field.
            if (textSpeaker == null) {
                textSpeaker = TextSpeaker(
                    context,
                    TextToSpeech.OnInitListener { status ->
                        if (status == TextToSpeech.SUCCESS) {
                            speakLanguageCode?.let { code ->
                                textSpeaker?.setLanguage(Locale(code))
                            }
                        }
                    }
                )
            } else if (textSpeaker?.isReady == true) {
                speakLanguageCode?.let { code ->
                    textSpeaker?.setLanguage(Locale(code))
                }
            }

            // Shows an error toast when the speaker has not been created or is not ready.
            binding.listenButton.setOnClickListener {
                val speaker = textSpeaker
                if (speaker?.isReady == true) {
                    speaker.speak(translation.trContent)
                } else {
                    ToastHelper.show(context, StringCache.get("speak_error"))
                }
            }
            binding.copyButton.setOnClickListener {
                context.copyToClipboard(translation.trContent)
            }
            binding.shareButton.setOnClickListener { view ->
                view.isEnabled = false

                // The title is the app name in square brackets; the shared link is built from the
                // request id.
                val title = "[${resources.getString(com.torberex.app.R.string.app_name)}]"
                val description = translation.trContent
                val event = UriComposer.getShareLink(LinkType.CROWD_TRANSLATE, translation.requestId)
                NetworkUtils.share(
                    context = context,
                    view = view,
                    title = title,
                    description = description,
                    event = event
                )
            }
        } else {
            // An unselected translation hides the action group; listeners from an earlier selected
            // bind remain attached to the hidden buttons.
            binding.selectedGroup.hide()
        }
    }

    /**
     * Undoes the blinding and restores each badge from the tag that updateLayout stored.
     */
    private fun onBlindTextClick(view: View) {
        binding.blindText.hide()
        binding.contentText.show()
        binding.tvMtpe.apply {
            visibility =
                if (tag as Boolean) View.VISIBLE else View.GONE
        }
        binding.tvSimilarWithAi.apply {
            visibility =
                if (tag as Boolean) View.VISIBLE else View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops only speech already in progress; the speaker object stays in the field for later
        // binds.
        textSpeaker?.apply {
            takeIf {
                it.isSpeaking
            }?.stop()
        }
    }

    /**
     * Declared last, so all lazies above exist before it forces inflation; it wires the blind-text
     * tap and fills the fixed labels from StringCache.
     */
    init {
        binding.apply {
            blindText.setOnClickListener(::onBlindTextClick)
            listenText.text = StringCache.get("listen")
            copyText.text = StringCache.get("copy")
            shareText.text = StringCache.get("share")
            tvMtpe.text = StringCache.get("ai_edit")
            tvSimilarWithAi.text = StringCache.get("ai_similar")
            reportHistoryText.text = StringCache.get("view_report")
        }
    }
}
