/*
 * Declares an empty Retrofit interface that defines no endpoints to call.
 */
package com.torberex.data.remote.v3

interface ProofreadApiV3
