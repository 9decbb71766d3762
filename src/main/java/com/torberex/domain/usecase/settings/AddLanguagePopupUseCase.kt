/*
 * Decides whether to offer the add-using-language popup, or records that it was shown today. Dates
 * are compared as integers from TimeUtils. Update stores today's value, while Check compares it
 * with the stored one. Check reports through its callback, so callers act inside the lambda rather
 * than on the returned None.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.model.None
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.util.TimeUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class AddLanguagePopupUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<AddLanguagePopupUseCase.Action, None>(ioDispatcher) {
    override suspend fun execute(params: Action): None {
        val today = TimeUtils.parseTodayToInt()

        when (params) {
            is Action.Update -> preferenceRepository.updateAddUsingLanguagePopupDisplayedDate(today)
            is Action.Check -> {
                val lastDate =
                    preferenceRepository.getAddUsingLanguagePopupDisplayedDate().first().toInt()
                // The comparison is strict, so a stored date equal to today gives false and the
                // popup is offered at most once per stored day.
                val isDisplayable = today > lastDate
                // The user is always fetched, regardless of whether the popup is displayable today
                val hasNoUsingLanguage = userRepository.getMe()?.usingLanguageEntities.isNullOrEmpty()

                // Both conditions must hold: the popup is offered only when the user has no using
                // languages, and a null user from getMe also counts as having none.
                params.resultCallback(
                    isDisplayable && hasNoUsingLanguage
                )
            }
        }

        return None
    }

    interface Action {
        data class Check(val resultCallback: (Boolean) -> Unit = {}) : Action
        object Update : Action
    }
}
