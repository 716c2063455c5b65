package org.pelsalia.software.timecalculator

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * The top bar shows the title, and the content below it holds the tabs of every screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainApp() {
    Scaffold(
        topBar = { TopAppBar(title = { Row(content = ComposableSingletonsAppKt.title) }) },
        content = ComposableSingletonsAppKt.tabs,
    )
}
