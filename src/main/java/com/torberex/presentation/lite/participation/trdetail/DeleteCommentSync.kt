/*
 * After a comment is deleted, only runs syncComment and leaves state untouched.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.None

internal suspend fun PartTranslationDetailViewModel.deleteCommentSync(
    none: None
) {
    syncComment()
}
