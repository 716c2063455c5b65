/*
 * Holds fixed button labels as composable lambdas with a RowScope receiver, the shape of a
 * Material3 Button's content parameter; each is built once here and reused on every read.
 */
package org.pelsalia.software.timecalculator.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Static button contents for TimeAddOrSubtractScreen.
 */
internal object TimeAddOrSubtractScreenSingletons {
    val addButtonContent: @Composable RowScope.() -> Unit = { Text("Add") }
    val subtractButtonContent: @Composable RowScope.() -> Unit = { Text("Subtract") }
    val clearHistoryButtonContent: @Composable RowScope.() -> Unit = { Text("Clear history") }
}
