/*
 * Dagger qualifier, kept in binaries, for telling same-typed bindings apart.
 */
package com.torberex.data.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TorberexOpenApi
