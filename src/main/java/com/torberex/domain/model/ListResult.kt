/*
 * Holds one page of items plus the next-page key; ExtraPagingList adds an optional extra value.
 */
package com.torberex.domain.model

sealed interface ListResult< T: DomainModel>: DomainModel {

    data class PagingList<ITEM: DomainModel>(
        override val nextKey: String?,
        override val items: List<ITEM>
    ): ListResult<ITEM>

    data class ExtraPagingList<EXTRA, ITEM: DomainModel>(
        val extra: EXTRA?,
        override val nextKey: String?,
        override val items: List<ITEM>
    ): ListResult<ITEM>

    val nextKey: String?

    val items: List<T>

    /**
     * Paging stops on a null or empty key, or on an empty page even when a key remains.
     */
    fun endOfPaginationReached(): Boolean =
        nextKey.isNullOrEmpty() || items.isEmpty()
}
