package com.torberex.core.mvi
