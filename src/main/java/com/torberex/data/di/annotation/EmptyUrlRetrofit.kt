/*
 * A javax.inject qualifier that marks the EmptyUrlRetrofit binding so it can be injected apart
 * from other bindings of the same type.
 */
package com.torberex.data.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EmptyUrlRetrofit
