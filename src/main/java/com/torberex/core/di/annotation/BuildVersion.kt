/*
 * Qualifier annotation that separates one injected binding from others of the same type.
 */
package com.torberex.core.di.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BuildVersion
