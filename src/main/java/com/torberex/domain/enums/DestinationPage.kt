/*
 * Closed set of navigation targets: singleton objects for fixed pages and data classes for pages
 * that need a URL or numeric ids, so a when over it can be exhaustive.
 */
package com.torberex.domain.enums

sealed interface DestinationPage {
    data object DashBoard: DestinationPage
    data object VoiceEvent: DestinationPage
    data object StoreHistory: DestinationPage
    data object ArcadeHistory: DestinationPage
    data object ArchiveForRequest: DestinationPage
    data object ArchiveForParticipate: DestinationPage
    /**
     * Data classes compare by their fields, so two destinations with the same URL or ids are
     * equal.
     */
    data class DefaultWebView(val url: String): DestinationPage
    data class NewArcade(val url: String): DestinationPage
    data class ProofreadRequestDetail(val requestId: Long): DestinationPage
    data class ProofreadParticipateDetail(val requestId: Long): DestinationPage
    data class TranslationRequestDetail(val requestId: Long): DestinationPage
    data class TranslationParticipateDetail(val requestId: Long): DestinationPage
    /**
     * Long translation pages need both the request id and the long translation id.
     */
    data class LongTranslationRequestDetail(val requestId: Long, val longTrId: Long): DestinationPage
    data class LongTranslationParticipateDetail(val requestId: Long, val longTrId: Long): DestinationPage
    data class ProProofreadDetail(val requestId: Long): DestinationPage
    data class ProTranslationDetail(val requestId: Long): DestinationPage
    data class ProductDetail(val productId: Long): DestinationPage
    data object None: DestinationPage
}
