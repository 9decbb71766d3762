/*
 * Converts bytes to uppercase hexadecimal text and back, with two characters per byte and the high
 * nibble first.
 */
package com.torberex.presentation.common.util

object Base16Encoder {
    private val HEX = charArrayOf(
        '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F'
    )

    fun encode(byteArray: ByteArray): String {
        val result = StringBuilder(2 * byteArray.size)

        for (byte in byteArray) {
            val value = byte.toInt()
            for (i in 1 downTo 0) {
                // Shifting first and then masking with 0x0F keeps a single nibble despite sign
                // extension, so byte -1 (0xFF) yields "F" then "F".
                result.append(HEX[value shr (i * 4) and 0x0F])
            }
        }

        return result.toString()
    }

    fun decode(s: String): ByteArray {
        // The length is halved with flooring, so for odd-length input the last character is
        // ignored.
        val bytes = ByteArray(s.length / 2)

        for (i in bytes.indices) {
            val index = i * 2

            var (value1, value2) = Pair(
                s[index].code,
                s[index + 1].code
            )

            // Map ASCII '0'..'9' and 'A'..'F' to their nibble values
            if (value1 in 48..57) {
                value1 -= 48
            } else if (value1 in 65..70) {
                value1 -= 55
            }

            if (value2 in 48..57) {
                value2 -= 48
            } else if (value2 in 65..70) {
                value2 -= 55
            }

            // For example, "7F" gives 7 shl 4 plus 15, which is 127.
            bytes[i] = ((value1 shl 4) + value2).toByte()
        }

        return bytes
    }
}
