/*
 * javax.inject qualifier that marks the ApplicationScope binding; BINARY retention keeps it in
 * class files but hides it from runtime reflection.
 */
package com.torberex.domain.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ApplicationScope
