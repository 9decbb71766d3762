/*
 * Converts a language test response into its domain form, with a missing test id becoming -1.
 * Status "P" or "N", in any case, maps to InProgress or Failed respectively, and any other status,
 * including null, maps to Idle. For Failed, the remaining time text in HH:mm:ss is turned into an
 * hour and minute pair.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.ApplyLanguageTestResponse
import com.torberex.domain.model.test.ApplyLanguageTest
import com.torberex.domain.model.test.ApplyTestState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ApplyLanguageTestResponseMapper :
    Mapper<ApplyLanguageTestResponse, ApplyLanguageTest> {
    override fun mapDomain(input: ApplyLanguageTestResponse): ApplyLanguageTest {
        return ApplyLanguageTest(
            testId = input.testId ?: -1,
            applyTestState = if (input.status.equals("P", true)) {
                ApplyTestState.InProgress
            } else if (input.status.equals("N", true)) {
                val remainTime = input.remainTime
                if (remainTime == null) {
                    // A missing remaining time defaults to 24 hours and 0 minutes.
                    ApplyTestState.Failed(24, 0)
                } else {
                    try {
                        val dformat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                        val dateObj = dformat.parse(remainTime)

                        val c = Calendar.getInstance()
                        c.set(Calendar.HOUR_OF_DAY, 24)
                        c.set(Calendar.MINUTE, 0)
                        dateObj?.let {
                            // The parsed time replaces the calendar's time, so "05:30:00" yields
                            // Failed(5, 30).
                            c.time = it
                        }
                        val hour = c.get(Calendar.HOUR_OF_DAY)
                        val minute = c.get(Calendar.MINUTE)

                        ApplyTestState.Failed(hour, minute)
                    } catch (e: Exception) {
                        // Text that fails to parse gets the same 24:00 default as a missing value.
                        ApplyTestState.Failed(24, 0)
                    }
                }
            } else {
                ApplyTestState.Idle
            }
        )
    }
}
