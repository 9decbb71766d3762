/*
 * A javax.inject qualifier that separates the binding marked BaiduSttApi from other bindings of
 * the same type; it is kept in class files only.
 */
package com.torberex.data.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaiduSttApi
