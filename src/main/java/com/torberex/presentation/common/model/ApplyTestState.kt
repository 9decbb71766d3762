/*
 * Sealed parent of the apply states, Parcelable so that every implementation can be parcelled.
 */
package com.torberex.presentation.common.model

import android.os.Parcelable

sealed interface ApplyTestState : Parcelable
