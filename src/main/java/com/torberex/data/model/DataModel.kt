/*
 * Declares an empty marker interface that both local data classes implement.
 */
package com.torberex.data.model

interface DataModel
