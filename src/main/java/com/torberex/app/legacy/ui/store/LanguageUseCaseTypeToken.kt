/*
 * Captures UtilRequests as a Kodein TypeReference for type-keyed injection lookups.
 */
package com.torberex.app.legacy.ui.store

import com.torberex.app.domain.usecase.util.UtilRequests
import org.kodein.type.TypeReference

class LanguageUseCaseTypeToken : TypeReference<UtilRequests>()
