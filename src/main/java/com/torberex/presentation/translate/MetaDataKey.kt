package com.torberex.presentation.translate

/**
 * Meta data keys of the translation service API keys
 */
object MetaDataKey {
    /**
     * Each constant names a meta-data entry, not a key value.
     */
    const val BAIDU_API = "baidu_api_key"
    const val BAIDU_SECRET = "baidu_secret_key"
    const val GOOGLE_API = "com.google.android.geo.API_KEY"
}
