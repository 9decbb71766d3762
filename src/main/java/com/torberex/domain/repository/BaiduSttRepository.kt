/*
 * Declares Baidu speech-to-text access: getting a token from an API key and secret, updating it,
 * and recognizing audio.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.translate.BaiduSttResult

interface BaiduSttRepository {
    suspend fun getBaiduSttAccessToken(apiKey: String, secretKey: String): DomainTypeModel<String>
    suspend fun updateBaiduSttAccessToken(token: String?): None
    /**
     * Audio arrives pre-encoded as a string alongside its size and sample rate.
     */
    suspend fun speechWithBaidu(
        userName: String,
        token: String,
        languageCode: String,
        size: Long,
        encodedString: String,
        sampleRate: Int,
    ): BaiduSttResult

}
