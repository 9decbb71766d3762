/*
 * Turns an ApplyLanguageTestResponse into an ApplyLanguageTestEntity. The test state is chosen
 * from the status letter, and for status N the remain_time text is read as an HH:mm:ss hour and
 * minute.
 */
package com.torberex.data.model.remote

import com.torberex.domain.model.test.ApplyLanguageTestEntity
import com.torberex.domain.model.test.ApplyTestStateEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun ApplyLanguageTestResponse.toDomain(): ApplyLanguageTestEntity {
    // Status is compared ignoring case, so "p" also means InProgress; any value other than P or N,
    // including an empty one, ends in Idle.
    val testState = if (status.equals("P", true)) {
        ApplyTestStateEntity.InProgress
    } else if (status.equals("N", true)) {
        if (remainTime == null) {
            // Without remainTime, Failed gets the fixed pair 24 and 0, the same pair the catch
            // below returns when parsing throws.
            ApplyTestStateEntity.Failed(24, 0)
        } else {
            try {
                // Text that does not match the pattern makes parse throw, which the catch turns
                // into Failed(24, 0).
                val date = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(remainTime)
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 24)
                calendar.set(Calendar.MINUTE, 0)
                if (date != null) {
                    // A parsed time replaces the whole calendar, so "05:30:00" gives 5 and 30.
                    // Because "HH" is 24-hour, "12:00:00" gives hour 12.
                    calendar.time = date
                }
                // Failed takes the hour of day first and then the minute, so "05:30:00" yields
                // Failed(5, 30) and the seconds are dropped.
                ApplyTestStateEntity.Failed(
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                )
            } catch (e: Exception) {
                ApplyTestStateEntity.Failed(24, 0)
            }
        }
    } else {
        ApplyTestStateEntity.Idle
    }

    // A missing test id becomes -1L in the entity.
    return ApplyLanguageTestEntity(
        testId ?: -1L,
        testState
    )
}
