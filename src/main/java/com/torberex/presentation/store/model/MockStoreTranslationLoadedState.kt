package com.torberex.presentation.store.model

import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ext.original
import com.torberex.presentation.common.model.ProfileUiModel
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.store.translation.StoreTranslationState

/**
 * Sample Loaded state with original as both languages of the pair and empty language lists. The
 * two translations are identical, both with trId 0, so anything keyed on trId sees duplicates. The
 * image is a remote URL and needs network access to load.
 */
val mockStoreTranslationLoaded = StoreTranslationState.Loaded(
    productId = 0,
    cutId = 0,
    languagePair = LanguagePair(original, original).toUiModel(),
    imageUrl = "https://cdn.pixabay.com/photo/2023/04/06/01/26/heart-7902540_1280.jpg",
    fromLanguages = emptyList(),
    toLanguages = emptyList(),
    translations = listOf(
        CutTranslation(
            trId = 0,
            content = "번역1",
            user = ProfileUiModel.UserInfo(
                userId = 0,
                userName = "User1",
                photoUrl = ""
            ),
            isMe = false,
            likes = 0,
            reportCount = 0,
            alreadyLiked = false,
            isBlinded = false,
            createDate = Timestamp(0)
        ),
        CutTranslation(
            trId = 0,
            content = "번역1",
            user = ProfileUiModel.UserInfo(
                userId = 0,
                userName = "User1",
                photoUrl = ""
            ),
            isMe = false,
            likes = 0,
            reportCount = 0,
            alreadyLiked = false,
            isBlinded = false,
            createDate = Timestamp(0)
        )
    )
)
