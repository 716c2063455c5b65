/*
 * Declares two history key strings and a root composable that renders MainApp inside AppTheme.
 */
package org.pelsalia.software.timecalculator

import androidx.compose.runtime.Composable
import org.pelsalia.software.timecalculator.theme.AppTheme

const val TIME_ADD_SUBTRACT_HISTORY_KEY = "timeAddSubtractHistory"
const val TIME_BETWEEN_HISTORY_KEY = "timeBetweenHistory"

@Composable
fun App() {
    AppTheme {
        MainApp()
    }
}
