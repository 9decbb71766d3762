package com.torberex.presentation.common.deeplink

import android.net.Uri
import com.torberex.domain.enums.FeedType
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.FromType
import com.torberex.presentation.common.PhoneNumberValidationSpec
import com.torberex.presentation.common.archive.ArchiveFilterOptions
import com.torberex.presentation.common.model.ApplyLanguageTest
import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.common.model.LanguageDisplayType

sealed interface DeepLink {
    val deepLink: String
    /**
     * Parsed again on every read and not cached; Uri.parse does not validate, so it returns a Uri
     * for whatever string the implementer built.
     */
    val uri: Uri
        get() = Uri.parse(deepLink)

    data class TranslateLanguagePicker(
        val type: LanguageDisplayType,
        val clickFrom: ClickFrom,
        val latestFromLangId: Int,
        val latestToLangId: Int,
    ) : DeepLink {
        // Both enum-like values and the two ids go in through toString() without encoding, so each
        // one's string form becomes its own path segment as is.
        override val deepLink: String = "torberex://translate/language/picker/$type/$clickFrom/$latestFromLangId/$latestToLangId"
    }

    data class LanguageTest(
        val langId: Int,
        val languageTestState: ApplyLanguageTest = ApplyLanguageTest()
    ) : DeepLink {
        /**
         * When the caller omits languageTestState, a fresh ApplyLanguageTest() is used and its
         * toString() output fills the last segment.
         */
        override val deepLink: String = "torberex://languagetest/$langId/$languageTestState"
    }

    data class PhoneNumberVerify(
        val spec: PhoneNumberValidationSpec,
    ) : DeepLink {
        override val deepLink: String = "torberex://auth/phone/number/validation/$spec"
    }

    data object Home : DeepLink {
        /**
         * Parameterless destinations are data objects, so equality and toString are stable and the
         * string is a constant literal.
         */
        override val deepLink: String = "torberex://home"
    }

    data object UsingLanguage : DeepLink {
        override val deepLink: String = "torberex://language/setting"
    }

    data object Edit : DeepLink {
        override val deepLink: String = "torberex://arcade/sttqc/edit"
    }

    data object AccountInfo : DeepLink {
        override val deepLink: String = "torberex://account/info"
    }

    data object Billing : DeepLink {
        override val deepLink: String = "torberex://billing"
    }

    data object MyPoint : DeepLink {
        override val deepLink: String = "torberex://mypoint"
    }

    data object Splash : DeepLink {
        override val deepLink = "torberex://splash"
    }

    data object Auth : DeepLink {
        override val deepLink = "torberex://auth"
    }

    data class MyActivityTabs(
        val isPro: Boolean,
    ) : DeepLink {
        /**
         * The Boolean renders as the literal segment "true" or "false".
         */
        override val deepLink: String = "torberex://myactivity/$isPro"
    }

    data object Notifications : DeepLink {
        override val deepLink: String = "torberex://notifications"
    }

    data object ImagePicker : DeepLink {
        override val deepLink: String = "torberex://image/picker"
    }

    data object FAQList : DeepLink {
        override val deepLink = "torberex://faqlist"
    }

    data object Setting : DeepLink {
        override val deepLink: String = "torberex://setting"
    }

    data class ImageCrop(
        val url: String
    ) : DeepLink {
        override val deepLink: String = "torberex://image/crop/${Uri.encode(url)}"
    }

    data class Archive(
        val filter: ArchiveFilterOptions = ArchiveFilterOptions(),
        val feedType: FeedType
    ) : DeepLink {
        /**
         * Only requestType, serviceType and status are taken from the filter, in that order, with
         * feedType last; an omitted filter uses ArchiveFilterOptions() defaults.
         */
        override val deepLink: String = "torberex://archive/${filter.requestType}/${filter.serviceType}/${filter.status}/$feedType"
    }

