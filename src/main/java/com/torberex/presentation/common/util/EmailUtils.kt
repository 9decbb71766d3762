/*
 * Derives a mail provider host from an email address and prefixes a fixed set of domains with
 * "mail.".
 */
package com.torberex.presentation.common.util

object EmailUtils {

    fun createEmailProviderAddressOrNull(email: String): String? {
        return email.split("@").let {
            // No @ at all means no provider. With several @ the part after the last one is used,
            // and a blank tail such as "name@" yields null.
            if (it.size < 2) return null
            it.lastOrNull()?.takeIf { provider -> provider.isNotBlank() }?.let { emailProvider ->
                // 중국 이메일 도메인 예외처리
                if (listOf(
                        "sina.com",
                        "qq.com",
                        "163.com",
                        "126.com",
                        "sohu.com",
                        "139.com",
                        "189.cn",
                        "21cn.com"
                    ).contains(emailProvider)
                ) {
                    "mail.$emailProvider"
                } else {
                    emailProvider
                }
            }
        }
    }
}
