/*
 * String helpers for URLs, HTML, language placeholders, email addresses, spans and AES or MD5
 * encoding.
 */
package com.torberex.presentation.common.ext

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.torberex.presentation.common.AES
import com.torberex.presentation.common.langset.LangSet
import java.security.MessageDigest

fun String.hasWhitespace(): Boolean = this.any { it.isWhitespace() }

fun String.addHttpsIfNotExist(): String = if (startsWith("http://").not()
    && startsWith("https://").not()
) {
    "https://$this"
} else {
    this
}

fun String.fromHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * keyword should be replaced [%%1, %%2, ...]
 */
fun String.replaceLangSet(vararg keyword: String): String {
    var temp: String = this
    // At most nine keywords, so placeholders run %%1 to %%9; ten or more throw
    // IllegalArgumentException. Example: "Hi %%1" with "Bob" becomes "Hi Bob".
    require(keyword.size < 10)

    keyword.forEachIndexed { index, word ->
        val pivot = "%%${index + 1}"
        // Replacements run in order, so a keyword containing a later placeholder such as %%2 is
        // itself replaced.
        temp = temp.replace(pivot, word)
    }

    return temp
}

fun String.i18n(): String = LangSet[this]

/**
 * split always yields at least one part, so text without @ comes back whole.
 */
fun String.getBeforeDomain(): String = this.split("@").getOrNull(0) ?: ""

@get:JvmName("beforeDomainOf")
val String.beforeDomain: String get() = getBeforeDomain()

fun String.setSpanSafely(
    what: Any, startIndex: Int, endIndex: Int, flags: Int
): CharSequence = SpannableStringBuilder(this).apply {
    // A -1 index skips the span, and runCatching drops any other setSpan error; the text is
    // returned either way.
    if (startIndex != -1 && endIndex != -1) {
        runCatching { setSpan(what, startIndex, endIndex, flags) }
    }
}

fun String.encryptByAES(checksum: String): String {
    val aes = AES("AES/CBC/PKCS7Padding", "MD5", 256)
    // Each byte becomes four hex digits, e.g. 'A' (0x41) becomes 0041.
    val word = this.toByteArray(Charsets.UTF_8).joinToString("") { eachByte ->
        "%04x".format(eachByte)
    }
    return aes.encryptString(word, checksum)
}

fun String.encryptByMD5(): String {
    return try {
        /**
         * 메시지 다이제스트 객체를 얻어옵니다.
         */
        val digest = MessageDigest.getInstance("MD5")

        // 2) 인자로 받은 문자열을 UTF-8 방식으로 해싱합니다.
        digest.update(this.toByteArray())

        // 3) 해싱하여 생성된 바이트 배열로 부터 MD5 형식의 문자열을 만듭니다.
        val messageDigest = digest.digest()
        val hexString = StringBuilder()

        messageDigest.forEach { hex ->
            hexString.append((hex.toInt() and 0xFF).toString(16))
        }

        hexString.toString()

    } catch (e: Exception) {
        // Any failure yields an empty string instead of throwing.
        e.printStackTrace()
        ""
    }
}

fun String.createEmailPlatformAddressForChina(): String? {
    val imap = "mail"
    val splitAddress = this.split("@".toRegex())
    val chinaEmail = listOf(
        "sina.com",
        "qq.com",
        "163.com",
        "126.com",
        "sohu.com",
        "139.com",
        "189.cn",
        "21cn.com"
    )
    if (splitAddress.size >= 2) {
        val domain = splitAddress.getOrNull(1) ?: ""
        return if (chinaEmail.contains(domain)) {
            "$imap.$domain"
        } else domain
    }
    return null
}
