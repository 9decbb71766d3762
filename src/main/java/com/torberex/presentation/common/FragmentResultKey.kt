/*
 * Names the keys used to send and receive fragment results. Each value equals its constant name
 * except NICE_CHECK_RESULT_KEY. Sender and listener must use the same string, so changing a value
 * changes where a result is delivered.
 */
package com.torberex.presentation.common

object FragmentResultKey {
    const val TRANSLATE_LANGUAGE_CHANGE_KEY = "TRANSLATE_LANGUAGE_CHANGE_KEY"
    const val MODIFY_CAPTION_DONE_KEY = "MODIFY_CAPTION_DONE_KEY"
    const val IDENTITY_VERIFICATION_RESULT = "IDENTITY_VERIFICATION_RESULT"
    const val STTQC_EDIT_DONE_KEY = "STTQC_EDIT_DONE_KEY"
    const val LANGUAGE_SELECT_KEY = "LANGUAGE_SELECT_KEY"
    const val USERINFO_COUNTRY_SELECT_KEY = "USERINFO_COUNTRY_SELECT_KEY"
    const val ACCOUNTINFO_COUNTRY_SELECT_KEY = "ACCOUNTINFO_COUNTRY_SELECT_KEY"
    /**
     * The value NICE_CHECK_RESULT drops the _KEY suffix in its name, so code matching the raw
     * string must use it as written.
     */
    const val NICE_CHECK_RESULT_KEY = "NICE_CHECK_RESULT"
    const val PRO_EXTEND_DEADLINE_KEY = "PRO_EXTEND_DEADLINE_KEY"
    const val GUIDE_CONFIRMED_KEY = "GUIDE_CONFIRMED_KEY"
    const val MODIFY_CAPTION_INFO_DONE_KEY = "MODIFY_CAPTION_INFO_DONE_KEY"

    const val ARCADE_HISTORY_FILTER_KEY = "ARCADE_HISTORY_FILTER_KEY"
    const val ARCADE_CARD_OBJECTION_KEY = "ARCADE_CARD_OBJECTION_KEY"
    const val ARCADE_LANGUAGE_SELECTION_KEY = "ARCADE_LANGUAGE_SELECTION_KEY"

    const val IMAGE_CROPPED = "IMAGE_CROPPED"

    const val REQUEST_RELATED_FIELD = "REQUEST_RELATED_FIELD"
}
