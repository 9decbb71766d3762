/*
 * Reducer that looks up a NativeLanguageSelected intent's value in nativeLanguageList by each
 * entry's local field and stores the match.
 */
package com.torberex.presentation.auth.signup

internal class NativeLanguageSelectedReducer(private val intent: SignUpIntent) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        // No matching entry, or an empty list, yields null, and that null clears any earlier
        // selection.
        val language = state.nativeLanguageList.firstOrNull {
            it.local == (intent as SignUpIntent.NativeLanguageSelected).value
        }
        return state.copy(selectedNativeLanguage = language)
    }
}
