package org.pelsalia.software.timecalculator.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Static button contents for TimeBetweenCalculatorScreen.
 */
internal object TimeBetweenCalculatorScreenSingletons {
    /**
     * Kept in an object so these lambdas are created once, not per recomposition.
     */
    val lambda_1: @Composable RowScope.() -> Unit = { Text("Add duration to history") }
    val lambda_2: @Composable RowScope.() -> Unit = { Text("Clear history") }
}
