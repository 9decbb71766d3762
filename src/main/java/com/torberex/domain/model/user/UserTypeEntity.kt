/*
 * Distinguishes common users from business users with two fixed values.
 */
package com.torberex.domain.model.user

enum class UserTypeEntity {
    COMMON,
    BUSINESS
}
