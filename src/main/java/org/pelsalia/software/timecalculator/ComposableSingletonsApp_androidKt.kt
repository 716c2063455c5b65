/*
 * Exposes one shared composable lambda as a static field that calls App().
 */
package org.pelsalia.software.timecalculator

import androidx.compose.runtime.Composable

@Suppress("UndocumentedPublicClass", "ktlint:standard:function-naming")
object ComposableSingletonsApp_androidKt {
    @JvmField
    val app: @Composable () -> Unit = @Composable {
        App()
    }
}
