/*
 * Wraps a Flow so that a stream can travel as a DomainModel.
 */
package com.torberex.domain.model

import kotlinx.coroutines.flow.Flow

data class DomainFlowModel<T>(
    val flow: Flow<T>
) : DomainModel
