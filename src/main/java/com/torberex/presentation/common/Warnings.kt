/*
 * Lists the warnings the app can show, each carrying an array of message keys that
 * parseWarningText translates and joins.
 */
package com.torberex.presentation.common

sealed class Warnings(val message: Array<String>) {

    data class TooMuchRequest(val errorMessage: String) : Warnings(arrayOf(errorMessage))

    data class Etc(val errorMessage: String) : Warnings(arrayOf(errorMessage))

    data object TooLongRequest : Warnings(arrayOf("cwd_req_input_limitError_toast"))

    data object None : Warnings(arrayOf(""))

    /**
     * Two keys, so the shown text is both translations separated by a space.
     */
    data object NotDetectedAndCheckOrigin : Warnings(arrayOf("not_detected", "check_source_lang"))

    data object SameLanguage : Warnings(arrayOf("req_same_lang"))

    data object LanguageNotDetected : Warnings(arrayOf("not_detected"))
}
