/*
 * Wraps Baidu speech-to-text: it supplies an access token and sends recorded audio with that token
 * for recognition. The token is read from SettingsDataStore first, and an empty stored value leads
 * to a network fetch. A fetched token is written back through updateBaiduSttAccessToken, so later
 * calls skip the network. speechWithBaidu builds its payload with a fixed PCM format and one
 * channel, then maps the response to a domain result.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.BaiduSTTResponseMapper
import com.torberex.data.mapper.BaiduSttAuthResponseMapper
import com.torberex.data.model.remote.payload.BaiduSTTPayload
import com.torberex.data.service.ExternalApi
import com.torberex.domain.datasource.SettingsDataStore
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.translate.BaiduSttResult
import com.torberex.domain.repository.BaiduSttRepository

import javax.inject.Inject

class BaiduSttRepositoryImpl @Inject constructor(
	private val externalApi: ExternalApi,
	private val settingsDataStore: SettingsDataStore
) : BaiduSttRepository {

	override suspend fun getBaiduSttAccessToken(
		apiKey: String,
		secretKey: String,
	): DomainTypeModel<String> {
		val accessToken = settingsDataStore.getBaiduSttAccessToken()

		return if (accessToken.isNotEmpty()) {
			DomainTypeModel(accessToken)
		} else {
			// First parameter keeps its default value
			val response = externalApi.getBaiduToken(clientId = apiKey, clientSecret = secretKey)
			BaiduSttAuthResponseMapper.mapDomain(response).run {
				updateBaiduSttAccessToken(this.accessToken)
				DomainTypeModel(this.accessToken)
			}
		}
	}

	override suspend fun updateBaiduSttAccessToken(
		token: String?
	): None {
		// A null token is stored as an empty string, which getBaiduSttAccessToken treats as no
		// token and so fetches again.
		settingsDataStore.postBaiduSttAccessToken(token.orEmpty())

		return None
	}

	override suspend fun speechWithBaidu(
		userName: String,
		token: String,
		languageCode: String,
		size: Long,
		encodedString: String,
		sampleRate: Int
	): BaiduSttResult {
		return externalApi.speechWithBaidu(
			BaiduSTTPayload(
				BAIDU_RECORDER_FORMAT_PCM,
				sampleRate,
				BAIDU_RECORDER_CHANNEL,
				userName,
				token,
				languageCode,
				size,
				encodedString
			)
		).run {
			BaiduSTTResponseMapper.mapDomain(this)
		}
	}

	companion object {
		private const val BAIDU_RECORDER_FORMAT_PCM = "pcm"
		private const val BAIDU_RECORDER_CHANNEL = 1
	}
}
