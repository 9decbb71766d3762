/*
 * Qualifier that marks the MainImmediateDispatcher binding, which is kept apart from
 * MainDispatcher at injection points.
 */
package com.torberex.domain.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainImmediateDispatcher
