/*
 * Memberless marker interface that the domain model types here implement.
 */
package com.torberex.domain.model

interface DomainModel
