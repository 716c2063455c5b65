/*
 * Shows a scrollable screen where the user picks a date-time, chooses add or subtract and picks a
 * duration, then displays the resulting date-time. Three remembered state values hold those
 * choices. Each selector's callback writes one of them, which recomposes the screen and recomputes
 * the result text.
 */
package org.pelsalia.software.timecalculator.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant
import org.pelsalia.software.timecalculator.getDateAndTimeString
import org.pelsalia.software.timecalculator.nowAtStartOfDay
import org.pelsalia.software.timecalculator.components.DateTimeSelector
import org.pelsalia.software.timecalculator.components.DurationSelection
import org.pelsalia.software.timecalculator.components.SimpleRadioGroup

@Composable
fun DateAddOrSubtractScreen() {
    var isAddition by remember { mutableStateOf(true) }
    // Starts at zero seconds, so until a duration is chosen the result equals the selected date.
    var durationOperand by remember { mutableStateOf(0.toDuration(DurationUnit.SECONDS)) }
    var date by remember { mutableStateOf(nowAtStartOfDay()) }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Add or subtract a duration from a date/time.", textAlign = TextAlign.Center)
        DateTimeSelector(initial = date, onSelectionChanged = { date = it })
        SimpleRadioGroup(
            items = listOf("Add", "Subtract"),
            selectedItem = if (isAddition) "Add" else "Subtract",
            onSelectionChange = { isAddition = it == "Add" },
        )
        DurationSelection(onDurationChanged = { durationOperand = it })
        Text(
            "New date: " + getDateAndTimeString(
                if (isAddition) {
                    // Adds the Duration to the Instant. For example, a start-of-day date plus 90
                    // minutes gives the instant 90 minutes later.
                    date + durationOperand
                } else {
                    date - durationOperand
                }
            )
        )
    }
}
