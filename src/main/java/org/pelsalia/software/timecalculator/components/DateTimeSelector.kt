/*
 * A Compose form for choosing a single instant: a date row opens a Material date picker dialog, a
 * time row opens a time picker dialog, and a seconds field sets seconds directly. The picker
 * states hold the hour, minute and selected date, and derived states combine them with the seconds
 * into one UTC instant. Closing or confirming either dialog, and each seconds change, reports that
 * instant through onSelectionChanged. The initial value seeds only the date picker; the time
 * picker is not seeded from it.
 */
package org.pelsalia.software.timecalculator.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.pelsalia.software.timecalculator.getDateString
import org.pelsalia.software.timecalculator.getTimeString
import org.pelsalia.software.timecalculator.nowAtStartOfDay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateTimeSelector(
    dateLabel: String = "Date: ",
    timeLabel: String = "Time: ",
    initial: Instant = nowAtStartOfDay(),
    onSelectionChanged: (Instant) -> Unit
) {
    // These will be the values of our start time state.
    val start = remember { initial }
    // is24Hour = false makes the picker show a 12-hour clock, while hour is still read here as a 0
    // to 23 value.
    val timeState = rememberTimePickerState(is24Hour = false)
    // The date picker starts with the initial instant's epoch milliseconds as its selection.
    val dateState = rememberDatePickerState(start.toEpochMilliseconds())

    // Each flag decides whether its dialog is composed at all, so clearing it removes the dialog.
    var isTimeDialogShowing by remember { mutableStateOf(false) }
    var isDateDialogShowing by remember { mutableStateOf(false) }
    // Seconds are kept separately because the time picker state has only hour and minute.
    var timeSeconds by remember { mutableStateOf(0) }
    val time by remember {
        derivedStateOf { LocalTime(timeState.hour, timeState.minute, timeSeconds) }
    }
    // Falls back to the initial instant while no date is selected.
    val date by remember {
        derivedStateOf {
            Instant.fromEpochMilliseconds(dateState.selectedDateMillis ?: start.toEpochMilliseconds())
        }
    }
    // Combines the selected date with the selected time, both in UTC.
    val instant by remember {
        derivedStateOf {
            // The date is taken in UTC and its time of day is dropped, so picking 14:30 with 15
            // seconds gives that day at 14:30:15 UTC, not local time.
            date.toLocalDateTime(TimeZone.UTC).date.atTime(time).toInstant(TimeZone.UTC)
        }
    }


    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = dateLabel)
            Button(
                onClick = { isDateDialogShowing = true },
                modifier = Modifier.weight(1f)
            ) {
                // Shows the date part of the current selection, falling back to the initial
                // instant.
                Text(text = getDateString(date))
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = timeLabel)
            Button(
                onClick = { isTimeDialogShowing = true },
                modifier = Modifier.weight(1f)
            ) {
                // The hour is passed as a 24-hour value, and use12HourTime follows the picker, so
                // with is24Hour false the label uses 12-hour time.
                Text(
                    text = getTimeString(
                        hour = timeState.hour,
                        minute = timeState.minute,
                        second = timeSeconds,
                        givenIn24HourTime = true,
                        use12HourTime = !timeState.is24hour
                    )
                )
            }
            TimeUnitSelectionField(
                value = timeSeconds,
                fieldName = "Seconds"
            ) {
                // Clamps typed values, so 75 becomes 59 and -3 becomes 0.
                timeSeconds = it.coerceIn(0..59)
                onSelectionChanged(instant)
                println("New start time seconds: $timeSeconds")
            }
        }
    }

    // Time Picker Dialog
    if (isTimeDialogShowing) {
        // Dismissing the dialog by tapping outside it also keeps and reports the picked time, so
        // there is no way to cancel an edit.
        Dialog(
            onDismissRequest = {
                isTimeDialogShowing = false
                onSelectionChanged(instant)

            }
        ) {
            Card {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The picker writes straight into timeState, so the button label and derived
                    // instant update while the dialog is still open.
                    TimePicker(state = timeState)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The spacer pushes the select button toward the end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Button(
                            onClick = {
                                isTimeDialogShowing = false
                                onSelectionChanged(instant)
                            }
                        ) {
                            selectButtonContent()
                        }
                    }


                }
            }
        }
    }
    if (isDateDialogShowing) {
        // Like the time dialog, both dismissing and confirming close the dialog and report the
        // instant.
        DatePickerDialog(
            onDismissRequest = {
                isDateDialogShowing = false
                onSelectionChanged(instant)
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        isDateDialogShowing = false
                        onSelectionChanged(instant)
                    }
                ) {
                    selectTextButtonContent()
                }
            }) {
            // The picker writes selectedDateMillis into dateState, which feeds the date derived
            // state.
            DatePicker(state = dateState)
        }
    }
}
