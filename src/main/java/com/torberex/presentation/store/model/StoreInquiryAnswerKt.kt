/*
 * Copies a domain answer entity's content and date into the presentation model.
 */
@file:JvmName("StoreInquiryAnswerKt")

package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreInquiryAnswerEntity

fun StoreInquiryAnswerEntity.toUiModel() = StoreInquiryAnswer(content, date)
