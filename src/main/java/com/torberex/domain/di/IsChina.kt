/*
 * JSR-330 qualifier separating same-typed injected bindings; kept in class files, not reflection.
 */
package com.torberex.domain.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IsChina
