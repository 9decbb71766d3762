/*
 * Dagger qualifier with binary retention that separates bindings of one type.
 */
package com.torberex.data.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TorberexOkHttpClient
