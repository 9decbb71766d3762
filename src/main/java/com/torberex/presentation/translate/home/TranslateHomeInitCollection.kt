/*
 * Turns each home-data result, paired with the view model's current signal state, into the
 * translate home screen's state. A loading result shows a full loading state, or only the
 * pull-to-refresh flag when a refresh signal arrives over existing content. A success result
 * builds the success state directly for a guest. For a signed-in user it first counts waiting
 * translation requests through the archive use case. An error in the home result replaces the
 * screen with an error state, while an error in the count only raises a toast.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.base.BaseViewModel
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.usecase.archive.ArchiveQuery
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun TranslateHomeViewModel.collectTranslateHome() {
    // Deduplicating on the result alone means a change in signal state never starts a new pass by
    // itself; the signal state is only read when a new result arrives.
    combine(translateHomeResult, getSignalState()) { result, state -> result to state }
        .distinctUntilChangedBy { it.first }
        .collect { (result, state) ->
            when (result) {
                is ApiResult.Loading -> {
                    when (state) {
                        // Under a refresh signal the current content stays on screen with only the
                        // pull-to-refresh flag set; if the screen is not yet in the success state,
                        // nothing changes.
                        BaseViewModel.SignalState.REFRESH -> {
                            (this.state.value as? TranslateHomeState.Success)?.let { success ->
                                setState { success.copy(isPullToRefresh = true) }
                            }
                        }

                        else -> setState { TranslateHomeState.Loading }
                    }
                }

                is ApiResult.Success -> {
                    // Positional destructuring, so the order of these names must match the
                    // component order of the result's data class.
                    val (user, pair, popularLanguages, aiCategories, notices, aiplusSettings, isAiplusAvailable, aiplusToneIndex) = result.data
                    when (user) {
                        UserEntity.GuestEntity -> {
                            setState {
                                // The visible recent list is capped at two entries: five popular
                                // languages give a sublist of size two, while a single entry falls
                                // back to the full size and shows that one entry.
                                val index = if (2 > popularLanguages.size) {
                                    null
                                } else 2

                                TranslateHomeState.Success(
                                    userEntity = user,
                                    languagePair = pair,
                                    originRecentTranslates = popularLanguages,
                                    tones = aiCategories.docTypeList,
                                    selectedToneIndex = aiplusToneIndex,
                                    currentRecentTranslates = popularLanguages.subList(
                                        0,
                                        index ?: popularLanguages.size
                                    ),
                                    noticeInfos = notices,
                                    aiplusSettingInfos = aiplusSettings,
                                    isAiplusAvailable = isAiplusAvailable
                                )
                            }
                        }

                        is UserEntity.MeEntity -> {
                            // The count covers waiting translation requests across all services,
                            // and each count emission rebuilds the whole success state; collecting
                            // here suspends handling of later home results until this flow
                            // finishes.
                            getArchiveCountByFlowUseCase(
                                ArchiveQuery(
                                    RequestServiceType.All,
                                    RequestType.Translation,
                                    FeedType.Request,
                                    FeedStatus.Waiting
                                )
                            ).asResult().collect { feedResult ->
                                when (feedResult) {
                                    is ApiResult.Loading -> {
                                        TranslateHomeState.Loading
                                    }

                                    is ApiResult.Success -> {
                                        setState {
                                            // Same two-entry cap as the guest branch.
                                            val index = if (2 > popularLanguages.size) {
                                                null
                                            } else 2

                                            // Unlike the guest branch, this state carries the
                                            // number of waiting requests.
                                            TranslateHomeState.Success(
                                                userEntity = user,
                                                languagePair = pair,
                                                inProgressCount = feedResult.data.value,
                                                originRecentTranslates = popularLanguages,
                                                tones = aiCategories.docTypeList,
                                                selectedToneIndex = aiplusToneIndex,
                                                currentRecentTranslates = popularLanguages.subList(
                                                    0,
                                                    index ?: popularLanguages.size
                                                ),
                                                noticeInfos = notices,
                                                aiplusSettingInfos = aiplusSettings,
                                                isAiplusAvailable = isAiplusAvailable
                                            )
                                        }
                                    }

                                    is ApiResult.Error -> {
                                        // A failed count leaves the screen state untouched and
                                        // shows the exception's message, falling back to the
                                        // localized disconnect text when there is no
                                        // base-exception form or no message.
                                        setToastEffect {
                                            feedResult.exception.asBaseExceptionOrNull()?.message
                                                ?: LangSet["disconnect_interval"]
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                is ApiResult.Error -> {
                    // Any failure of the home result replaces the whole screen, including existing
                    // success content.
                    setState { TranslateHomeState.Error }
                }
            }
        }
}
