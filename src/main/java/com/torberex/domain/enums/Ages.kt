/*
 * Age bands by decade, each holding its starting age, with None standing for no band.
 */
package com.torberex.domain.enums

/**
 * age is the exact value from() matches; None holds 0, so from(0) also gives None.
 */
enum class Ages(val age: Int) {
    Teens(10),
    Twenties(20),
    Thirties(30),
    Forties(40),
    Fifties(50),
    None(0);

    companion object {
        /**
         * Only exact values 10 to 50 match; anything else gives None.
         */
        fun from(value: Int) = when (value) {
            Teens.age -> Teens
            Twenties.age -> Twenties
            Thirties.age -> Thirties
            Forties.age -> Forties
            Fifties.age -> Fifties
            else -> None
        }
    }
}