    data class StoreDetails(
        val productId: Int
    ) : DeepLink {
        override val deepLink: String = "torberex://store/$productId"
    }
    data class StoreInquiry(
        val productId: Int
    ) : DeepLink {
        /**
         * Shares the "store" prefix with StoreDetails, StoreHistory and Store; the second segment
         * ("inquiry", "history", "itemList" or a bare id) tells them apart.
         */
        override val deepLink = "torberex://store/inquiry/$productId"
    }

    data object StoreHistory : DeepLink {
        override val deepLink = "torberex://store/history"
    }

    data class Store(
        val countryId: Int
    ) : DeepLink {
        override val deepLink = "torberex://store/itemList/$countryId"
    }

    data object VoiceEvent : DeepLink {
        override val deepLink: String = "torberex://event/voice"
    }

    data object VoiceEventTransferGuide : DeepLink {
        override val deepLink: String = "torberex://event/voiceevent/transfer/guide"
    }

    data object UserBirthDate : DeepLink {
        override val deepLink = "torberex://arcade/userBirth"
    }

    data object ArcadeHistory : DeepLink {
        override val deepLink = "torberex://arcade/history"
    }

    data object AiPlusHistoryList : DeepLink {
        override val deepLink = "torberex://aiplus/history"
    }

    data object AiPlusGuide : DeepLink {
        override val deepLink = "torberex://aiplus/guide"
    }

    data class Profile(
        val userId: Long,
    ) : DeepLink {
        override val deepLink = "torberex://profile/$userId"
    }

    data class WebView(
        val url: String,
        val title: String? = null,
        val visibleFooter: Boolean = false,
        val index: Int = 0,
    ) : DeepLink {
        override val deepLink: String = "torberex://webview/${Uri.encode(title ?: "null")}/${Uri.encode(url)}/$visibleFooter/$index"
    }

    data class Terms(
        val title: String,
        val systemLanguageId: Int,
        val link: String
    ) : DeepLink {
        /**
         * Title and link are encoded, while systemLanguageId sits between them as a raw number.
         */
        override val deepLink: String = "torberex://terms/${Uri.encode(title)}/$systemLanguageId/${Uri.encode(link)}"
    }

    data class TextTranslate(
        val content: String? = null,
        val fromLanguageId: Int = -1,
        val toLanguageId: Int = -1,
        val selectedToneIndex: Int = 0,
        val debounceDuration: Long = 1200L, // delay
        val throttleDuration: Long = 300L, // throttle
        val isAiplusAvailable: Boolean = false,
    ) : DeepLink {
        override val deepLink = "torberex://translate/text/${Uri.encode(content)}/$fromLanguageId/$toLanguageId/$selectedToneIndex/${debounceDuration}/${throttleDuration}/$isAiplusAvailable"
    }

    data class AudioTranslate(
        val debounceDuration: Long, // delay
        val throttleDuration: Long, // throttle
        val isAiplusAvailable: Boolean,
        val aiplusToneIndex: Int,
    ) : DeepLink {
        /**
         * Same debounce/throttle/AI-plus segments as TextTranslate but with no defaults, and the
         * tone index comes last instead of before the durations.
         */
        override val deepLink = "torberex://translate/audio/$debounceDuration/$throttleDuration/$isAiplusAvailable/$aiplusToneIndex"
    }

    data class TranslateResult(
        val fromLangId: Int,
        val toLangId: Int,
        val content: String,
        val translation: String
    ) : DeepLink {
        /**
         * A getter, so the string is rebuilt on each read; the local vals shadow the properties,
         * so the template uses the encoded copies, e.g. content "a b" renders as "a%20b".
         */
        override val deepLink: String
            get() {
                val content = Uri.encode(content)
                val translation = Uri.encode(translation)
                return "torberex://translate/result/$fromLangId/$toLangId/${content}/${translation}"
            }
    }

    data object ImageTranslate : DeepLink {
        override val deepLink = "torberex://translate/image"
    }

