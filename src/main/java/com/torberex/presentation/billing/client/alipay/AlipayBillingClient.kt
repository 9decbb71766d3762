/*
 * Declares three file-private string constants, visible only within this file.
 */
package com.torberex.presentation.billing.client.alipay

private const val CODE_SUCCESS = "9000"
private const val AES_KEY = "YOUR_AES_KEY"
private const val PARTNER = "YOUR_PARTNER_ID"
