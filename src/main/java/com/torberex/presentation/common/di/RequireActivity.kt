/*
 * Qualifier annotation that Dagger uses to pick one binding among same-typed candidates.
 */
package com.torberex.presentation.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RequireActivity
