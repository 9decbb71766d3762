/*
 * Function object returning a newly created ProLanguageAdapter each time it is called.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.profile.adapter.ProLanguageAdapter

internal object ProLanguageAdapterFactory : () -> ProLanguageAdapter {
    override fun invoke(): ProLanguageAdapter {
        return ProLanguageAdapter()
    }
}
