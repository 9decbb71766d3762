package com.torberex.data
