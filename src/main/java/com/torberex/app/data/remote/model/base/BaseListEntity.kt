/*
 * Paged list reply: items plus nullable before and after markers, given as page, single id or ids.
 */
package com.torberex.app.data.remote.model.base

abstract class BaseListEntity<T> {
    abstract val items: List<T>

    abstract val beforePage: String?

    abstract val afterPage: String?

    abstract val beforeId: String?

    abstract val afterId: String?

    abstract val beforeIds: String?

    abstract val afterIds: String?

}
