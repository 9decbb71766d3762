/*
 * Wraps a FlowCollector so that only values passing a check reach it.
 */
package com.torberex.app.ui.archive

import androidx.paging.i_2

import kotlinx.coroutines.flow.FlowCollector

class ArchiveRequestFilterCollector<T : Any>(private val collector: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is cast to i_2, so any other type throws; values whose chained call returns
        // false are dropped.
        if ((value as i_2).a().a()){
            // pass the matching value downstream.
            collector.emit(value)
        }
    }
}
