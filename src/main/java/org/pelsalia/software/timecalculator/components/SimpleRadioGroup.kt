/*
 * Shows a row of radio choices and leaves the choice to the caller: the selected mark is computed
 * from selectedItem on each composition, and a click only reports the item through
 * onSelectionChange, so nothing changes on screen until the caller passes the new selection back
 * in.
 */
package org.pelsalia.software.timecalculator.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One radio button with its label per item; choosing an item reports it.
 */
@Composable
fun SimpleRadioGroup(items: List<String>, selectedItem: String, onSelectionChange: (String) -> Unit) {
    // Items sit side by side in one row and are not wrapped, so a long list runs off the edge.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Matching is by string equality: if selectedItem is not in the list, no button is marked;
        // if a string appears twice, both entries are marked.
        items.forEach { item ->
            Row(
                modifier = Modifier.selectable(selected = item == selectedItem, onClick = { onSelectionChange(item) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The null onClick leaves the whole selectable row, label included, as the one
                // click target.
                RadioButton(selected = item == selectedItem, onClick = null)
                Text(item, modifier = Modifier.padding(end = 16.dp))
            }
        }
    }
}
