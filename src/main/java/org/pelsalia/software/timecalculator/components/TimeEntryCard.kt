/*
 * Renders one time entry as a full-width card with a delete button before its duration and text;
 * deletion is reported through the callback rather than handled here.
 */
package org.pelsalia.software.timecalculator.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.unit.dp
import kotlin.time.Duration

@Composable
fun TimeEntryCard(duration: Duration, string: String, onDelete: (Duration) -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The callback receives the duration, not an index, so the caller has to identify the
            // entry from that value alone.
            IconButton(onClick = {
                onDelete(duration)
            }) {
                Icon(Icons.Default.Delete, contentDescription = "Delete")
            }
            // Duration formats itself, so 90 minutes with "Lunch" shows "1h 30m: Lunch"; weight
            // gives the text the width left beside the icon.
            Text(
                "$duration: $string",
                Modifier.padding(8.dp).weight(1.0f)
            )
        }
    }
}
