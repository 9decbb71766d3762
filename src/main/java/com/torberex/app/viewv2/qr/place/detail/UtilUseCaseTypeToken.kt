/*
 * A singleton object that fixes o_2 to the GetLanguageByIdUseCase type argument and adds no
 * members.
 */
package com.torberex.app.viewv2.qr.place.detail

import com.torberex.app.domain.usecase.util.GetLanguageByIdUseCase
import ij.o_2

object UtilUseCaseTypeToken : o_2<GetLanguageByIdUseCase>()
