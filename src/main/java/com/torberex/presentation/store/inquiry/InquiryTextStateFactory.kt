/*
 * Creates a new Compose MutableState holding an empty string on every call.
 */
package com.torberex.presentation.store.inquiry

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InquiryTextStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
