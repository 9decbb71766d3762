/*
 * Returns the localized text for the objection_submitted key, looked up again on each call.
 */
package com.torberex.presentation.arcade.history

import com.torberex.presentation.common.langset.LangSet

internal object ObjectionSubmittedMessage : () -> String {
    override operator fun invoke() = LangSet["objection_submitted"]
}
