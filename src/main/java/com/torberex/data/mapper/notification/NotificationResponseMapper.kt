/*
 * Turns remote notification responses into domain Notification objects. The class picks a private
 * or public mapDomain extension by the response's runtime subtype, and each extension builds one
 * NotificationDetail variant. The class then wraps that detail with the id, read flag and a
 * localized timestamp. The service-type codes below and the page strings in the response decide
 * which tab and DestinationPage a notification leads to. Mapping suspends for two reasons: the
 * request-received variant looks up languages in the repository, and the timestamp waits for the
 * first system language code from preference storage.
 */
package com.torberex.data.mapper.notification

import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.notification.NotiEmailVerifiedResponse
import com.torberex.data.model.remote.notification.NotiMoveToDetailResponse
import com.torberex.data.model.remote.notification.NotiProofreadResponse
import com.torberex.data.model.remote.notification.NotiStoreQnaRespondedResponse
import com.torberex.data.model.remote.notification.NotiTrRequestReceivedResponse
import com.torberex.data.model.remote.notification.NotiTrRequestRespondedResponse
import com.torberex.data.model.remote.notification.NotiTrSelectedResponse
import com.torberex.data.model.remote.notification.NotiUsingLanguageUpdatedResponse
import com.torberex.data.model.remote.notification.NotiV2Response
import com.torberex.data.model.remote.notification.NotificationResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.notification.Notification
import com.torberex.domain.model.notification.NotificationDetail
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import kotlinx.coroutines.flow.first
import android.net.Uri
import com.torberex.data.ext.fromYn
import com.torberex.domain.enums.DestinationPage
import com.torberex.domain.enums.TorberexTab
import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.enums.V2Destinations

/**
 * Maps a NotificationResponse to a Notification with its NotificationDetail.
 *
 */

class NotificationResponseMapper(
    private val languageListRepository: LanguageListRepository,
    private val preferenceStorage: PreferenceStorage
) : SuspendMapper<NotificationResponse, Notification> {
    /**
     * Builds the detail first, then the envelope. Any failure inside a subtype mapper, such as a
     * requireNotNull below, propagates out of this call unchanged.
     */
    override suspend fun mapDomain(input: NotificationResponse): Notification {
        // The branches test disjoint subtypes. A NotificationResponse subtype not listed here
        // still maps, but it gets NotificationDetail.None, so it carries no tab, page or message.
        val notificationDetail = when (input) {
            is NotiTrRequestReceivedResponse -> input.mapDomain(languageListRepository)
            is NotiTrRequestRespondedResponse -> input.mapDomain()
            is NotiTrSelectedResponse -> input.mapDomain()
            is NotiMoveToDetailResponse -> input.mapDomain()
            is NotiProofreadResponse -> input.mapDomain()
            is NotiUsingLanguageUpdatedResponse -> input.mapDomain()
            is NotiEmailVerifiedResponse -> input.mapDomain()
            is NotiStoreQnaRespondedResponse -> input.mapDomain()
            is NotiV2Response -> input.mapDomain()
            else -> NotificationDetail.None
        }

        // isRead is true only for the exact strings "1" and "Y". "0", "N" and a lowercase "y" all
        // give false. The timestamp suspends until systemLanguageCode emits, and a null code goes
        // through orEmpty.
        return Notification(
            id = input.id,
            detail = notificationDetail,
            isRead = (input.isRead == "1" || input.isRead == "Y"),
            createTimestamp = LocalTimeStamp(
                ResponseDateUtils.toTimestamp(input.createDate),
                preferenceStorage.systemLanguageCode.first().orEmpty()
            )
        )
    }
}

/**
 * These are serviceType codes compared by exact equality, never by prefix, in the MoveToDetail and
 * Proofread mappers.
 */
private const val ARCADE = "AC"
private const val PROOFREAD_RECEIVED = "CPR"
private const val PROOFREAD_REQUEST = "CPQ"
private const val PRO_PROOFREAD_RECEIVED = "PP_"
private const val PRO_TRANSLATION_RECEIVED = "DR"
private const val PRO_TRANSLATION_REQUEST = "DQ"
private const val STORE = "ST"
private const val STORE_HISTORY = "PO"
private const val TRANSLATION_RECEIVED = "TR"
private const val TRANSLATION_REQUEST = "TQ"
private const val VOICE_EVENT = "EV"

/**
 * This is public, unlike the other extensions, and it suspends because each language id goes
 * through languageListRepository.getById. The takeIf turns a longRequestId of 0 or below into
 * null, which marks a request with no long-translation part.
 */
