/*
 * Shows a speech transcription either as plain text (NORMAL) or as a read-only text that can be
 * switched into an editable field (DETAIL). setState always resets to READ mode, stores the
 * listener, and then hides or lays out the view for the chosen type. In READ mode, submit switches
 * to EDIT: it shows the edit text, disables the button and focuses the field on a posted runnable.
 * In EDIT mode, submit hides the keyboard and passes non-empty edited text to the listener. A text
 * watcher keeps the button enabled in EDIT only while the text is non-blank and differs from the
 * transcription.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torberex.app.R
import com.torberex.app.ext.observeText
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.colorOf
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.request.AudioTranscription
import d9.gone
import d9.inflater
import d9.visible
import i4.AudioRecognizeLayoutBinding

class AudioRecognizeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class RecognizeType {
        NORMAL, DETAIL
    }

    enum class RecognizeMode {
        READ, EDIT
    }

    interface ResultListener {
        fun onResult(result: String)
    }

    private var recognizeType: RecognizeType? = null
    /**
     * Decides what the submit button does; setState puts it back to READ on every call.
     */
    private var recognizeMode: RecognizeMode = RecognizeMode.READ
    private var resultListener: ResultListener? = null
    /**
     * Holds the last non-null transcription from a DETAIL setState call; a later call without a
     * transcription leaves the old value in place.
     */
    private var transcriptText: String = ""

    private val editedRecognizedText: String
        get() =
            bindingHolder.recognizeEdt.text.toString()

    /**
     * Inflated on first use and attached to this layout; init is the first place that touches it.
     */
    private val bindingHolder by lazy {
        AudioRecognizeLayoutBinding.inflate(context.inflater, this, true)
    }

    /**
     * Disabling works through the gray color and isClickable; the returned button goes unused by
     * the callers shown.
     */
    private fun updateSubmitButton(enable: Boolean): TextView {
        return bindingHolder.submitButton.apply {
            setTextColor(
                context.colorOf(if (enable) R.color.blue_50 else R.color.gray_60)
            )
            isClickable = enable
        }
    }

    /**
     * The edit text is shown first, and the focus work is posted so it runs on a later
     * message-loop pass, after the visibility change.
     */
    private fun resetToEditMode(): Boolean = bindingHolder.run {
        recognizeMode = RecognizeMode.EDIT
        submitButton.setText(StringCache.get("submit"))
        updateSubmitButton(false)
        detailRecognizeLayout.setBackgroundResource(R.drawable.custom_view_lightgray_round)
        recognizeEdt.visible()
        detailRecognizedText.gone()
        return handler.post { focusEditText() }
    }

    /**
     * Places the cursor at the end of the current text, then opens the keyboard.
     */
    private fun AudioRecognizeLayoutBinding.focusEditText() {
        recognizeEdt.setSelection(editedRecognizedText.length)
        DensityUtil.showKeyboard(context, recognizeEdt)
    }

    private fun notifyResult(result: String) {
        resultListener?.onResult(result)
    }

    init {
        bindingHolder.run {
            recognizeLabel.setText(StringCache.get("audio_recog_result"))

            // Blocks the parent from taking the gesture while a finger is down, so this text can
            // scroll inside a scrolling parent; returning false keeps the view's own touch
            // handling.
            detailRecognizedText.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking removes the pointer-index bits, so only the action itself is compared.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        // Allow the parent to intercept touch events again.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }

            // This applies the same parent-intercept handling to the editable field.
            recognizeEdt.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        // Allow the parent to intercept touch events again.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }

            submitButton.setOnClickListener { btn ->
                when (recognizeMode) {
                    RecognizeMode.READ -> {
                        resetToEditMode()
                    }

                    RecognizeMode.EDIT -> {
                        // Only empty text is rejected here; blank or unchanged text is kept out
                        // only because updateSubmitButton has turned clicking off.
                        if (editedRecognizedText.isNotEmpty()) {
                            // The keyboard hide is posted, so the listener is notified before it
                            // runs; the mode stays EDIT after submitting.
                            this@AudioRecognizeLayout.handler.post { hideKeyboard() }
                            notifyResult(editedRecognizedText)
                        }
                    }
                }
            }
        }
    }

    private fun AudioRecognizeLayoutBinding.hideKeyboard() {
        DensityUtil.hideKeyboard(context, recognizeEdt)
    }

    fun setState(
        hide: Boolean,
        recognizeType: AudioRecognizeLayout.RecognizeType,
        listener: ResultListener?,
        recognize: AudioTranscription? = null,
    ) {
        // This reset runs before the hide check, so a hiding call still replaces the listener and
        // mode.
        recognizeMode = RecognizeMode.READ
        this.recognizeType = recognizeType
        resultListener = listener
        if (hide) {
            gone()
            return
        }
        visible()

        when (recognizeType) {
            RecognizeType.NORMAL -> {
                bindingHolder.run {
                    // If there is no transcription, the NORMAL view shows the failure message.
                    val text = recognize?.transcription ?: StringCache.get("audio_recog_fail")

                    normalRecognizedText.run {
                        setText(text)
                    }

                    detailRecognizeLayout.gone()
                    recognizeEdt.gone()
                    recognizeLabel.visible()
                    normalRecognizedText.visible()
                }

            }

            RecognizeType.DETAIL -> {
                bindingHolder.run {
                    recognizeEdt.hint = StringCache.get("audio_type_own")
                    recognizeLabel.visible()
                    normalRecognizedText.gone()
                    detailRecognizeLayout.visible()

                    // A null transcription leaves whatever the texts already held.
                    recognize?.transcription?.let { result ->
                        transcriptText = result
                        detailRecognizedText.setText(result)
                        recognizeEdt.setText(result)
                    }

                    // The branch tests recognize itself, not its transcription, when choosing
                    // between the revise and add labels.
                    if (recognize != null) {
                        submitButton.text = StringCache.get("revise")
                        detailRecognizedText.visible()
                        recognizeEdt.gone()
                    } else {
                        submitButton.text = StringCache.get("add")
                        detailRecognizedText.visible()
                        // The failure message goes only to the read-only text; the edit text is
                        // not cleared here.
                        detailRecognizedText.setText(StringCache.get("audio_recog_fail"))
                        recognizeEdt.gone()
                    }

                    // resetToEditMode replaces this background with the light-gray rounded one.
                    detailRecognizeLayout.setBackgroundResource(R.drawable.field_text)

                    // Example with transcription "hello": in EDIT, "hello" or "  " disables the
                    // button, while "hello!" enables it.
                    recognizeEdt.observeText {
                        if (recognizeMode == RecognizeMode.EDIT) {
                            // Submit only a non-blank text that differs from the transcription
                            updateSubmitButton(
                                !(recognizeEdt.text.isBlank() || transcriptText.contentEquals(
                                    recognizeEdt.text
                                ))
                            )
                        } else {
                            // In READ the button must stay clickable so the first press can switch
                            // to EDIT.
                            updateSubmitButton(true)
                        }
                    }
                }
            }
        }
    }
}
