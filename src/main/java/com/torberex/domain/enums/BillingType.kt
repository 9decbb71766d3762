package com.torberex.domain.enums

/**
 * The only constant; code holds a string separate from its name.
 */
enum class BillingType(val code: String) {
    Google("gg_iap")
}
