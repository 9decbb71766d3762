/*
 * Dagger qualifier with binary retention that separates same-typed injected values.
 */
package com.torberex.data.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class StoreName
