/*
 * A javax.inject qualifier that selects the JsonConverter binding when several bindings of that
 * type exist; it is not visible to runtime reflection.
 */
package com.torberex.data.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class JsonConverter
