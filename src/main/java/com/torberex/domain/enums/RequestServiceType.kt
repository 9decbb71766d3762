/*
 * Pairs each request service kind with a code, where All uses "_".
 */
package com.torberex.domain.enums

enum class RequestServiceType(val code: String) {
    All("_"),
    Lite("C"),
    Pro("P")
}
