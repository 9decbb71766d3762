/*
 * Drives a news popup: processIntent sends each NewsIntent to a handler that reads or writes
 * settings and user data through the injected use cases and answers with NewsEffects. Setup has to
 * run first, because it stores the popup items and the day count in NewsState, and
 * updateNotShowDate later reads that count to work out the hide-until timestamp. Clicking a news
 * item loads the user, then picks an effect by the item's target type, which may switch the mode
 * to Requester. Failures from the setup, user and mode lookups are rethrown as exceptions.
 */
package com.torberex.presentation.home.news

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.Mode
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.settings.GetModeUseCase
import com.torberex.domain.usecase.settings.GetNewsNotShownDateUseCase
import com.torberex.domain.usecase.settings.UpdateNewsPopupVisibleDateUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.domain.usecase.user.UpdateModeUseCase
import com.torberex.presentation.home.model.PopupItemUiModel
import com.torberex.presentation.home.model.TargetType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val getNewsNotShownDateUseCase: GetNewsNotShownDateUseCase,
    private val updateNewsPopupVisibleDateUseCase: UpdateNewsPopupVisibleDateUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getModeUseCase: GetModeUseCase,
    private val updateModeUseCase: UpdateModeUseCase
) : MVIViewModel<NewsIntent, NewsState, NewsEffect>() {

    override fun createInitialState(): NewsState = NewsState()

    override suspend fun processIntent(intent: NewsIntent) {
        when (intent) {
            is NewsIntent.Setup -> setUp(intent.value)
            // Uses the notShownDate stored by an earlier Setup; if Setup has not run, the value
            // from the initial state is used.
            NewsIntent.NotShowClicked -> updateNotShowDate()
            is NewsIntent.NewsClicked -> moveToNewsDetail(intent.value)
        }
    }

    private suspend fun setUp(popupItemList: List<PopupItemUiModel>) {
        // The day count goes into state, where updateNotShowDate reads it, and also goes out as an
        // effect so the view gets it.
        when (val result = getNewsNotShownDateUseCase(Unit)) {
            is Result.Success -> {
                // No stored count keeps NewsState's -1.
                val dayCount = result.data.value ?: -1
                setState { copy(popupItemList = popupItemList, notShownDate = dayCount) }
                setEffect { NewsEffect.SetNotShowDate(dayCount) }
            }

            is Result.Failure -> throw result.exception
        }
    }

    private suspend fun updateNotShowDate() {
        // For example, a notShownDate of 3 gives 259,200,000 ms, so the stored date is three days
        // from now; the Long literal keeps the product from overflowing Int.
        val millisToAdd = state.value.notShownDate * 86_400_000L // 일수를 밀리초로 변환
        val newDate = System.currentTimeMillis() + millisToAdd // 현재 날짜에 추가

        val result = updateNewsPopupVisibleDateUseCase(
            UpdateNewsPopupVisibleDateUseCase.Params(newDate)
        )
        // Dismiss is sent through onComplete's doAfter, so it comes after the update call has
        // returned.
        onComplete(result, doAfter = { setEffect { NewsEffect.Dismiss } })
    }

    private suspend fun moveToNewsDetail(news: PopupItemUiModel) {
        // The user is fetched before the target type is checked, so a failed lookup throws even
        // for targets that never use the user.
        val user = when (val result = getUserUseCase(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
        when (news.targetType) {
            TargetType.ARCADE -> setEffect { NewsEffect.NavigateToArcade }
            // If targetUrl is null, no effect is emitted; the WEB_VIEW branch works the same way.
            TargetType.BROWSER -> news.targetUrl?.let { setEffect { NewsEffect.NavigateToLink(it) } }
            // Only a MeEntity can reach the event list or my page; any other user gets Dismiss.
            TargetType.EVENT -> when (user) {
                is UserEntity.MeEntity -> {
                    if (user.hasValidEmail) {
                        setEffect { NewsEffect.NavigateToEventList }
                    } else {
                        // The user's email is passed when hasValidEmail is false.
                        setEffect { NewsEffect.NavigateToMyPage(user.email) }
                    }
                }

                else -> {
                    setEffect { NewsEffect.Dismiss }
                }
            }

            TargetType.TRANSLATION -> changeToRequestMode(user)
            TargetType.WEB_VIEW -> {
                news.targetUrl?.let {
                    setEffect {
                        NewsEffect.NavigateToWebview(
                            url = it,
                            title = news.title
                        )
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * A MeEntity's mode comes from its isRequesterMode flag, while a guest's mode is read from
     * settings through getModeUseCase.
     */
    private suspend fun changeToRequestMode(userEntity: UserEntity) {
        val mode = when (userEntity) {
            is UserEntity.MeEntity ->
                if (userEntity.isRequesterMode) Mode.Requester else Mode.Participator
            UserEntity.GuestEntity ->
                when (val result = getModeUseCase(Unit)) {
                    is Result.Success -> result.data
                    is Result.Failure -> throw result.exception
                }
        }

        // If the mode is already Requester, the popup is dismissed; any other mode is switched to
        // Requester inside launch, and ChangeModeComplete is sent through onComplete's doAfter.
        when (mode) {
            Mode.Requester -> setEffect { NewsEffect.Dismiss }
            else -> launch {
                val result = updateModeUseCase(UpdateModeUseCase.Params(Mode.Requester))
                onComplete(result, doAfter = { setEffect { NewsEffect.ChangeModeComplete } })
            }
        }
    }

}
