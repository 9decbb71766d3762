/*
 * Turns an untyped producer into a typed ViewModelStoreOwner supplier.
 */
package com.torberex.presentation.mypage.mypoint

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * Owner 제공자 Lambda
 */
class MyPointOwnerLambda(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStoreOwner> {
    /**
     * Unchecked cast: a null result or another type throws on each call.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
