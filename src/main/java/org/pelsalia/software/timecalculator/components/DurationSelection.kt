/*
 * Composable that gathers counts of seconds, minutes, hours, days, weeks, months and years in
 * seven fields inside a chip group and reports their sum as one Duration. Each count is its own
 * remembered state, and a derived state adds them up. Each field's change callback writes its
 * count and then passes the new sum to onDurationChanged. Nothing is reported on first
 * composition, only after a field changes.
 */
package org.pelsalia.software.timecalculator.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun DurationSelection(onDurationChanged: (duration: Duration) -> Unit) {
    // Every count starts at zero and is kept across recompositions.
    val aSecond = remember { mutableStateOf(0) }
    val aMinute = remember { mutableStateOf(0) }
    val aHour = remember { mutableStateOf(0) }
    val aDay = remember { mutableStateOf(0) }
    val aWeek = remember { mutableStateOf(0) }
    val aMonth = remember { mutableStateOf(0) }
    val aYear = remember { mutableStateOf(0) }
    // A month counts as 30 days and a year as 365 days
    val duration = remember {
        // The sum is recomputed only when one of the seven counts it reads has changed. For
        // example, 1 week and 2 days gives 7 + 2 = 9 days.
        derivedStateOf {
            // Weeks, months and years are first multiplied into days as Int, then converted.
            aSecond.value.toDuration(DurationUnit.SECONDS)
                .plus(aMinute.value.toDuration(DurationUnit.MINUTES))
                .plus(aHour.value.toDuration(DurationUnit.HOURS))
                .plus(aDay.value.toDuration(DurationUnit.DAYS))
                .plus((aWeek.value * 7).toDuration(DurationUnit.DAYS))
                .plus((aMonth.value * 30).toDuration(DurationUnit.DAYS))
                .plus((aYear.value * 365).toDuration(DurationUnit.DAYS))
        }
    }


    ChipGroup {
        // The count is written before the callback reads duration.value, so the caller gets the
        // sum that already includes the new value.
        TimeUnitSelectionField(
            value = aSecond.value,
            fieldName = "Seconds",
            onValueChanged = {
                aSecond.value = it
                onDurationChanged(duration.value)
            }
        )
        TimeUnitSelectionField(
            value = aMinute.value,
            fieldName = "Minutes",
            onValueChanged = {
                aMinute.value = it
                onDurationChanged(duration.value)
            }
        )
        TimeUnitSelectionField(
            value = aHour.value,
            fieldName = "Hours",
            onValueChanged = {
                aHour.value = it
                onDurationChanged(duration.value)
            }
        )
        TimeUnitSelectionField(
            value = aDay.value,
            fieldName = "Days",
            onValueChanged = {
                aDay.value = it
                onDurationChanged(duration.value)
            }
        )
        TimeUnitSelectionField(
            value = aWeek.value,
            fieldName = "Weeks",
            onValueChanged = {
                aWeek.value = it
                onDurationChanged(duration.value)
            }
        )
        TimeUnitSelectionField(
            value = aMonth.value,
            fieldName = "Months",
            onValueChanged = {
                aMonth.value = it
                onDurationChanged(duration.value)
            }
        )
        // For example, 1 year and 1 month report 365 + 30 = 395 days.
        TimeUnitSelectionField(
            value = aYear.value,
            fieldName = "Years",
            onValueChanged = {
                aYear.value = it
                onDurationChanged(duration.value)
            }
        )
    }
}
