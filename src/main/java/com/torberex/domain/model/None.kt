/*
 * Singleton DomainModel carrying no data, for results that have no payload.
 */
package com.torberex.domain.model

object None : DomainModel
