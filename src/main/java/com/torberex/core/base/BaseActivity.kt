/*
 * Inflates the subclass's view binding lazily through the passed inflater function and sets it as
 * content in onCreate. It then calls initView, so overrides of initView can already use binding {
 * } on the inflated views.
 */
package com.torberex.core.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<BINDING : ViewBinding>(
    private val inflater: (LayoutInflater) -> BINDING
) : AppCompatActivity() {

    private val binding: BINDING by lazy {
        inflater(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    protected fun <T> binding(action: BINDING.() -> T) = action(binding)

    open fun initView() {}
}
