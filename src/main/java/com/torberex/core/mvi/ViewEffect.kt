/*
 * Marker type with no members that bounds the EFFECT type parameter.
 */
package com.torberex.core.mvi

interface ViewEffect
