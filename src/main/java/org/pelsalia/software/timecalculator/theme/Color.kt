/*
 * Light and dark Material color roles for the app theme, as top-level Compose colors plus one
 * extra seed color. Each literal is 0xAARRGGBB, and every value here starts with FF, so all colors
 * are fully opaque. The two palettes mirror each other: dark primary reuses light inversePrimary
 * and dark inversePrimary reuses light primary.
 */
package org.pelsalia.software.timecalculator.theme

import androidx.compose.ui.graphics.Color

/**
 * Light palette; surfaceTint repeats primary. Every role whose name begins with on is pure black
 * or pure white, picked to contrast with its paired role.
 */
val md_theme_light_primary = Color(0xFF455A64)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFCFD8DC)
val md_theme_light_onPrimaryContainer = Color(0xFF000000)
val md_theme_light_secondary = Color(0xFF81D5FC)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFFFE082)
val md_theme_light_onSecondaryContainer = Color(0xFF000000)
val md_theme_light_tertiary = Color(0xFF00897B)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFF80CBC4)
val md_theme_light_onTertiaryContainer = Color(0xFF000000)
val md_theme_light_error = Color(0xFFD32F2F)
val md_theme_light_errorContainer = Color(0xFFE57373)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF000000)
val md_theme_light_background = Color(0xFFFFFFFF)
val md_theme_light_onBackground = Color(0xFF000000)
val md_theme_light_surface = Color(0xFFFFFFFF)
val md_theme_light_onSurface = Color(0xFF000000)
val md_theme_light_surfaceVariant = Color(0xFFB0BEC5)
val md_theme_light_onSurfaceVariant = Color(0xFF000000)
val md_theme_light_outline = Color(0xFF37474F)
val md_theme_light_inverseOnSurface = Color(0xFF121212)
val md_theme_light_inverseSurface = Color(0xFFFFFFFF)
val md_theme_light_inversePrimary = Color(0xFFB0BEC5)
val md_theme_light_shadow = Color(0xFF000000)
val md_theme_light_surfaceTint = Color(0xFF455A64)
val md_theme_light_outlineVariant = Color(0xFFCFD8DC)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * Dark palette; error and errorContainer swap the two light error values, background and surface
 * share one near-black, and every on-role is black or white.
 */
val md_theme_dark_primary = Color(0xFFB0BEC5)
val md_theme_dark_onPrimary = Color(0xFF000000)
val md_theme_dark_primaryContainer = Color(0xFF37474F)
val md_theme_dark_onPrimaryContainer = Color(0xFFFFFFFF)
val md_theme_dark_secondary = Color(0xFFFFD54F)
val md_theme_dark_onSecondary = Color(0xFF000000)
val md_theme_dark_secondaryContainer = Color(0xFFC43E00)
val md_theme_dark_onSecondaryContainer = Color(0xFFFFFFFF)
val md_theme_dark_tertiary = Color(0xFF4DB6AC)
val md_theme_dark_onTertiary = Color(0xFF000000)
val md_theme_dark_tertiaryContainer = Color(0xFF00796B)
val md_theme_dark_onTertiaryContainer = Color(0xFFFFFFFF)
val md_theme_dark_error = Color(0xFFE57373)
val md_theme_dark_errorContainer = Color(0xFFD32F2F)
val md_theme_dark_onError = Color(0xFF000000)
val md_theme_dark_onErrorContainer = Color(0xFFFFFFFF)
val md_theme_dark_background = Color(0xFF121212)
val md_theme_dark_onBackground = Color(0xFFFFFFFF)
val md_theme_dark_surface = Color(0xFF121212)
val md_theme_dark_onSurface = Color(0xFFFFFFFF)
val md_theme_dark_surfaceVariant = Color(0xFF37474F)
val md_theme_dark_onSurfaceVariant = Color(0xFFFFFFFF)
val md_theme_dark_outline = Color(0xFFB0BEC5)
val md_theme_dark_inverseOnSurface = Color(0xFFFFFFFF)
val md_theme_dark_inverseSurface = Color(0xFF121212)
/**
 * Equal to light primary, so inverse surfaces in dark mode show the light theme's primary color.
 */
val md_theme_dark_inversePrimary = Color(0xFF455A64)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFFB0BEC5)
val md_theme_dark_outlineVariant = Color(0xFF37474F)
val md_theme_dark_scrim = Color(0xFF000000)


/**
 * Its value matches no role in either palette above.
 */
val seed = Color(0xFF2C3639)
