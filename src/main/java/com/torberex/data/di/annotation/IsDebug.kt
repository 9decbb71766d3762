/*
 * Dagger qualifier, kept in class files, separating same-typed injected bindings.
 */
package com.torberex.data.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IsDebug
