/*
 * Converts one typed chat item from the proofreading API into one of three chat message kinds: a
 * notice, the current user's own message, or the other party's message. The item's type string
 * picks notices first. Otherwise the current user's id, compared with the sender's id, separates
 * own messages from the other party's. Every variant uses the creation timestamp as its message id
 * and pairs that timestamp with the stored system language code.
 */
package com.torberex.data.mapper

import android.content.Context
import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.TypedItemResponse
import com.torberex.data.model.remote.archive.ProProofreadChatResponse
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.pro.ProofreadChatMessage
import com.torberex.domain.model.request.SimpleUserInfoEntity
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

class ProProofreadChatResponseMapper(
    private val context: Context,
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
) : SuspendMapper<TypedItemResponse<ProProofreadChatResponse>, ProofreadChatMessage> {

    override suspend fun mapDomain(input: TypedItemResponse<ProProofreadChatResponse>): ProofreadChatMessage {
        val inputType = input.type
        return input.data.let {
            // Only the exact, case-sensitive type "ACT" marks a notice.
            val isAct = inputType == "ACT"
            val createDate = it.createTimestamp
            // Notices show the title and fall back to the message when the title is empty, while
            // other items do the reverse.
            val message = if (isAct) it.title.ifEmpty { it.message } else it.message.ifEmpty { it.title }
            // Notices get a synthetic sender built from the app's application info, and other
            // items map the response sender, which may be null.
            val sender = if (isAct) SimpleUserInfoEntity(
                id = NOTICE_SENDER_ID,
                name = context.applicationInfo.name,
                photoUrl = ""
            ) else it.sender?.toDomain()
            val localTimestamp = LocalTimeStamp(
                timeInMillis = createDate,
                systemLangCode = preferenceStorage.systemLanguageCode.first().orEmpty()
            )

            // If getMe() returns null and the item has no sender, null == null holds, so the item
            // is treated as the user's own.
            val isMe = userRepository.getMe()?.id == it.sender?.id

            // The notice check comes first, so an ACT item never becomes Me even when its sender
            // matches the current user.
            when {
                isAct -> ProofreadChatMessage.Notice(
                    messageId = createDate,
                    message = message,
                    sendTimeStamp = localTimestamp,
                    sender = sender
                )

                isMe -> ProofreadChatMessage.Me(
                    messageId = createDate,
                    message = message,
                    sendTimeStamp = localTimestamp,
                    sender = sender,

                    isRead = it.isRead.fromYn()
                )
                else -> ProofreadChatMessage.Opponent(
                    messageId = createDate,
                    message = message,
                    sendTimeStamp = localTimestamp,
                    sender = sender
                )
            }
        }
    }
}

/**
 * Id given to the synthetic sender of every notice.
 */
private const val NOTICE_SENDER_ID = Long.MAX_VALUE
