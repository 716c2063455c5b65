/*
 * Lets the user pick a duration and lists it in several units. DurationSelection's callback
 * replaces the held duration, and the list below reads duration.value, so it recomposes with each
 * new pick. Units are taken from supportedUnits in reverse order, and a unit gets a line only when
 * inWhole is non-zero and inUnit is non-null.
 */
package org.pelsalia.software.timecalculator.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.pelsalia.software.timecalculator.inUnit
import org.pelsalia.software.timecalculator.inWhole
import org.pelsalia.software.timecalculator.name
import org.pelsalia.software.timecalculator.supportedUnits
import org.pelsalia.software.timecalculator.components.DurationSelection

@Composable
fun ConvertTimeScreen() {
    // Starts at zero seconds; remember keeps the state across recompositions, otherwise each
    // recomposition would reset the picked duration.
    val duration = remember { mutableStateOf(0.toDuration(DurationUnit.SECONDS)) }

    // verticalScroll comes before padding, so the 16 dp padding sits inside the scrolled content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Convert a duration of time to its simplified form in different units (e.g. 91 days = 3 months, 1 day).",
            textAlign = TextAlign.Center
        )
        Text(text = "Time: ", modifier = Modifier.padding(top = 16.dp))
        DurationSelection(
            onDurationChanged = { duration.value = it },
        )
        // Only units with a non-zero whole amount are shown
        supportedUnits.reversed().forEach { unit ->
            if (duration.value.inWhole(unit) != 0L) {
                // A null from inUnit leaves the unit out even when its whole amount is non-zero.
                duration.value.inUnit(unit)?.let {
                    Text("${unit.name}s: $it", modifier = Modifier.padding(top = 8.dp))
                }
            }
        }
    }
}
