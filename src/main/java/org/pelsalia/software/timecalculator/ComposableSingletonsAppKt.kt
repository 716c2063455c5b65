/*
 * Holds composable lambdas as static fields of one object, so each lambda instance is created once
 * and shared by every caller. The main path runs through tabs: it applies the inner padding it
 * receives to a full-size column, then hands SimpleTabs a map from labels to screens built from
 * the four tab fields, each of which calls one screen composable. navigationSuite builds a fixed
 * four-item navigation scaffold with empty content. The app, title, literalTitle and
 * sampleDuration fields wrap App(), a title text or a fixed sample string.
 */
package org.pelsalia.software.timecalculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import org.pelsalia.software.timecalculator.components.SimpleTabs
import org.pelsalia.software.timecalculator.screens.TimeBetweenCalculatorScreen
import org.pelsalia.software.timecalculator.screens.ConvertTimeScreen
import org.pelsalia.software.timecalculator.screens.DateAddOrSubtractScreen
import org.pelsalia.software.timecalculator.screens.TimeAddOrSubtractScreen

@Suppress("UndocumentedPublicClass", "ktlint:standard:function-naming")
object ComposableSingletonsAppKt {
    /**
     * Selection never changes here: Home is passed selected = true, the other three items are
     * passed false, every onClick is an empty lambda, and the trailing content lambda draws
     * nothing.
     */
    @JvmField
    val navigationSuite: @Composable () -> Unit = @Composable {
        NavigationSuiteScaffold(
            navigationSuiteItems = {
                item(
                    icon = { Icon(Icons.Default.Home, contentDescription = null) },
                    label = { Text("Home") },
                    selected = true,
                    onClick = {},
                )
                item(
                    icon = { Icon(Icons.Default.Refresh, contentDescription = null) },
                    label = { Text("Refresh") },
                    selected = false,
                    onClick = {},
                )
                item(
                    icon = { Icon(Icons.Default.Settings, contentDescription = null) },
                    label = { Text("Settings") },
                    selected = false,
                    onClick = {},
                )
                item(
                    icon = { Icon(Icons.AutoMirrored.Default.Help, contentDescription = null) },
                    label = { Text("Help") },
                    selected = false,
                    onClick = {},
                )
            },
        ) {
        }
    }

    /**
     * Shares a single lambda instance that renders App() with no arguments.
     */
    @JvmField
    val app: @Composable () -> Unit = @Composable {
        App()
    }

    /**
     * The RowScope receiver means it can only be invoked from a row scope, and it takes its text
     * from a string literal rather than a resource.
     */
    @JvmField
    val literalTitle: @Composable RowScope.() -> Unit = @Composable {
        Column {
            Text("Time Calculator")
        }
    }

    @JvmField
    val timeBetweenTab: @Composable () -> Unit = @Composable {
        TimeBetweenCalculatorScreen()
    }

    @JvmField
    val timeAddOrSubtractTab: @Composable () -> Unit = @Composable {
        TimeAddOrSubtractScreen()
    }

    @JvmField
    val dateAddOrSubtractTab: @Composable () -> Unit = @Composable {
        DateAddOrSubtractScreen()
    }

    @JvmField
    val convertTimeTab: @Composable () -> Unit = @Composable {
        ConvertTimeScreen()
    }

    /**
     * The start and end insets are resolved with the current LocalLayoutDirection, so an absolute
     * left or right inset lands on the correct side. For example, in right-to-left layout an
     * absolute right inset of 8.dp becomes start = 8.dp.
     */
    @JvmField
    val tabs: @Composable (PaddingValues) -> Unit = @Composable { paddingValues ->
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
            // mapOf keeps insertion order, so any iteration SimpleTabs does over this map sees the
            // four labels in the order listed here, each paired with its screen lambda.
            SimpleTabs(
                tabContent = mapOf(
                    "Time between" to timeBetweenTab,
                    "Time add/subtract" to timeAddOrSubtractTab,
                    "Date add/subtract" to dateAddOrSubtractTab,
                    "Time convert" to convertTimeTab,
                ),
            )
        }
    }

    /**
     * Like literalTitle, the RowScope receiver limits this to row scopes.
     */
    @JvmField
    val title: @Composable RowScope.() -> Unit = @Composable {
        // The title comes from string resources here, unlike literalTitle.
        Text(stringResource(R.string.title))
    }

    /**
     * Always shows the same fixed duration text.
     */
    @JvmField
    val sampleDuration: @Composable () -> Unit = @Composable {
        Text("5 days, 12 hours")
    }
}
