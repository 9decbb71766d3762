/*
 * Wraps a list of DomainModel items as a single DomainModel.
 */
package com.torberex.domain.model

data class DomainListModel<T : DomainModel>(val list: List<T>) : DomainModel
