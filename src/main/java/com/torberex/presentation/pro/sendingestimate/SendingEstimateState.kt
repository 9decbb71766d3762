/*
 * Holds the immutable view state for sending a price estimate and derives the screen's flags and
 * texts from it. Price bounds are read from LangSet when each instance is built, falling back to 5
 * and 2200 when the value is not an integer. Sending needs a price within those bounds and a memo
 * of at most 100 characters.
 */
package com.torberex.presentation.pro.sendingestimate

import com.torberex.core.ext.getSystemLocaleLanguage
import com.torberex.core.mvi.ViewState
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

data class SendingEstimateState(
    val requestType: RequestType = RequestType.Translation,
    val contentType: ProContentType = ProContentType.UNDEFINED,
    val reqId: Long = -1,
    val recommendedPriceHint: String = "",
    val price: String = "",
    val exchangePrice: String = "",
    val visibleExchangePrice: Boolean = false,
    val memo: String = "",
    val originDeadline: Timestamp = Timestamp(-1),
    val extendDeadline: Timestamp? = null,
    val systemLangCode: String = Locale.getDefault().getSystemLocaleLanguage()
) : ViewState {

    /**
     * Built per instance with the locale of systemLangCode, so the E pattern prints the weekday
     * name in that language.
     */
    private val dateFormatter = SimpleDateFormat(
        "yy.MM.dd (E) HH:mm",
        Locale(systemLangCode)
    )
    private val minPrice: Int = try {
        LangSet.get("direct_min_price")
            .toInt()
    } catch (e: NumberFormatException) {
        5
    }
    private val maxPrice: Int = try {
        LangSet.get("direct_max_price")
            .toInt()
    } catch (e: NumberFormatException) {
        2200
    }

    /**
     * The range message appears only when a non-empty price is out of bounds: with bounds 5..2200,
     * "3" gives the range text, while "" gives the default description.
     */
    val priceDescText: String get() = if (!isPriceValid() && price.isNotEmpty()) {
        LangSet.get("input_cus_price_desc").replaceLangSet(
            "$" + minPrice.toDecimal(),
            "$" + maxPrice.toDecimal()
        )
    } else {
        LangSet.get("dt_estimate_desc1")
    }

    /**
     * Non-numeric or overflowing input, such as "12a" or a value above Int.MAX_VALUE, becomes 0,
     * which is below the fallback minimum of 5.
     */
    val digitPrice: Int
        get() = try {
            price.toInt()
        } catch (e: NumberFormatException) {
            0
        }

    private fun isPriceValid(): Boolean {
        return price.isNotEmpty() && minPrice <= digitPrice && digitPrice <= maxPrice
    }

    fun isSendEnable(): Boolean {
        return isPriceValid() && validMemoLength
    }

    /**
     * Unlike priceDescText, this treats a whitespace-only price as empty, so "  " shows no warning
     * here.
     */
    val visiblePriceWarning: Boolean get() = price.isNotBlank() && isPriceValid().not()
    val originDeadlineText: String get() = dateFormatter.format(originDeadline)
    /**
     * Null when no extension is set, matching the null check in visibleExtendDeadline.
     */
    val extendDeadlineText: String? get() = if (extendDeadline == null) null else dateFormatter.format(extendDeadline)
    val validMemoLength get() = memo.length <= 100
    val visibleExtendDeadline get() = extendDeadline != null
    val visibleTextTypeEstimateGuide get() = contentType == ProContentType.TEXT
}