suspend fun NotiTrRequestReceivedResponse.mapDomain(
    languageListRepository: LanguageListRepository
): NotificationDetail.TrRequestReceived {
    return NotificationDetail.TrRequestReceived(
        requestId = trReceive.reqTr.requestId,
        longTrId = trReceive.reqTr.longRequestId.takeIf { it > 0 },
        requesterThumbnail = trReceive.reqTr.user.localizedPhotoUrl,
        requesterName = trReceive.reqTr.user.name,
        points = trReceive.reqTr.points,
        pointsDesc = trReceive.reqTr.pointsDesc,
        contentType = when(trReceive.reqTr.contentType) {
            // Only the IMAGE and AUDIO codes are recognised, so any other or unknown code,
            // including TEXT's own, falls back to TEXT.
            TranslateContentType.IMAGE.code -> TranslateContentType.IMAGE
            TranslateContentType.AUDIO.code -> TranslateContentType.AUDIO
            else -> TranslateContentType.TEXT
        },
        content = trReceive.reqTr.content,
        contentUrl = trReceive.reqTr.contentUrl.orEmpty(),
        fromLanguage = languageListRepository.getById(srcLangId),
        toLanguage = languageListRepository.getById(dstLangId)
    )
}

/**
 * This looks up the responded translation by matching each entry's id against responseId. If no
 * entry matches, requireNotNull throws IllegalArgumentException and the whole notification mapping
 * fails.
 */
private fun NotiTrRequestRespondedResponse.mapDomain(): NotificationDetail.TrRequestResponded {
    val myResponse = requireNotNull(
        trRequest.translateList.firstOrNull {
            it.id == responseId
        }
    )

    return NotificationDetail.TrRequestResponded(
        requestId = trRequest.id,
        translatorThumbnail = myResponse.participant.localizedPhotoUrl,
        translatorName = myResponse.participant.name,
        translation = myResponse.content
    )
}

/**
 * This takes the first translation whose selectionStatusCode reads as yes through fromYn. If there
 * are several, later ones are ignored, and if there are none, the mapping throws.
 */
private fun NotiTrSelectedResponse.mapDomain(): NotificationDetail.TrSelected {
    val mySelection = requireNotNull(
        trRequest.translations.firstOrNull {
            it.selectionStatusCode.fromYn()
        }
    )

    return NotificationDetail.TrSelected(
        requestId = trRequest.requestId,
        longTrId = trRequest.longRequestId.takeIf { it > 0 },
        requesterName = trRequest.user.name,
        translatorThumbnail = trRequest.user.localizedPhotoUrl,
        translation = mySelection.content
    )
}

private fun NotiMoveToDetailResponse.mapDomain(): NotificationDetail.MoveToDetail {
    // Several page values share a tab, and an unrecognised page gets TorberexTab.None.
    val tab = when (page) {
        "arcade" -> TorberexTab.ArcadeTab
        "torberex" -> TorberexTab.TranslateTab
        "dashboard" -> TorberexTab.ArcadeTab
        "translate" -> TorberexTab.ParticipateTab
        "request" -> TorberexTab.TranslateTab
        "score_board" -> TorberexTab.ArcadeTab
        else -> TorberexTab.None
    }

    // The order of the branches matters. The page "dashboard" wins over any serviceType. A TQ
    // notification with both ids null goes to the request archive before the inner TQ branch is
    // reached, so that branch's id1 == null case only occurs when id2 is present.
    val destination = when {
        page == "dashboard" -> DestinationPage.DashBoard
        serviceType == TRANSLATION_REQUEST && id1 == null && id2 == null -> {
            DestinationPage.ArchiveForRequest
        }
        else -> when (serviceType) {
            TRANSLATION_REQUEST -> {
                // For example, with TQ, id1=5 and id2=null the result is
                // TranslationRequestDetail(5). With id1=5 and id2=9 it is
                // LongTranslationRequestDetail(5, 9). With id1=null and id2=9 it is None.
                when {
                    id1 == null -> DestinationPage.None
                    id2 == null -> DestinationPage.TranslationRequestDetail(id1)
                    else -> DestinationPage.LongTranslationRequestDetail(
                        requestId = id1,
                        longTrId = id2
                    )
                }
            }
            // Unlike TQ, the received side keys the detail on requestId rather than id1, and uses
            // id2 only as the long-translation id.
            TRANSLATION_RECEIVED -> {
                when {
                    requestId == null -> DestinationPage.None
                    id2 == null -> DestinationPage.TranslationParticipateDetail(requestId)
                    else -> DestinationPage.LongTranslationParticipateDetail(
                        requestId = requestId,
                        longTrId = id2
                    )
                }
            }
            // Both pro codes open the same page, identified by id1 alone.
            PRO_TRANSLATION_REQUEST, PRO_TRANSLATION_RECEIVED -> {
                when (id1) {
                    null -> DestinationPage.None
                    else -> DestinationPage.ProTranslationDetail(requestId = id1)
                }
            }
            // For the store code, id1 is read as a product id rather than a request id.
            STORE -> {
                when (id1) {
                    null -> DestinationPage.None
                    else -> DestinationPage.ProductDetail(productId = id1)
                }
            }
            // These codes need no id, so their ids are not checked.
            VOICE_EVENT -> DestinationPage.VoiceEvent
            ARCADE -> DestinationPage.ArcadeHistory
            STORE_HISTORY -> DestinationPage.StoreHistory
            else -> DestinationPage.None
        }
    }

    return NotificationDetail.MoveToDetail(
        thumbnail = photoUrl,
        tab = tab,
        page = destination,
        requestId = requestId,
        message = message
    )
}

