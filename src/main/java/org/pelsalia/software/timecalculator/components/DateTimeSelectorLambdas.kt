package org.pelsalia.software.timecalculator.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver matches the content slot of Material 3 buttons.
 */
private val selectButtonContent: @Composable() (RowScope.() -> Unit) = @Composable {
    Text("Select")
}

private val selectTextButtonContent: @Composable() (RowScope.() -> Unit) = @Composable {
    Text("Select")
}
