/*
 * Marker annotation with no members, retained at runtime so reflection can detect it.
 */
package com.torberex.design.compose

@Retention(AnnotationRetention.RUNTIME)
annotation class ThemePreview
