/*
 * Drives the notification list. processIntent hands each intent to a suspend handler, which calls
 * a use case and then updates state or emits a navigation effect. State starts as Loading, and
 * refresh replaces it with a Loaded page 0. loadMore and item clicks do nothing until a Loaded
 * state exists. Read-all reuses refresh, and item clicks fetch the current user to decide where
 * navigation may go.
 */
package com.torberex.presentation.notification

import com.torberex.domain.ext.getOrThrow
import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.DestinationPage
import com.torberex.domain.model.notification.Notification
import com.torberex.domain.model.notification.NotificationDetail
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.notification.GetNotificationListUseCase
import com.torberex.domain.usecase.notification.ReadAllNotificationUseCase
import com.torberex.domain.usecase.notification.ReadNotificationUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import com.torberex.presentation.common.push.destination
import javax.inject.Inject

private const val FIRST_PAGE_INDEX = 0

@HiltViewModel
class NotificationListViewModel @Inject constructor(
    private val getNotificationListUseCase: GetNotificationListUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val readAllNotificationUseCase: ReadAllNotificationUseCase,
    private val getMeUseCase: GetMeUseCase,
) : MVIViewModel<NotificationListIntent, NotificationListState, NotificationListEffect>() {

    override fun createInitialState() = NotificationListState.Loading

    override suspend fun processIntent(intent: NotificationListIntent) {
        when (intent) {
            NotificationListIntent.Refresh -> refresh()
            NotificationListIntent.LoadMore -> loadMore()
            NotificationListIntent.ReadAllButtonClicked -> readAll()
            is NotificationListIntent.ItemClicked -> handleItemClick(intent.item)
        }
    }

    /**
     * Loads the first page again and replaces the list.
     */
    private suspend fun refresh() {
        // Refresh restarts at page 0 and builds a new Loaded state, so earlier items, the page
        // index and the end flag are dropped. Only the success branch sets state.
        val startPage = FIRST_PAGE_INDEX
        getNotificationListUseCase(GetNotificationListUseCase.Params(page = startPage))
            .onComplete(onSuccess = { data ->
                setState {
                    NotificationListState.Loaded(
                        notifications = data.items,
                        currentPage = startPage,
                        endOfPaginationReached = data.items.isEmpty(),
                    )
                }
            })
    }

    /**
     * Loads the next page unless the end of pagination is reached.
     */
    private suspend fun loadMore() {
        // LoadMore is ignored while Loading, and no request is made once an empty page has been
        // seen.
        val currentState = state.value as? NotificationListState.Loaded ?: return
        if (currentState.endOfPaginationReached) return
        // Example: once pages 0 and 1 have loaded, currentPage is 1, so this requests page 2.
        val nextPage = currentState.currentPage + 1

        getNotificationListUseCase(GetNotificationListUseCase.Params(page = nextPage))
            .onComplete(onSuccess = { data ->
                setState {
                    // New items are appended to the snapshot taken before the request. An empty
                    // page leaves the list unchanged but sets endOfPaginationReached.
                    currentState.copy(
                        notifications = currentState.notifications + data.items,
                        currentPage = nextPage,
                        endOfPaginationReached = data.items.isEmpty(),
                    )
                }
            })
    }

    private suspend fun readAll() {
        // After the read-all call completes, the first page is reloaded, replacing the whole list
        // and its read flags.
        readAllNotificationUseCase(Unit).onCompleteSuspend {
            refresh()
        }
    }

    private suspend fun handleItemClick(notification: Notification) {
        val currentState = state.value as? NotificationListState.Loaded ?: return
        // Only the user's arcade registration is used below, and only to gate NotiV2 navigation.
        val me = getMeUseCase(CachePolicy(CachePolicy.Type.Always)).getOrThrow()

        // Marks only the tapped item read, in a copy of the earlier snapshot. The navigation below
        // runs after this call whether or not that update ran.
        readNotificationUseCase(notification.id).onCompleteSuspend {
            setState {
                currentState.copy(
                    notifications = currentState.notifications.map { item ->
                        if (item.id == notification.id) item.copy(isRead = true) else item
                    },
                )
            }
        }

        when (val detail = notification.detail) {
            is NotificationDetail.NotiV2 -> {
                // Unregistered users navigate only for DashBoard, ArcadeHistory and VoiceEvent
                // pages, and always to the dashboard. For example, an ArcadeHistory NotiV2 sends
                // an unregistered user to the dashboard and a registered one to its destination
                // link.
                if (me.isArcadeRegistered) {
                    if (detail.page is DestinationPage.DashBoard) {
                        setEffect { NotificationListEffect.NavigateToDashBoard }
                    } else {
                        notification.destination?.let { setEffect { NotificationListEffect.NavigateTo(it) } }
                    }
                } else if (detail.page in listOf(
                        DestinationPage.DashBoard,
                        DestinationPage.ArcadeHistory,
                        DestinationPage.VoiceEvent,
                    )
                ) {
                    setEffect { NotificationListEffect.NavigateToDashBoard }
                }
            }

            is NotificationDetail.MoveToDetail -> {
                if (detail.page == DestinationPage.DashBoard) {
                    setEffect { NotificationListEffect.NavigateToDashBoard }
                } else {
                    notification.destination?.let { setEffect { NotificationListEffect.NavigateTo(it) } }
                }
            }

            else -> {
                // Any other detail opens its destination link; a null destination emits no effect.
                notification.destination?.let { setEffect { NotificationListEffect.NavigateTo(it) } }
            }
        }
    }
}
