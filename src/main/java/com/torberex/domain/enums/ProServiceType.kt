/*
 * Lists the pro service tiers in order, from None to PremiumPlus.
 */
package com.torberex.domain.enums

enum class ProServiceType {
    None, Standard, StandardPlus, Premium, PremiumPlus
}
