package com.torberex.presentation.common.lite

import android.os.Parcelable
import com.torberex.presentation.common.langset.LangSet
import kotlinx.parcelize.Parcelize

/**
 * The reasons a lite request or a participation can be reported for. Each option's index is the
 * reason id sent with the report: the suffix of its LangSet key (`<prefix>0` to `<prefix>9`);
 * keys without text are left out, so the indexes may have gaps.
 */
@Parcelize
enum class LiteReportReasons(private val keyPrefix: String) : Parcelable {
    TranslateRequest(REQUEST_REASON_KEY),
    ProofreadRequest(REQUEST_REASON_KEY),
    TranslateParticipate(RESPONSE_REASON_KEY),
    ProofreadParticipate(RESPONSE_REASON_KEY);

    val options: List<IndexedValue<String>>
        get() = (0 until REASON_COUNT).mapNotNull { index ->
            LangSet["$keyPrefix$index"].takeIf { it.isNotBlank() }?.let { IndexedValue(index, it) }
        }
}

private const val REASON_COUNT = 10
private const val REQUEST_REASON_KEY = "report_tq_"
private const val RESPONSE_REASON_KEY = "report_tr_"
