/*
 * Returns UserCache's current system language id on every call, rather than a stored snapshot.
 */
package com.torberex.app.legacy.ui.store

import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.systemLanguageId

internal object SystemLanguageIdProvider : () -> Int {
    override fun invoke(): Int {
        return UserCache.systemLanguageId
    }
}
