/*
 * A sealed base type; its subclasses must share this module and package.
 */
package com.torberex.entity.profile

sealed class Overview
