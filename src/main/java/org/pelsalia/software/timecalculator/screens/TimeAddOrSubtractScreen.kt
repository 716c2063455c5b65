/*
 * Lets the user pick two durations, combine them by addition or subtraction, and keep each result
 * with a text label in a persisted history list. Both pickers write into remembered states, and a
 * derived state recomputes the result from them and the chosen operation. Each button first sets
 * the operation flag and then calls addDuration, which reads the derived result and prepends it to
 * the view model. The history list arrives from the model's flow and drives the running total and
 * one card per entry, each of which can be deleted.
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
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.DateTimeUnit
import org.pelsalia.software.timecalculator.TIME_ADD_SUBTRACT_HISTORY_KEY
import org.pelsalia.software.timecalculator.inUnit
import org.pelsalia.software.timecalculator.components.DurationSelection
import org.pelsalia.software.timecalculator.components.TimeEntryCard
import org.pelsalia.software.timecalculator.viewmodels.PersistentViewModel

@Composable
fun TimeAddOrSubtractScreen() {
    // History entries are stored as "<ISO duration>,<label>"
    val model =
        remember { PersistentViewModel<Pair<Duration, String>>(TIME_ADD_SUBTRACT_HISTORY_KEY, {
            // Decodes a stored entry by splitting on commas and taking the first part as the ISO
            // duration and the second as the label.
            it.split(",").let { (a, b) -> Duration.parseIsoString(a) to b }
        }, {
            it.first.toIsoString() + "," + it.second
        }) }
    val isAddition = remember { mutableStateOf(true) }
    // Until the model's flow emits, the list starts empty, so the history section stays hidden.
    val durations = model.values.collectAsState(listOf())
    val durationA = remember { mutableStateOf(0.toDuration(DurationUnit.SECONDS)) }
    val durationB = remember { mutableStateOf(0.toDuration(DurationUnit.SECONDS)) }
    // Subtraction is Time 2 minus Time 1, so with Time 1 = 1h and Time 2 = 3h the result is 2h,
    // and with the values swapped it is -2h.
    val duration =
        remember { derivedStateOf { if (isAddition.value) durationA.value + durationB.value else durationB.value - durationA.value } }
    val scrollState = rememberScrollState()

    Column(modifier = Modifier.padding(16.dp).verticalScroll(scrollState)) {
        Text("Add or subtract two durations of time.", textAlign = TextAlign.Center)

        Text("Time 1: ", modifier = Modifier.padding(top = 16.dp))
        DurationSelection(onDurationChanged = { durationA.value = it })

        Text("Time 2: ")
        DurationSelection(onDurationChanged = { durationB.value = it })

        Column(modifier = Modifier.fillMaxWidth()) {
            Button(
                onClick = {
                    isAddition.value = true
                    addDuration(model, duration, isAddition, durationA, durationB)
                        },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                )
            ) {
                Text("Add Durations")
            }

            Button(
                onClick = {
                    isAddition.value = false
                    addDuration(model, duration, isAddition, durationA, durationB)
                          },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                )) {
                Text("Subtract Durations")
            }
        }

        // When inUnit returns null, the fallback text "0 seconds" is shown instead.
        Text("Time 1: ${durationA.value.inUnit(DateTimeUnit.YEAR) ?: "0 seconds"}")
        Text("Time 2: ${durationB.value.inUnit(DateTimeUnit.YEAR) ?: "0 seconds"}")

        if (durations.value.isNotEmpty()) {
            TextButton(onClick = {
                model.clearValues()
            }, modifier = Modifier.fillMaxWidth()) {
                Text("Clear")
            }
            // reduce needs a non-empty list, which the enclosing isNotEmpty check ensures;
            // negative subtraction results lower the sum.
            val total = durations.value.map { it.first }.reduce { acc, d -> acc + d }
            Text("Total: ${total.inUnit(DateTimeUnit.YEAR)}")
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                durations.value.forEach { entry ->
                    println("New duration: $entry")
                    TimeEntryCard(
                        entry.first,
                        entry.second,
                        onDelete = { model.removeValue(entry) })
                }
            }
        }
    }
}

/**
 * Saves the current result with a label built from the two operands in the same order the derived
 * result uses, such as "1h + 2h" or "3h - 1h".
 */
private fun addDuration(
    model: PersistentViewModel<Pair<Duration, String>>,
    duration: State<Duration>,
    isAddition: MutableState<Boolean>,
    durationA: MutableState<Duration>,
    durationB: MutableState<Duration>
) {
    // Zero results are not recorded, for example when both pickers are unset or when 1h is
    // subtracted from 1h.
    if (duration.value != Duration.ZERO) {
        model.prependValue(
            duration.value
                to (if (isAddition.value) "${durationA.value} + ${durationB.value}" else "${durationB.value} - ${durationA.value}")
        )
    }
}