    // Arcade
    data class ArcadePlay(
        val nativeLanguageId: Int,
        val learningLanguageId: Int,
        val feedCardId: Long
    ) : DeepLink {
        /**
         * Both language ids precede the Long card id, all unencoded.
         */
        override val deepLink = "torberex://arcade/play/$nativeLanguageId/$learningLanguageId/$feedCardId"
    }

    data class ParticipateHome(
        val arcadeType: ArcadeType,
        val feedCardId: Long
    ) : DeepLink {
        /**
         * arcadeType is written through its toString(), so its string form is the segment between
         * "participate-home" and the card id.
         */
        override val deepLink = "torberex://arcade/participate-home/$arcadeType/$feedCardId"
    }

    data object ProofreadLanguageSelector : DeepLink {
        override val deepLink: String = "torberex://proofread/language/selector"
    }

    data object ProofreadInput : DeepLink {
        override val deepLink: String = "torberex://proofread/input"
    }

    data class NewArcadeWebView(
        val url: String,
    ) : DeepLink {
        /**
         * The URL is encoded for the same reason as in ImageCrop, keeping it a single trailing
         * segment.
         */
        override val deepLink: String = "torberex://newarcade/webview/${Uri.encode(url)}"
    }

    data class MediaPicker(
        val eventId: Int,
        val maxCount: Int,
        val isCollectWithNoText: Boolean,
    ) : DeepLink {
        /**
         * Three raw segments: event id, maximum count, then the Boolean flag.
         */
        override val deepLink: String = "torberex://image/mediaPicker/$eventId/$maxCount/$isCollectWithNoText"
    }

    data object Dormant : DeepLink {
        override val deepLink = "torberex://dormant"
    }

    data class ArcadeBasicInfo(
        val needsRegionInfo: Boolean,
    ) : DeepLink {
        override val deepLink: String = "torberex://arcade/basic/info/${needsRegionInfo}"
    }

    data class CountrySelector(
        val from: FromType = FromType.SettingHome,
        val countryId: Int
    ) : DeepLink {
        /**
         * Omitting from yields the FromType.SettingHome string as the third segment before the
         * country id.
         */
        override val deepLink: String = "torberex://setting/country/${from}/$countryId"
    }

    data object EmergencyCheck : DeepLink {
        override val deepLink: String = "torberex://emergency/check"
    }

    data class ArcadeImageCollect(
        val feedCardId: Long,
        val isCollectWithNoText: Boolean = false,
    ) : DeepLink {
        /**
         * Defaults to a "false" trailing segment when the flag is not given.
         */
        override val deepLink: String = "torberex://arcade/image-collect/$feedCardId/$isCollectWithNoText"
    }

    data class LevelUp(
        val popupInfo: ArcadeParticipatePopupInfo,
        val cardType: ArcadeType,
    ) : DeepLink {
        /**
         * Rebuilt on each read; only lottieUrl is encoded, while popupInfo.type, both neuron
         * levels and cardType are written raw in that order with the encoded URL last.
         */
        override val deepLink: String
            get() {
                val encodedLottieUrl = Uri.encode(popupInfo.lottieUrl)
                return "torberex://arcade/sttqc/level-up/${popupInfo.type}/${popupInfo.prevNeuronLevel}/${popupInfo.currentNeuronLevel}/${cardType}/${encodedLottieUrl}"
            }
    }
    data class DailyLimit(
        val title : String
    ) : DeepLink {
        /**
         * The title is encoded so spaces and slashes in it stay inside the one segment.
         */
        override val deepLink: String = "torberex://arcade/dailyLimit/${Uri.encode(title)}"
    }
    data class TranslateBookmark(
        val debounceDuration: Long, // delay
        val throttleDuration: Long, // throttle
        val isAiplusAvailable: Boolean,
    ) : DeepLink {
        /**
         * Carries the same duration and AI-plus segments as TextTranslate, all required here, with
         * no content or language segments.
         */
        override val deepLink = "torberex://translate/bookmark/$debounceDuration/$throttleDuration/$isAiplusAvailable"
    }
    data object NotificationSetting : DeepLink {
        override val deepLink = "torberex://notification/setting"
    }
}
