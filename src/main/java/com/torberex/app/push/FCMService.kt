package com.torberex.app.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torberex.domain.PushType
import com.torberex.domain.usecase.auth.UpdatePushTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives the app's push messages from FCM: each data message becomes a notification (and the
 * in-app events it implies) through PushFactory, and a refreshed token is stored and sent to the
 * server. The service is not injected by Hilt, so it reaches both through PushEntryPoint.
 */
class FCMService : FirebaseMessagingService() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        PushEntryPoint.resolve(this).pushFactory().handleMessage(message.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val updatePushTokenUseCase = PushEntryPoint.resolve(this).updatePushTokenUseCase()
        scope.launch {
            updatePushTokenUseCase(UpdatePushTokenUseCase.Param(token, PushType.FCM))
        }
    }
}
