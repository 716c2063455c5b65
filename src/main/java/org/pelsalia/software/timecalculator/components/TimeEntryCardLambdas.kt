/*
 * Defines a file-private composable lambda that draws a red delete icon.
 */
package org.pelsalia.software.timecalculator.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * contentDescription gives accessibility services a spoken label for the icon.
 */
private val trailingIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Delete",
        tint = Color.Red
    )
}
