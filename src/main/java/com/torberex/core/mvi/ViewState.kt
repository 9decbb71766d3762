/*
 * Marker type with no members that bounds the STATE type parameter.
 */
package com.torberex.core.mvi

interface ViewState
