package org.pelsalia.software.timecalculator.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * Chip group where children are chips positioned inline until they overflow the allotted
 * space.
 *
 * @param spacing Spacing between chips, horizontally and between lines
 **/
@Composable
fun ChipGroup(modifier: Modifier = Modifier, spacing: Dp = 8.dp, content: @Composable () -> Unit) {
    // Rebuilt only when spacing changes, so recompositions with the same spacing reuse one policy.
    val measurePolicy = remember(spacing) {
        MeasurePolicy { measurables, constraints ->
            // Variables to keep track of
            val lineWidths = mutableListOf<Int>()
            val lineHeights = mutableListOf<Int>()
            val lineChips = mutableListOf<List<Placeable>>()
            var line = mutableListOf<Placeable>()
            var height = 0
            var lineHeight = 0
            var length = 0

            measurables.forEach {
                // Each chip gets the group's full constraints, so a single chip may span the whole
                // width.
                val placeable = it.measure(constraints)

                // Check if it's going to overflow the view
                if (placeable.width + length > constraints.maxWidth) {
                    // If so create a new line, append the current line
                    lineWidths.add(length)
                    lineHeights.add(lineHeight)
                    lineChips.add(line)

                    // Clean
                    line = mutableListOf()
                    length = 0
                    lineHeight = 0
                }

                // Update values
                length += placeable.width + spacing.roundToPx()
                lineHeight = max(lineHeight, placeable.height)

                line.add(placeable)
            }

            // Finally append the last line
            lineWidths.add(length)
            lineHeights.add(lineHeight)
            lineChips.add(line)

            val w = lineWidths.maxOrNull()?.coerceIn(constraints.minWidth, constraints.maxWidth)
                ?: constraints.minWidth

            lineHeights.forEach { height += it }
            // Gaps go only between lines: heights 40 and 40 with 8 px spacing give 88.
            height += (lineHeights.size - 1) * spacing.roundToPx()

            val h = height.coerceIn(constraints.minHeight, constraints.maxHeight)

            layout(w, h) {
                var yHeight = 0

                lineChips.forEachIndexed { index, chips ->
                    var xLength = 0

                    chips.forEach {
                        // placeRelative mirrors x in right-to-left layouts.
                        it.placeRelative(xLength, yHeight)
                        xLength += it.width + spacing.roundToPx()
                    }

                    // The next line starts below this line's tallest chip plus one gap.
                    yHeight += lineHeights[index] + spacing.roundToPx()
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
