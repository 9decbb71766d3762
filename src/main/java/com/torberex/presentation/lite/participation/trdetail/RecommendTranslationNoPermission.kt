/*
 * Returns the localized no-permission text, looked up anew on each call.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.common.langset.LangSet

object RecommendTranslationNoPermission : () -> String { override fun invoke(): String = LangSet.get("no_permission_lev") }
