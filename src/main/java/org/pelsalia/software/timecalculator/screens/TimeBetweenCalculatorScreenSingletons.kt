/*
 * Keeps two button labels as composable RowScope lambdas built once in this object, so every read
 * returns the same instance.
 */
package org.pelsalia.software.timecalculator.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Static button contents for TimeBetweenCalculatorScreen.
 */
internal object TimeBetweenCalculatorScreenSingletons {
    val addToHistoryButtonContent: @Composable RowScope.() -> Unit = { Text("Add duration to history") }
    val clearHistoryButtonContent: @Composable RowScope.() -> Unit = { Text("Clear history") }
}
