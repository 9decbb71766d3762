/*
 * Runs the data layer's utility repository over real HTTP against a stub server started for each
 * test. The network domain is set to the stub's base URL before Retrofit is built, so the APIs
 * from ApiModule target it. The repository wraps a remote data source built from those APIs. The
 * tests check language detection and the stability of shortened links.
 */
package com.torberex.data

import com.torberex.data.di.ApiModule
import com.torberex.data.di.NetworkModule
import com.torberex.data.repository.util.remote.UtilRemoteDataSourceImpl
import com.torberex.data.repository.util.remote.UtilRepositoryImpl
import com.torberex.stub.server.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test

/**
 * The data layer's Retrofit stack (as NetworkModule and ApiModule build it) against the stand-in
 * server, which the app reaches through its own domain setting.
 */
class UtilRepositoryTest {

    private lateinit var server: StubServer
    private lateinit var repository: UtilRepositoryImpl

    @Before
    fun startServer() {
        server = StubServer.start()
        // Must come before Retrofit is built on the next line, since the domain set here is what
        // the stack targets.
        NetworkDomain.init(isChina = false, isDebug = true, cachedDomain = server.baseUrl(), cachedSocket = "")
        val retrofit = NetworkModule.provideTorberexApi(OkHttpClient())
        repository = UtilRepositoryImpl(
            UtilRemoteDataSourceImpl(ApiModule.provideUtilApi(retrofit), ApiModule.provideUserApi(retrofit))
        )
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun detectsTheLanguageOfAText() = runBlocking {
        // The first entry of the detected list is taken as the top guess, which the stub server
        // gives for Korean text.
        val detected = repository.detectLanguage("안녕하세요 반갑습니다").list.first()
        assertEquals("ko", detected.code)
    }

    @Test
    fun aShortenedLinkIsTheSameForTheSameUrl() = runBlocking {
        // The same URL must give the same short link twice; a different URL must give another
        // link.
        val first = repository.getShortUrl("https://example.org/requests/1")
        assertEquals(first, repository.getShortUrl("https://example.org/requests/1"))
        assertNotEquals(first, repository.getShortUrl("https://example.org/requests/2"))
    }
}