/**
 * Tab and page both switch on serviceType, so CPQ pairs ProofreadTab with the request detail, and
 * CPR pairs ParticipateTab with the participate detail. Any other code gets None for both, except
 * PP_.
 */
private fun NotiProofreadResponse.mapDomain(): NotificationDetail.Proofread {
    return NotificationDetail.Proofread(
        thumbnail = this.photoGlobal,
        tab = when (serviceType) {
            PROOFREAD_REQUEST -> TorberexTab.ProofreadTab
            PROOFREAD_RECEIVED -> TorberexTab.ParticipateTab
            else -> TorberexTab.None
        },
        page = when (serviceType) {
            PROOFREAD_REQUEST -> DestinationPage.ProofreadRequestDetail(serviceId)
            PROOFREAD_RECEIVED -> DestinationPage.ProofreadParticipateDetail(serviceId)
            // PP_ opens a detail page but gets no root tab, because it falls to TorberexTab.None
            // above.
            PRO_PROOFREAD_RECEIVED -> DestinationPage.ProProofreadDetail(serviceId)
            else -> DestinationPage.None
        },
        message = message
    )
}

/**
 * Thumbnail and text both come from the answer, so the answerer's photo is shown rather than the
 * asker's.
 */
private fun NotiStoreQnaRespondedResponse.mapDomain(): NotificationDetail.StoreQnA {
    return NotificationDetail.StoreQnA(
        thumbnail = this.qna.answer.user.localizedPhotoUrl,
        productId = this.qna.product.id,
        answer = this.qna.answer.content
    )
}

/**
 * This is a plain copy of photo and message, and it has no page to navigate to.
 */
private fun NotiUsingLanguageUpdatedResponse.mapDomain(): NotificationDetail.UsingLanguageUpdated {
    return NotificationDetail.UsingLanguageUpdated(
        thumbnail = this.photoUrl,
        message = this.message
    )
}

private fun NotiEmailVerifiedResponse.mapDomain(): NotificationDetail.EmailVerified {
    return NotificationDetail.EmailVerified(
        thumbnail = this.photoUrl,
        message = this.message
    )
}

/**
 * Unlike the other variants, the target comes from a link string. Optional fields are flattened
 * with orEmpty so that the domain object has no nulls there.
 */
private fun NotiV2Response.mapDomain(): NotificationDetail.NotiV2 {
    // The destination is the last path segment of the link
    val destination = this.link.split("/").last()

    return NotificationDetail.NotiV2(
        thumbnail = this.photoUrl.orEmpty(),
        message = this.message,
        page = when (destination) {
            // Exact segment matches are tried first. Note that the plain ARCADE code opens
            // DashBoard, not ArcadeHistory.
            V2Destinations.ARCADE.code -> DestinationPage.DashBoard
            V2Destinations.ARCADE_HISTORY.code -> DestinationPage.ArcadeHistory
            V2Destinations.VOICE_EVENT.code -> DestinationPage.VoiceEvent
            V2Destinations.PARTICIPATE_HISTORY.code -> DestinationPage.ArchiveForParticipate
            V2Destinations.REQUEST_HISTORY.code -> DestinationPage.ArchiveForRequest
            else -> {
                // This runs only when no exact code matched. The segment is parsed as a URI and
                // its "url" query parameter is read, which Uri decodes. An absent parameter gives
                // null, which orEmpty replaces.
                val url = Uri.parse(destination).getQueryParameter("url")
                val decodedUrl = url.orEmpty()

                when {
                    // These are prefix tests, and NEW_ARCADE is checked before BROWSER, so a
                    // segment starting with both codes opens NewArcade. A segment matching neither
                    // leads nowhere, even if it carries a url.
                    destination.startsWith(V2Destinations.NEW_ARCADE.code) -> {
                        DestinationPage.NewArcade(decodedUrl)
                    }
                    destination.startsWith(V2Destinations.BROWSER.code) -> {
                        DestinationPage.DefaultWebView(decodedUrl)
                    }
                    else -> DestinationPage.None
                }
            }
        },
        subtitle = this.subtitle.orEmpty(),
        serviceType = this.serviceType.orEmpty()
    )
}
