/*
 * Defines the string codes for each notification kind and binds every code to exactly one
 * NotificationType entry.
 */
package com.torberex.domain.model.notification

/**
 * Codes are held as strings, so they match only by exact text, not by numeric value.
 */
const val NOTI_CODE_V2 = "1000"
const val NOTI_CODE_UNDEFINED = "0"
/**
 * No constant here holds "1", "2" or "7".
 */
const val NOTI_CODE_TR_REQUEST_RECEIVED = "3"
const val NOTI_CODE_TR_REQUEST_RESPONDED = "4"
const val NOTI_CODE_STORE_QNA_RESPONDED = "5"
const val NOTI_CODE_TRANSLATION_SELECTED = "6"
const val NOTI_CODE_MOVE_TO_DETAIL = "8"
const val NOTI_CODE_PROOFREAD = "9"
const val NOTI_CODE_USING_LANGUAGE_UPDATED = "98"
const val NOTI_CODE_EMAIL_VERIFIED = "99"

/**
 * The notification kinds by their code; a code outside this list is read as Undefined.
 */
enum class NotificationType(val code: String) {
    /**
     * Each entry takes its code from the constant above with the matching name.
     */
    V2Notification(NOTI_CODE_V2),
    Undefined(NOTI_CODE_UNDEFINED),
    TrRequestReceived(NOTI_CODE_TR_REQUEST_RECEIVED),
    TrRequestResponded(NOTI_CODE_TR_REQUEST_RESPONDED),
    StoreQnaResponded(NOTI_CODE_STORE_QNA_RESPONDED),
    TranslationSelected(NOTI_CODE_TRANSLATION_SELECTED),
    MoveToDetail(NOTI_CODE_MOVE_TO_DETAIL),
    Proofread(NOTI_CODE_PROOFREAD),
    UsingLanguageUpdated(NOTI_CODE_USING_LANGUAGE_UPDATED),
    EmailVerified(NOTI_CODE_EMAIL_VERIFIED)
}
