/*
 * Qualifier that marks the MainDispatcher binding among several dispatcher bindings of the same
 * type.
 */
package com.torberex.domain.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher
