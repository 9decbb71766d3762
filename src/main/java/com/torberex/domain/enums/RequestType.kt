/*
 * Pairs each request kind with a code, where All also uses "_".
 */
package com.torberex.domain.enums

enum class RequestType(val code: String) {
    All("_"),
    Translation("T"),
    Proofread("P")
}
