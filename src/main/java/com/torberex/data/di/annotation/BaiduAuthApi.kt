/*
 * A javax.inject qualifier that tags the one binding marked BaiduAuthApi among several of the same
 * type; BINARY retention keeps it in class files but hides it from runtime reflection.
 */
package com.torberex.data.di.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaiduAuthApi
