/*
 * Saves one translation's bookmark state through the repository and returns the updated bookmark
 * list as a cold flow. The dispatcher goes to the FlowUseCase base.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.translate.BookmarkAbleTr
import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.repository.TranslateBookmarkRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateRecentTranslateBookmarkUseCase @Inject constructor(
    private val translateBookmarkRepository: TranslateBookmarkRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<BookmarkAbleTr, List<TranslateBookmarkEntity>>(ioDispatcher) {

    override fun execute(params: BookmarkAbleTr): Flow<List<TranslateBookmarkEntity>> {
        return flow {
            // The repository call runs only when the flow is collected, and again for each
            // collector. It emits exactly one list. The arguments are positional, so their order
            // must match the repository's parameter order.
            emit(translateBookmarkRepository.updateRecentTranslateBookmark(
                params.isBookmarked,
                params.key,
                params.content,
                params.translation,
                params.fromLangId,
                params.toLangId
            ))
        }
    }
}
