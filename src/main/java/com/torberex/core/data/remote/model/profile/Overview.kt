/*
 * Empty sealed base type, so its set of subclasses is closed at compile time.
 */
package com.torberex.core.data.remote.model.profile

sealed class Overview
