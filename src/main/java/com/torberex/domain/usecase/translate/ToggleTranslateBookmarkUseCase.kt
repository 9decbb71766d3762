/*
 * Flips the bookmark state of one translation: a translation already marked as bookmarked is
 * deleted by its key, otherwise it is stored with its text, translation and both language ids.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.None
import com.torberex.domain.model.translate.BookmarkAbleTr
import com.torberex.domain.repository.TranslateBookmarkRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ToggleTranslateBookmarkUseCase @Inject constructor(
    private val translateBookmarkRepository: TranslateBookmarkRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<BookmarkAbleTr, None>(ioDispatcher) {

    override suspend fun execute(translation: BookmarkAbleTr): None {
        // The branch follows the isBookmarked flag carried by the argument; the repository is not
        // queried first to check the current state.
        if (translation.isBookmarked) {
            translateBookmarkRepository.deleteBookmark(
                key = translation.key
            )
        } else {
            translateBookmarkRepository.addBookmark(
                key = translation.key,
                content = translation.content,
                translation = translation.translation,
                fromLanguageId = translation.fromLangId,
                toLanguageId = translation.toLangId
            )
        }

        return None
    }

}
