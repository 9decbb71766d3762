/*
 * Contract for anything that exposes a source and a target Language.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.Language

interface Translate {
    val fromLanguage: Language
    val toLanguage: Language
}
