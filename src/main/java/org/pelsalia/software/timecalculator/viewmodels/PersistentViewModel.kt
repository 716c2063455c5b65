package org.pelsalia.software.timecalculator.viewmodels

import com.russhwolf.settings.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * PersistentViewModel is a simplified single-list store, respecting the following properties:
 * - Associating values with keys
 * - Storing values in mutable state, updating on any change
 * - Deleting by value or index
 */
class PersistentViewModel<T>(
  val key: String,
  val stringToValue: (String) -> T,
  val valueToString: (T) -> String
) {
  /**
   * SupervisorJob keeps one failed update from cancelling later ones. Updates run one at a time,
   * in the order they were made, after the stored history has loaded.
   */
  @OptIn(ExperimentalCoroutinesApi::class)
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))
  private val settings = Settings()

  private val _history = MutableStateFlow(emptyList<T>())

  init {
    // Read and split the stored history from Settings
    scope.launch {
      val stringHistory = settings.getString(key, "")
      if (stringHistory.isNotBlank()) {
        // Entries are stored as one string joined by "\n", so valueToString must not produce a
        // newline, or one entry loads back as several.
        val strings = stringHistory.split("\n")
        _history.value =
          if (strings.isEmpty() || strings.all { it.isBlank() }) emptyList()
          else strings.map(stringToValue)
      }
    }
  }

  /**
   * Emits the empty list until the stored history finishes loading.
   */
  val values: Flow<List<T>>
    get() = _history

  /**
   * Adds [value] to the front of the history
   */
  fun prependValue(value: T) =
    scope.launch {
      _history.value = listOf(value) + _history.value
      println("New history: ${_history.value}")
      rewriteHistory()
    }

  /**
   * Adds [value] to the front of the history
   */
  fun appendValue(value: T) =
    scope.launch {
      _history.value = listOf(value) + _history.value
      rewriteHistory()
    }

  /**
   * Clear the history
   */
  fun clearValues() =
    scope.launch {
      _history.value = emptyList()
      settings.remove(key)
    }

  fun removeValueAt(index: Int) = scope.launch {
    // An index outside 0 until size throws, leaving the list and stored string unchanged.
    _history.value = _history.value.toMutableList().apply { removeAt(index) }
    rewriteHistory()
  }

  fun removeValue(value: T) = scope.launch {
    // Only the first equal element is removed; with no match, the unchanged list is still
    // rewritten.
    _history.value -= value
    rewriteHistory()
  }

  private fun rewriteHistory() = settings.putString(key,
    _history.value.joinToString("\n", transform = valueToString))

}
