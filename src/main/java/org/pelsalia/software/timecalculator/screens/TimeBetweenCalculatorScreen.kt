/*
 * Renders a calculator screen that measures the time between a chosen start and end moment and
 * keeps a persisted history of results. The two selectors write into local `start` and `end`
 * state, and `duration` is derived from them. Pressing Calculate prepends a non-zero result to the
 * `PersistentViewModel`, whose `values` flow drives the history list, the running total and the
 * clear and remove actions.
 */
package org.pelsalia.software.timecalculator.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.russhwolf.settings.Settings
import com.russhwolf.settings.set
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant
import kotlin.time.Duration
import org.pelsalia.software.timecalculator.TIME_BETWEEN_HISTORY_KEY
import org.pelsalia.software.timecalculator.getDateAndTimeString
import org.pelsalia.software.timecalculator.inUnit
import org.pelsalia.software.timecalculator.nowAtStartOfDay
import org.pelsalia.software.timecalculator.components.DateTimeSelector
import org.pelsalia.software.timecalculator.components.TimeEntryCard
import org.pelsalia.software.timecalculator.viewmodels.PersistentViewModel

@Composable
fun TimeBetweenCalculatorScreen() {
    val settings = remember { Settings() }
    // Each entry is stored as three comma-separated parts: the ISO duration string, the start
    // instant and the end instant. Parsing reads parts 0 to 2 in that order, so `valueToString`
    // and `stringToValue` must agree on it.
    val model = remember {
        PersistentViewModel<Pair<Duration, Pair<Instant, Instant>>>(
            key = TIME_BETWEEN_HISTORY_KEY,
            stringToValue = { str ->
                str
                    .split(",")
                    .let { parts ->
                        Duration.parseIsoString(parts[0]) to (parts[1].toInstant() to parts[2].toInstant())
                    }
            },
            valueToString = { value ->
                "${value.first.toIsoString()},${value.second.first},${value.second.second}"
            }
        )
    }

    // Until the model's flow emits, the list is empty, so the history section stays hidden.
    val values by model.values.collectAsState(emptyList())
    var start by remember { mutableStateOf(nowAtStartOfDay()) }
    // `end` starts equal to `start`, so `duration` is zero at first and Calculate saves nothing
    // until a selection changes.
    var end by remember { mutableStateOf(start) }

    // Recomputed only when `start` or `end` changes. The result is `end - start`, so it is
    // negative when the end precedes the start.
    val duration by remember { derivedStateOf { end - start } }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {

        Text(
            text = "Calculate the time between two dates/times.",
            textAlign = TextAlign.Center
        )

        DateTimeSelector(
            dateLabel = "Start date: ",
            timeLabel = "Start time: ",
            initial = start,
            onSelectionChanged = {
                println("New start time selected: $it; end: $end")
                start = it
            }
        )

        DateTimeSelector(
            dateLabel = "End date: ",
            timeLabel = "End time: ",
            initial = start,
            onSelectionChanged = {
                println("New end time selected: $it; start: $start")
                end = it
            }
        )

        // When `inUnit` returns null, the literal text "0 seconds" is shown instead.
        Text("Time between: ${(duration.inUnit(DateTimeUnit.YEAR)) ?: "0 seconds"}")

        Button(
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.tertiary
            ),
            onClick = {
                if (duration != Duration.ZERO) {
                    model.prependValue(duration to (start to end))
                }
            }
        ) {
            Text("Calculate")
        }

        if (values.isNotEmpty()) {
            // Clears the model's in-memory list and also overwrites the stored setting under the
            // same key.
            TextButton(
                onClick = {
                    model.clearValues()
                    settings[TIME_BETWEEN_HISTORY_KEY] = ""
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Clear History")
            }

            // `reduce` throws on an empty list, but this line runs only inside the `isNotEmpty`
            // check. It sums the durations of all stored entries.
            val total = values.map { it.first }.reduce { total, duration -> total + duration }

            Text("Total: ${total.inUnit(DateTimeUnit.YEAR)}")

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                values.forEach { (duration, instants) ->
                    TimeEntryCard(duration, getDateAndTimeString(instants.first, instants.second)) {
                        // Removes the entry whose duration and instant pair both match this card's
                        // values.
                        model.removeValue(duration to instants)
                    }
                }
            }
        }
    }
}
