/*
 * Qualifier that tells the injected system language id apart from other values of the same type.
 */
package com.torberex.data.di.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SystemLanguageId
