/*
 * Gathers fixed values used across the app: millisecond time spans, input length limits, error and
 * language ids, text tokens and size units. All are const and inlined at compile time except
 * EMPTY_USER_BIRTH_DATE and LITE_REQUEST_POINT_LIST, since a list and an array can't be
 * compile-time constants.
 */
package com.torberex.presentation.common

object Const {
    const val DEFAULT_EMAIL_PLACEHOLDER = "e.g) name@mail.example"

    /**
     * The value is the literal text %%1 with both percent signs, because a Kotlin string literal
     * does not collapse them.
     */
    const val LANG_SET_REPLACE_VALUE = "%%1"
    const val LANG_SET_REPLACE_VALUE_2 = "%%2"
    /**
     * DAY_MILLIS is 24 × HOUR_MILLIS, 24 × 3_600_000 = 86_400_000, and WEEK_MILLIS below is 7 ×
     * that, 604_800_000.
     */
    const val DAY_MILLIS = 86_400_000L
    const val HOUR_MILLIS = 3_600_000L
    const val MINUTE_MILLIS = 60_000L
    const val SECOND_MILLIS = 1_000L
    const val WEEK_MILLIS = 604_800_000L
    const val NOTIFICATION_CHAT_MESSAGE_ID = 12345
    const val Bullet = "•"
    const val QUESTION_MARK = "?"
    const val PLUS = "+ "
    const val POINT = "P"

    /**
     * The backslash escapes the string template, so the value is the text $USD.
     */
    const val DEFAULT_CURRENCY = "\$USD"

    const val MaxRecordTimeInMillis = 15_000L
    const val RECORD_TIMER_FORMAT = "0.0"
    const val DEFAULT_PLAY_TIME = "0.0"

    const val DEFAULT_IMAGE_UPLOAD_SIZE_WITHOUT_TEXT = 1
    const val REQUEST_MEMO_MAX_LENGTH = 100

    const val MIDDLE_NAME_INPUT_MAX_LENGTH = 30
    const val EMAIL_INPUT_MAX_LENGTH = 48
    const val PHONE_INPUT_MAX_LENGTH = 20
    const val ADDRESS_INPUT_MAX_LENGTH = 128
    const val MEMO_INPUT_MAX_LENGTH = 100
    const val REGION_INPUT_MAX_LENGTH = 20
    const val CITY_INPUT_MAX_LENGTH = 30
    const val ZIPCODE_INPUT_MAX_LENGTH = 50
    const val OVERSEAS_ZIPCODE_INPUT_MAX_LENGTH = 10
    const val FIRST_NAME_INPUT_MAX_LENGTH = 50
    const val LAST_NAME_INPUT_MAX_LENGTH = 20
    const val ACCOUNT_NUMBER_MAX_LENGTH = 30
    const val ACCOUNT_NUMBER_MIN_LENGTH = 5
    const val SWIFTCODE_MAX_LENGTH = 11
    const val SWIFTCODE_MIN_LENGTH = 8

    // minimum birth date year that user allows to register
    const val USER_MIN_BIRTH_DATE = 1900
    /**
     * Holds four -1 entries; it is a list, so it can't be const.
     */
    val EMPTY_USER_BIRTH_DATE = listOf(-1, -1, -1, -1)
    const val CN_RESIDENT_NUMBER_LENGTH = 18

    const val USER_AIPLUS_REQUEST_LIMIT_ERROR_CODE = 24202
    const val GUEST_AILUS_REQUEST_LIMIT_ERROR_CODE = 24201
    const val LANG_ID_EN = 17
    const val LANG_ID_AR = 3

    const val ZERO = 0


    const val MT_TYPE_TORBEREX = "f"
    const val MT_TYPE_TORBEREX_AIPLUS = "fap"

    const val RED_LIGHT_DIFF_TIME = 700L
    const val INVALID_ID = -1
    const val INVALID_LONG = -1L
    const val ROMANIZE_MIN_LINE = 2
    /**
     * Integer.MAX_VALUE, 2_147_483_647, is itself a compile-time constant, so const is allowed
     * here.
     */
    const val ROMANIZE_MAX_LINE = Integer.MAX_VALUE

    const val BIT_DEPTH_16 = 16
    const val KB = 1024
    const val MB = 1024 * 1024

    const val IMAGE_CAPTION_MAX_LENGTH = 200
    const val LANGUAGE_DETECT_MAX_LENGTH = 30

    const val IMAGE_ASPECT_RATIO_TOLERANCE = .01f

    const val MAX_NOTIFICATION_SIZE = "200"
    const val MAX_NOTIFICATION_DATE = "7"

    /**
     * Holds fifteen ascending amounts; ConstKt wraps each as a RECOMMEND Point after freePoint.
     */
    val LITE_REQUEST_POINT_LIST =
        intArrayOf(
            100, 200, 300, 400, 500, 800, 1000, 1200, 1400, 1600, 1800, 2000,
            3000, 4000, 5000
        )
}
