/*
 * Qualifier that marks the IoDispatcher binding, so it can be injected apart from other
 * dispatchers of the same type.
 */
package com.torberex.domain.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoDispatcher
