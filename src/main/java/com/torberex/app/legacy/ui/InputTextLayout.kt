/*
 * Wraps a text field and an OK button into a reusable input bar. setup resets the bar, installs
 * the OK listener, hint, button label and any earlier text, then shows it; reset clears all of
 * that and hides it. A text watcher keeps the OK button enabled only while the field is non-empty.
 * Keyboard show and hide requests go through one handler, and each request drops any still pending
 * one, so the last call wins.
 */
package com.torberex.app.legacy.ui

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torberex.app.util.DensityUtil
import databinding.InputTextLayoutBinding
import ext.gone
import ext.inflater
import ext.visible
import io.reactivex.subjects.a_2

class InputTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout on first access, which the init block triggers through
     * addTextWatcher.
     */
    private val binding by lazy { InputTextLayoutBinding.inflate(context.inflater, this, true) }
    private val keyboardHandler by lazy { Handler() }

    init {
        addTextWatcher()
    }

    // 키보드 올리기
    private fun showSoftInput() {
        DensityUtil.showSoftInput(context, binding.editText)
    }

    // 키보드 내리기
    private fun hideSoftInput() {
        DensityUtil.hideSoftInput(context, binding.editText)
    }

    // EditText 에 포커스 변경 반영
    private fun notifyFocusChange(listener: a_2<Boolean>, v: View, hasFocus: Boolean) {
        // Only gaining focus is reported; losing focus calls nothing.
        if (hasFocus) {
            listener.f(hasFocus)
        }
    }

    // 0.1초 후 키보드 내리기
    private fun hideSoftInputDelayed(binding: InputTextLayoutBinding) {
        DensityUtil.hideSoftInput(context, binding.editText)
    }

    // 내용이 있는 경우에만 내용 반영
    private fun submitIfNotBlank(binding: InputTextLayoutBinding, listener: a_2<String>, view: View) {
        val message = binding.editText.text.toString()
        // Empty or whitespace-only text is dropped, so "  " never reaches the listener.
        if (message.isNotBlank())
            listener.f(message)
    }

    // 내용 상관없이 내용 반영
    private fun submitText(listener: a_2<String>, binding: InputTextLayoutBinding, view: View) {
        listener.f(binding.editText.text.toString())
    }

    // 텍스트 입력 감지를 통한 확인 버튼 활성화, 비활성화
    private fun addTextWatcher() {
        binding.editText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Any non-empty text enables the button, so "  " enables it even though
                    // submitIfNotBlank would then ignore the click.
                    binding.okButton.isEnabled = s.toString().isNotEmpty()
                }
            })
        }
    }

    fun reset() {
        clearText()
        hideKeyboard()
        clearOkButtonListener()
        clearHint()
        gone()
    }

    fun clearText() {
        binding.editText.setText("")
    }

    fun showKeyboard() = keyboardHandler.run {
        // Dropping pending posts means a show followed quickly by a hide runs only the hide.
        removeCallbacksAndMessages(null)
        post { showSoftInput() }
    }

    fun hideKeyboard() = keyboardHandler.run {
        removeCallbacksAndMessages(null)
        post { hideSoftInput() }
    }

    fun clearHint() {
        binding.editText.hint = ""
    }

    fun clearOkButtonListener() {
        binding.okButton.setOnClickListener(null)
    }

    fun setPrefilledText(text : String) = binding.editText.run {
        setText(text)
        setSelection(text.length)
        // setText above fires the watcher and enables the button for non-empty text, so this line
        // must come after it to leave the button disabled.
        binding.okButton.isEnabled = false
        this@InputTextLayout.postDelayed({ hideSoftInputDelayed(binding) }, 100)
    }

    /**
     * The default prevText is read before reset clears the field, so calling without it keeps
     * whatever was already typed.
     */
    fun setup(listener: a_2<String>, hintMessage: String, okBtnText: String, prevText: String = binding.editText.text?.toString() ?: "") {
        reset()
        // This listener passes blank text too; setOnOkButtonClickListener replaces it with one
        // that filters out blank text.
        binding.okButton.setOnClickListener { submitText(listener, binding, it) }
        binding.editText.hint = hintMessage

        if (prevText.isNotBlank()) {
            binding.editText.setText(prevText)
            binding.editText.setSelection(binding.editText.text?.length ?: 0)
        }

        binding.okButton.text = okBtnText
        visible()
    }

    fun setEditTextFocusedListener(listener: a_2<Boolean>) {
        binding.editText.setOnFocusChangeListener { v, hasFocus -> notifyFocusChange(listener, v, hasFocus) }
    }

    fun setOnOkButtonClickListener(listener: a_2<String>) {
        binding.okButton.setOnClickListener { submitIfNotBlank(binding, listener, it) }
    }
}
