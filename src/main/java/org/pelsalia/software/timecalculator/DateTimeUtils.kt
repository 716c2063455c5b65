/*
 * Turns instants and durations into readable English text, always reading instants in UTC. A
 * duration is split greedily from a chosen largest unit down to seconds: each unit takes its whole
 * count before the remainder passes to the next, with weeks, months and years counted as 7, 30 and
 * 365 days. Dates render as "Month Nth, Year" and times in 12-hour form with AM or PM.
 */
package org.pelsalia.software.timecalculator

import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/**
 * Ordered from smallest to largest; thisDownToSeconds slices this list by index, so the order
 * decides which smaller units a breakdown uses.
 */
val supportedUnits = listOf(
    DateTimeUnit.SECOND,
    DateTimeUnit.MINUTE,
    DateTimeUnit.HOUR,
    DateTimeUnit.DAY,
    DateTimeUnit.WEEK,
    DateTimeUnit.MONTH,
    DateTimeUnit.YEAR,
)

/**
 * Midnight of the current UTC date, as an instant; the device time zone plays no part.
 */
fun nowAtStartOfDay(): Instant {
    return Clock.System.now().toLocalDateTime(TimeZone.UTC).date.atStartOfDayIn(TimeZone.UTC)
}

/**
 * Named units give lowercase singular words; any other unit gives its category name.
 */
val DateTimeUnit.name: String
    get() {
        return when (this) {
            DateTimeUnit.SECOND -> "second"
            DateTimeUnit.MINUTE -> "minute"
            DateTimeUnit.HOUR -> "hour"
            DateTimeUnit.DAY -> "day"
            DateTimeUnit.WEEK -> "week"
            DateTimeUnit.MONTH -> "month"
            DateTimeUnit.YEAR -> "year"
            is DateTimeUnit.DayBased -> "DayBased"
            is DateTimeUnit.MonthBased -> "MonthBased"
            is DateTimeUnit.TimeBased -> "TimeBased"
        }
    }

// Months and years are approximated as 30 and 365 days.
fun Duration.inWhole(unit: DateTimeUnit): Long {
    return when (unit) {
        DateTimeUnit.SECOND -> this.inWholeSeconds
        DateTimeUnit.MINUTE -> this.inWholeMinutes
        DateTimeUnit.HOUR -> this.inWholeHours
        DateTimeUnit.DAY -> this.inWholeDays
        // Whole days divided with truncation, so 13 days is 1 week and 59 days is 1 month.
        DateTimeUnit.WEEK -> this.inWholeDays / 7
        DateTimeUnit.MONTH -> this.inWholeDays / 30
        DateTimeUnit.YEAR -> this.inWholeDays / 365
        else -> {
            0
        }
    }
}

fun DateTimeUnit.thisDownToSeconds(): List<DateTimeUnit> {
    // For HOUR, index 2 gives [SECOND, MINUTE, HOUR], reversed to [HOUR, MINUTE, SECOND]; a unit
    // missing from supportedUnits gives indexOf -1 and so an empty list.
    return supportedUnits.subList(0, supportedUnits.indexOf(this) + 1).reversed()
}

fun Duration.getStringInUnits(units: List<DateTimeUnit>): String {
    var remainingTime: Duration = this
    var out = ""
    for (unit in units) {
        // Units with a whole count of zero are left out, and anything under a second never prints,
        // so 90.5 seconds from MINUTE gives "1 minute, 30 seconds".
        val value = remainingTime.inWhole(unit)
        if (value == 0L) {
            continue
        }

        out += "${value.toStringWithMagnitudeSeparators()} ${unit.name}${if (abs(value) != 1L) "s" else ""}, "
        val unitInDurationUnit = when (unit) {
            is DateTimeUnit.DateBased -> when (unit) {
                DateTimeUnit.DAY -> value.toDuration(DurationUnit.DAYS)
                DateTimeUnit.WEEK -> (value * 7).toDuration(DurationUnit.DAYS)
                DateTimeUnit.MONTH -> (value * 30).toDuration(DurationUnit.DAYS)
                DateTimeUnit.YEAR -> (value * 365).toDuration(DurationUnit.DAYS)
                else -> TODO("Unsupported unit: $unit")
            }

            is DateTimeUnit.TimeBased -> when (unit) {
                DateTimeUnit.SECOND -> value.toDuration(DurationUnit.SECONDS)
                DateTimeUnit.MINUTE -> (value * 60).toDuration(DurationUnit.SECONDS)
                DateTimeUnit.HOUR -> (value * 60 * 60).toDuration(DurationUnit.SECONDS)
                else -> TODO("Unsupported unit: $unit")
            }
        }
        // Removes exactly what was printed, so the next unit sees only the rest: 3,725 seconds
        // from HOUR yields "1 hour, 2 minutes, 5 seconds".
        remainingTime -= unitInDurationUnit

        if (remainingTime == Duration.ZERO) {
            break
        }
    }
    return out.removeSuffix(", ")
}

