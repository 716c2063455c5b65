/*
 * Unit tests for the plain formatting helpers: a duration split into units, thousands separators,
 * English ordinals, 12- and 24-hour times, and date-and-time range texts.
 */
package org.pelsalia.software.timecalculator

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateTimeUtilsTest {
    @Test
    fun durationInUnits() {
        // Zero units are skipped, one unit takes no plural.
        assertEquals("1 hour, 5 seconds", (1.hours + 5.seconds).inUnit(DateTimeUnit.YEAR))
        // Years and months count 365 and 30 days.
        assertEquals("1 year, 1 month, 5 days", 400.days.inUnit(DateTimeUnit.YEAR))
        // 65 days is 9 × 7 + 2.
        assertEquals("9 weeks, 2 days", 65.days.inUnit(DateTimeUnit.WEEK))
        // A duration under one second gives an empty string, while an exact zero below gives null,
        // so callers can tell the two apart.
        assertEquals("", 500.milliseconds.inUnit(DateTimeUnit.YEAR))
        assertNull(0.seconds.inUnit(DateTimeUnit.YEAR))
    }

    @Test
    fun thousandsSeparators() {
        assertEquals("1,234,567", 1234567L.toStringWithMagnitudeSeparators())
        // The sign stays in front of the grouped digits.
        assertEquals("-123,456", (-123456L).toStringWithMagnitudeSeparators())
        assertEquals("999", 999L.toStringWithMagnitudeSeparators())
    }

    @Test
    fun ordinals() {
        // 11, 12 and 13, and 112, take "th", while 21 and 122 follow their last digit, so the teen
        // rule depends on the last two digits.
        assertEquals(
            listOf("1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "112th", "122nd"),
            listOf(1, 2, 3, 4, 11, 12, 13, 21, 112, 122).map { it.toOrdinalNumber() },
        )
    }

    @Test
    fun timeStrings() {
        // A whole hour drops the minutes and seconds. Otherwise the time is written as h:mm:ss.
        assertEquals("3 PM", getTimeString(15, 0, 0, true))
        assertEquals("3:05:00 PM", getTimeString(15, 5, 0, true))
        assertEquals("9:00:07 AM", getTimeString(9, 0, 7, true))
        assertEquals("12 AM", getTimeString(0, 0, 0, true))
        assertEquals("12 PM", getTimeString(12, 0, 0, true))
        // In 24-hour output there is no AM or PM, and the zero seconds are kept.
        assertEquals("15:05:00", getTimeString(15, 5, 0, givenIn24HourTime = true, use12HourTime = false))
    }

    @Test
    fun dateAndTimeStrings() {
        // All instants are in UTC, matching the time zone the app uses.
        val start = Instant.parse("2026-12-15T00:00:00Z")
        // On the same day, the two times form a range and the date is written once.
        assertEquals(
            "12 AM - 3:30:20 PM, December 15th, 2026",
            getDateAndTimeString(start, Instant.parse("2026-12-15T15:30:20Z")),
        )
        // When both times are at midnight, the dates form a range and the time is written once.
        assertEquals(
            "December 15th, 2026 - December 25th, 2026, 12 AM",
            getDateAndTimeString(start, Instant.parse("2026-12-25T00:00:00Z")),
        )
        assertEquals(
            "12 AM December 15th, 2026 - 3:30:20 PM December 25th, 2026",
            getDateAndTimeString(start, Instant.parse("2026-12-25T15:30:20Z")),
        )
        // With no end instant given, only the start is written.
        assertEquals("12 AM December 15th, 2026", getDateAndTimeString(start))
    }
}
