/*
 * Hands out the ViewModelStore of the lazily resolved owner.
 */
package com.torberex.presentation.mypage.mypoint

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * ViewModelStore 제공자 Lambda
 */
class MyPointStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * The Lazy creates the owner on first call and returns that same instance afterwards.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