fun Long.toStringWithMagnitudeSeparators(): String {
    val string = this.toString()
    var out = ""
    for (i in string.indices) {
        out += string[i]
        // A comma follows a digit when the digits after it number a multiple of three, but never
        // after the last digit or the minus sign: -1234 gives "-1,234" and -123 stays "-123".
        val separatorNeeded = (string.length - i - 1) % 3 == 0
        if (separatorNeeded && i != string.length - 1 && string[i] != '-') {
            out += ","
        }
    }
    return out
}

fun Duration.inUnit(greatestUnit: DateTimeUnit): String? {
    // Zero gives null; a nonzero duration under one second still returns an empty string, since
    // every unit counts 0.
    if (this == Duration.ZERO) {
        return null
    }
    return getStringInUnits(greatestUnit.thisDownToSeconds())
}

fun getDateString(instant: Instant): String {
    return instant.toLocalDateTime(TimeZone.UTC).toFriendlyString()
}

fun getDateAndTimeString(start: Instant, end: Instant): String {
    val localStart = start.toLocalDateTime(TimeZone.UTC)
    val localEnd = end.toLocalDateTime(TimeZone.UTC)
    // Shared parts print once: on the same date the two times come first and the date follows, on
    // the same time of day the two dates come first and the time follows, otherwise both full
    // date-times print.
    return if (localStart.date == localEnd.date) {
        "${localStart.time.toFriendlyString()} - ${localEnd.time.toFriendlyString()}, ${localStart.date.toFriendlyString()}"
    } else if (localStart.time == localEnd.time) {
        "${localStart.date.toFriendlyString()} - ${localEnd.date.toFriendlyString()}, ${localStart.time.toFriendlyString()}"
    } else {
        "${localStart.toFriendlyString(includeTime = true)} - ${localEnd.toFriendlyString(includeTime = true)}"
    }
}

fun getDateAndTimeString(start: Instant): String {
    return start.toLocalDateTime(TimeZone.UTC).toFriendlyString(includeTime = true)
}

fun Int.toOrdinalNumber(): String {
    val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
    // Remainders 11 to 13 take "th", so 112 gives "112th" while 22 gives "22nd".
    return when (this % 100) {
        11, 12, 13 -> this.toString() + "th"
        else -> this.toString() + suffixes[this % 10]
    }
}

fun LocalDateTime.toFriendlyString(includeTime: Boolean = false): String {
    return if (includeTime) {
        "${time.toFriendlyString()} "
    } else {
        ""
    } + date.toFriendlyString()
}

private fun LocalTime.toFriendlyString(): String {
    return getTimeString(hour, minute, second, true)
}

private fun LocalDate.toFriendlyString(): String {
    // The enum name, such as MARCH, becomes "March".
    return "${month.name.lowercase().replaceFirstChar { it.uppercase() }} ${dayOfMonth.toOrdinalNumber()}, $year"
}

fun getTimeString(
    hour: Int,
    minute: Int,
    second: Int,
    givenIn24HourTime: Boolean,
    use12HourTime: Boolean = true
): String {
    println("Hour: $hour, minute: $minute")
    // Minutes drop only on the exact hour in 12-hour mode, and seconds drop only when minutes did,
    // so 15:00:00 gives "3 PM" but 14:30:00 gives "2:30:00 PM".
    val minutesSuffix = if (minute == 0 && second == 0 && use12HourTime) "" else ":${
        minute.toString().padStart(2, '0')
    }"
    val secondsSuffix = if (second == 0 && minutesSuffix.isBlank()) "" else ":${
        second.toString().padStart(2, '0')
    }"

    // Only a 24-hour input with use12HourTime off keeps the hour as given; otherwise 0 maps to 12
    // and 13 to 23 map to 1 to 11.
    val hour12h = if (givenIn24HourTime && !use12HourTime) {
        hour
    } else {
        when {
            hour == 0 -> 12
            hour > 12 -> hour % 12
            else -> hour
        }
    }
    // AM or PM is chosen from the original hour, so 0:05:09 gives "12:05:09 AM".
    return "$hour12h$minutesSuffix$secondsSuffix${if (givenIn24HourTime && !use12HourTime) "" else if (hour < 12) " AM" else " PM"}"
}
