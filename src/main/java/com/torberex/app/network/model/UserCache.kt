/*
 * Keeps the signed-in user's Me record and a guest flag in a singleton, switched by setupInfo and
 * clear.
 */
package com.torberex.app.network.model

object UserCache {

    var isGuest: Boolean = true

    private lateinit var me: Me

    /**
     * Only the flag is reset; the old Me stays stored, but info refuses to return it while isGuest
     * is true.
     */
    fun clear() {
        isGuest = true
    }

    val isInvalid: Boolean
        get() {
            return isGuest || !::me.isInitialized
        }

    val info: Me
        get() {
            if (isGuest) {
                throw Exception("Unauthorized Error")
            }
            return me
        }

    fun setupInfo(me: Me) {
        isGuest = false
        this.me = me
    }
}
