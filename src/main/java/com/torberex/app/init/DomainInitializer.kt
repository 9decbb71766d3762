/*
 * Resolves the settings use cases through a Hilt entry point during App Startup, reads the cached
 * API and socket domains, and passes them with the build flags to NetworkDomain.init, which
 * returns the API and socket domains. runBlocking makes create return only after this finishes. A
 * domain stored as blank is then written back with the returned value, while a non-blank cached
 * value is left untouched.
 */
package com.torberex.app.init

import android.content.Context
import androidx.startup.Initializer
import com.torberex.data.NetworkDomain
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentDomainUseCase
import com.torberex.domain.usecase.settings.UpdateCurrentSocketDomainUseCase
import com.torberex.domain.util.getData
import com.torberex.presentation.common.util.BuildUtil
import kotlinx.coroutines.runBlocking

/**
 * App Domain을 설정하는 Initializer
 */
class DomainInitializer : Initializer<Unit> {

    lateinit var getCurrentDomainUseCase: GetCurrentDomainUseCase
    lateinit var getCurrentSocketDomainUseCase: GetCurrentSocketDomainUseCase
    lateinit var updateCurrentDomainUseCase: UpdateCurrentDomainUseCase
    lateinit var updateCurrentSocketDomainUseCase: UpdateCurrentSocketDomainUseCase

    override fun create(context: Context) {
        with(DomainInitializerEntryPoint.resolve(context)) {
            // Blocks the calling thread until setupDomain completes, since create cannot suspend.
            runBlocking {
                // The fields must be set before setupDomain runs, because it reads them.
                this@DomainInitializer.getCurrentDomainUseCase = currentDomainUseCase
                this@DomainInitializer.getCurrentSocketDomainUseCase = currentSocketDomainUseCase
                this@DomainInitializer.updateCurrentDomainUseCase = updateCurrentDomainUseCase()
                this@DomainInitializer.updateCurrentSocketDomainUseCase =
                    updateCurrentSocketDomainUseCase()

                setupDomain()
            }
        }
    }

    private suspend fun setupDomain() {
        // If getData yields null, !! throws NullPointerException and create fails.
        val currentDomain = getCurrentDomainUseCase(Unit).getData()!!.url
        val currentSocketDomainType = getCurrentSocketDomainUseCase(Unit).getData()!!.value

        val (apiDomain, socketDomain) = NetworkDomain.init(
            isChina = BuildUtil.isChina(),
            isDebug = BuildUtil.isDebugBuildType(),
            cachedDomain = currentDomain,
            cachedSocket = currentSocketDomainType
        )

        // Only an empty or whitespace value is replaced: a cached "" stores apiDomain, so the next
        // launch passes that value as cachedDomain.
        if (currentDomain.isBlank()) {
            updateCurrentDomainUseCase(apiDomain)
        }
        // The socket value is checked on its own, so one of the two may be written without the
        // other.
        if (currentSocketDomainType.isBlank()) {
            updateCurrentSocketDomainUseCase(socketDomain)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()
}
