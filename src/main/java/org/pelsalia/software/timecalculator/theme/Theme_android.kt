/*
 * Makes the window draw edge to edge under transparent status and navigation bars and picks bar
 * icon contrast from isDark.
 */
package org.pelsalia.software.timecalculator.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun SystemAppearance(isDark: Boolean) {
  val view = LocalView.current
  val systemBarColor = android.graphics.Color.TRANSPARENT
  // Keyed on isDark, so the window setup runs again only when the theme switches.
  LaunchedEffect(isDark) {
    val window = (view.context as Activity).window
    // Content now extends behind the system bars, which the transparent bar colors let show
    // through.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = systemBarColor
    window.navigationBarColor = systemBarColor
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
    // Light bar appearance means dark icons, which suit the light theme's background.
    insetsController.isAppearanceLightStatusBars = !isDark
    insetsController.isAppearanceLightNavigationBars = !isDark
  }
}
