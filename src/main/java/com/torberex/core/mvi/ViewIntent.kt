/*
 * Marker type with no members that bounds the INTENT type parameter.
 */
package com.torberex.core.mvi

interface ViewIntent
