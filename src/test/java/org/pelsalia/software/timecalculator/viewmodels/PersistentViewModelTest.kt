/*
 * Checks the string-backed history of PersistentViewModel under the "numbers" key. Entries are
 * parsed with toInt and written with toString. A new model is built to read the saved list back,
 * and many changes are launched at once to check that none is lost.
 */
package org.pelsalia.software.timecalculator.viewmodels

import androidx.startup.InitializationProvider
import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistentViewModelTest {
    /**
     * Every model built here shares the same key, so a new one sees what earlier ones saved.
     */
    private fun model() = PersistentViewModel("numbers", { it.toInt() }, { it.toString() })

    @Before
    fun startSettings() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Settings().clear()
    }

    @Test
    fun historyIsStoredAndReadBack() = runBlocking {
        val model = model()
        // After these prepends, the list is 2, 3, 2, 1. Removing 2 drops only the newest copy.
        listOf(1, 2, 3, 2).forEach { model.prependValue(it).join() }
        model.removeValue(2).join()
        assertEquals(listOf(3, 2, 1), model.values.first())
        // The saved form joins the entries with newlines, newest first.
        assertEquals("3\n2\n1", Settings().getString("numbers", ""))
        // Loading happens in the background, so the check waits for a non-empty list, for up to
        // five seconds.
        assertEquals(listOf(3, 2, 1), withTimeout(5000) { model().values.first { it.isNotEmpty() } })

        model.clearValues().join()
        assertEquals(emptyList<Int>(), model.values.first())
        // Clearing removes the key itself, not just its value.
        assertEquals(false, Settings().hasKey("numbers"))
    }

    @Test
    fun changesMadeWhileLoadingOrAtOnceAreKept() = runBlocking {
        Settings().putString("numbers", "0")
        val model = model()
        (1..200).map { model.prependValue(it) }.forEach { it.join() }
        assertEquals((200 downTo 0).toList(), model.values.first())
        assertEquals((200 downTo 0).joinToString("\n"), Settings().getString("numbers", ""))
    }
}
