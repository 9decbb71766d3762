/*
 * After a comment deletion, only resynchronizes comments via syncComment.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.domain.model.None

internal suspend fun ReqTranslationDetailViewModel.deleteCommentSync(none: None) {
    syncComment()
}
