/*
 * Qualifier that picks the DefaultDispatcher binding out of several bindings of the same type at
 * injection points.
 */
package com.torberex.domain.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DefaultDispatcher
