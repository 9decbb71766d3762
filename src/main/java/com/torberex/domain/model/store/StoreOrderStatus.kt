package com.torberex.domain.model.store

/**
 * The state of a store order, keyed by the status code the server sends.
 */
enum class StoreOrderStatus(val code: String) {
    Ordered("order"),
    Paid("paid"),
    Done("done"),
    Canceled("canceled"),
    Untreated("untreated"),
    Shipping("shipping"),
    Undefined("")
}
