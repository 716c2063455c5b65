package org.pelsalia.software.timecalculator.components

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * One tab per key, in the map's order, with the first selected at start. The selected entry's
 * content shows below the tabs.
 */
@Composable
fun SimpleTabs(tabContent: Map<String, @Composable () -> Unit>) {
    var selected by rememberSaveable { mutableIntStateOf(0) }
    TabRow(selectedTabIndex = selected) {
        tabContent.keys.forEachIndexed { index, title ->
            Tab(selected = index == selected, onClick = { selected = index }, text = { Text(title) })
        }
    }
    tabContent.values.elementAt(selected)()
}
