/*
 * Resolves resource paths under one fixed composeResources prefix, either reading their bytes or
 * giving a URI; the empty nested objects name resource kinds.
 */
package time_calculator.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi

@OptIn(ExperimentalResourceApi::class)
object Res {
  object array
  object drawable
  object font
  object plurals
  object string

  /**
   * The path is appended after a slash, so a leading slash doubles it.
   */
  @ExperimentalResourceApi
  suspend fun readBytes(path: String): ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/time_calculator.composeapp.generated.resources/$path")

  @ExperimentalResourceApi
  fun getUri(path: String): String = org.jetbrains.compose.resources.getResourceUri("composeResources/time_calculator.composeapp.generated.resources/$path")
}
