/*
 * Common shape for paged list responses: the items plus optional before/after cursors by page, id
 * and id list.
 */
package com.torberex.app.network.model.base

abstract class BaseListEntity<T> {
    abstract val items: List<T>
    abstract val beforePage: String?
    abstract val afterPage: String?
    abstract val beforeId: String?
    abstract val afterId: String?
    abstract val beforeIds: String?
    abstract val afterIds: String?
}
