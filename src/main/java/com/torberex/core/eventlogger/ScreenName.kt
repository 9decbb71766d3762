/*
 * Snake_case string constants naming app screens, grouped by area.
 */
package com.torberex.core.eventlogger

object ScreenName {

    /**
     * Sign-in and sign-up screens.
     */
    const val SignIn = "sign_in"
    const val PhoneNumberCaptcha = "phone_number_captcha"
    const val SignUpSelect = "sign_up_select"
    const val SignUpByPhone = "sign_up_by_phone"
    const val SignUpByEmail = "sign_up_by_email"
    const val SignUpBySns = "sign_up_by_sns"

    /**
     * Text, image and audio translation screens, including camera and recording steps.
     */
    const val TranslateHome = "translate_home"
    const val TextTranslation = "text_translation"
    const val SimilarTr = "similar_tr"
    const val ImageTranslation = "image_translation"
    const val ImageTranslationCamera = "image_translation_camera"
    const val AudioTranslation = "audio_translation"
    const val AudioRecording = "audio_recording"

    /**
     * Pro translation and proofreading chats and their request and participation detail screens.
     */
    const val ProTranslateChat = "pro_translate_chat"
    const val ProProofreadChat = "pro_proofread_chat"
    const val ReqProTrDetail = "req_pro_tr_detail"
    const val PartProTrDetail = "part_pro_tr_detail"
    const val ReqProProofreadDetail = "req_pro_proofread_detail"
    const val PartProProofreadDetail = "part_pro_proofread_detail"

    /**
     * Store product browsing and purchase screens.
     */
    const val StoreProductList = "store_product_list"
    const val StoreProductDetail = "store_product_detail"
    const val StorePurchase = "store_product_purchase"
    const val StoreNiceCheck = "store_nice_check"

    const val Archive = "archive"

    const val UserActivities = "user_activities"
    const val Participation = "participation"

    /**
     * My page, profile and settings screens.
     */
    const val MyPage = "my_page"
    const val Profile = "profile"
    const val SettingNotification = "setting_notification"
    const val AccountInfo = "accountInfo"
    const val SettingCountry = "setting_country"
    const val Settings = "settings"
    const val SettingVersion = "setting_system_language"
    const val LeaveService = "leave_service"
    const val SettingSystemLanguage = "setting_system_language"
    const val UsingLanguageSettings = "using_language_settings"
    const val TranslationFavorite = "favorite"
    const val PointCharge = "point_charge"

    /**
     * Screens that fall outside the groups above.
     */
    const val LanguageTest = "language_test"
    const val NotificationList = "notification_list"
    const val EventHome = "event_home"
    const val EventPlay = "event_play"
    const val RequestMemoOption = "request_memo_option"
    const val RequestPointOption = "request_point_option"
    const val LanguageSelector = "language_selector"

    /**
     * Arcade screens. Each QC entry is a separate value from its non-QC counterpart.
     */
    const val ArcadeDashboard = "arcade_dashboard"
    const val ArcadeTrImage = "arcade_tr_image"
    const val ArcadeTrImageQC = "arcade_tr_image_qc"
    const val ArcadeTrText = "arcade_tr_text"
    const val ArcadeTrTextQC = "arcade_tr_text_qc"
    const val ArcadeTrVideo = "arcade_tr_video"
    const val ArcadeDicVideo = "arcade_dic_video"
    const val ArcadeTrVideoQC = "arcade_tr_video_qc"
    const val ArcadeDicVideoQC = "arcade_dic_video_qc"
    const val ArcadeHistory = "arcade_history"
}
