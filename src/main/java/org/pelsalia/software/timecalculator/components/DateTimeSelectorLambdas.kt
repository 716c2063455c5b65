/*
 * Defines shared composable lambdas that each render a Select label.
 */
package org.pelsalia.software.timecalculator.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Declared with a RowScope receiver so it fits row-content slots.
 */
internal val selectButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Text("Select")
}

internal val selectTextButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Text("Select")
}
