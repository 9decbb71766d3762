package com.torberex.data.database

/**
 * Type converters named by TorberexDatabase. Every column of its entities is a plain number or
 * text, so no conversion is declared.
 */
internal class Converters
