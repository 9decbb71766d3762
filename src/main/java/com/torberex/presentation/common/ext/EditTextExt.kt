package com.torberex.presentation.common.ext

import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout

/**
 * Rewrites the text only when it differs, so text that the user typed and the state echoes back
 * keeps its cursor; a rewritten text puts the cursor at its end.
 */
fun EditText.setTextIfNewWithSelection(text: String?) {
    val newText = text.orEmpty()
    if (this.text?.toString() == newText) return
    setText(newText)
    setSelection(newText.length)
}

fun TextInputLayout.setTextIfNewWithSelection(text: String?) {
    editText?.setTextIfNewWithSelection(text)
}

/**
 * Rewrites the text only when it differs from the shown one.
 */
fun EditText.setTextIfChanged(text: String?) {
    val newText = text.orEmpty()
    if (this.text?.toString() != newText) setText(newText)
}

/**
 * After each change the text is turned into an intent by the first function and handed to the
 * second, e.g. `SignUpIntent::IdChanged to ::setIntent`.
 */
fun <I> EditText.dispatchIntentOnTextChanged(intentOf: Pair<(String) -> I, (I) -> Unit>) {
    val (toIntent, dispatch) = intentOf
    doAfterTextChanged { dispatch(toIntent(it?.toString().orEmpty())) }
}

fun <I> TextInputLayout.dispatchIntentOnTextChanged(intentOf: Pair<(String) -> I, (I) -> Unit>) {
    editText?.dispatchIntentOnTextChanged(intentOf)
}

/**
 * Caps the text at [length] characters; other input filters stay.
 */
fun TextView.maxLength(length: Int) {
    filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
        InputFilter.LengthFilter(length)
}
