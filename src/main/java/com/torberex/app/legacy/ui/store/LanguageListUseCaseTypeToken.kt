/*
 * Captures GetLanguageByTypeUseCase as a Kodein TypeReference for type-keyed injection lookups.
 */
package com.torberex.app.legacy.ui.store

import com.torberex.app.domain.usecase.util.GetLanguageByTypeUseCase
import org.kodein.type.TypeReference

class LanguageListUseCaseTypeToken : TypeReference<GetLanguageByTypeUseCase>()
