package com.torberex.presentation.common.model

/**
 * A representation of data model for UI situation.
 */
interface UiModel
