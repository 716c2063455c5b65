/*
 * Drives each screen of the app under Robolectric on a 400 by 2000 dp screen. Before each test,
 * the stored settings are cleared. Each test then launches AppActivity, switches to a tab, and
 * clicks and types as a user would. The history tests launch the activity a second time to check
 * that the recorded entries were kept in storage and that deletions were saved.
 */
package org.pelsalia.software.timecalculator

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import com.russhwolf.settings.Settings
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each job of the app, driven as a user does: AppActivity started, then clicks and typing.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class AppJobsTest {
    /**
     * The rule starts no activity of its own; it finds the nodes of whatever activity start()
     * launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    // The date pickers open on the month of today, in UTC like the app.
    private val today = LocalDate.now(ZoneOffset.UTC)
    /**
     * It turns an upper-case enum name into title case, such as JULY to July, to match the text of
     * the picker and the results.
     */
    private val month = today.month.name.lowercase().replaceFirstChar { it.uppercase() }

    /**
     * The provider must be set up before Settings() is built, or Settings would have no Context.
     */
    @Before
    fun startSettings() {
        // The host creates the manifest's startup provider, which hands Settings its Context.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // This removes the history left by earlier tests, so each test starts with none.
        Settings().clear()
    }

    /**
     * It returns the scenario so callers can wrap it in use, which closes the activity at the end
     * of the block; the next launch must then read the history back from storage.
     */
    private fun start(tab: String) = ActivityScenario.launch(AppActivity::class.java).also {
        compose.onNodeWithText(tab).performClick()
    }

    /** Opens the [index]th date dialog of the screen, picks [day] of this month and confirms. */
    private fun pickDay(index: Int, day: Int) {
        // Date fields are found by their clickable text containing ", <year>". The index picks the
        // first or second field of the screen.
        compose.onAllNodes(hasText(", ${today.year}", substring = true) and hasClickAction())[index].performClick()
        // The day cell is matched by text, for example "<Month> 11, <year>" for day 11.
        compose.onNodeWithText("$month $day, ${today.year}", substring = true).performClick()
        compose.onNodeWithText("Select").performClick()
    }

    /**
     * Fields share labels, such as the two "Hours" boxes, so index picks one. Replacement
     * overwrites the whole content instead of appending.
     */
    private fun type(field: String, index: Int, text: String) =
        compose.onAllNodesWithText(field)[index].performTextReplacement(text)

    // The history loads in the background, so a text is waited for, not just looked up.
    private fun waitFor(text: String) = compose.waitUntilAtLeastOneExists(hasText(text, substring = true))

    @Test
    fun startShowsTitleAndTabs() {
        // Each tab is clicked in turn below, so the tab opened at launch does not affect the
        // checks.
        start("Time between")
        compose.onNodeWithText("Time Calculator").assertExists()
        mapOf(
            "Time add/subtract" to "Add or subtract two durations of time.",
            "Date add/subtract" to "Add or subtract a duration from a date/time.",
            "Time convert" to "Convert a duration of time",
            "Time between" to "Calculate the time between two dates/times.",
        ).forEach { (tab, line) ->
            compose.onNodeWithText(tab).performClick()
            // The match is by substring, so each line only has to appear inside a longer text.
            compose.onNodeWithText(line, substring = true).assertExists()
        }
    }

    @Test
    fun timeBetweenIsCalculatedAndKeptInHistory() {
        start("Time between").use {
            // The first field is set to the 1st and the second to the 11th; both times start at 12
            // AM.
            pickDay(0, 1)
            pickDay(1, 11)
            // The second clickable "12 AM" is the end time, which is set to 3 PM here, giving 10
            // days and 15 hours.
            compose.onAllNodes(hasText("12 AM") and hasClickAction())[1].performClick()
            compose.onNodeWithContentDescription("3 o'clock").performClick()
            compose.onNodeWithText("PM").performClick()
            compose.onNodeWithText("Select").performClick()
            // Seconds past 59 are held to 59.
            type("Seconds", 1, "75")
            // With seconds held at 59, the span is 10 days, 15 hours and 59 seconds, shown as 1
            // week, 3 days; the zero minutes are left out.
            compose.onNodeWithText("Time between: 1 week, 3 days, 15 hours, 59 seconds").assertExists()
            compose.onNodeWithText("Calculate").performClick()
            waitFor("Total: 1 week, 3 days, 15 hours, 59 seconds")
        }
        // The history card gives the same span in days, and keeps the zero minutes as 0m.
        val card = "10d 15h 0m 59s: 12 AM $month 1st, ${today.year} - 3:00:59 PM $month 11th, ${today.year}"
        start("Time between").use {
            waitFor(card)
            // Deleting the only entry should also remove the Clear History control, as the check
            // below expects.
            compose.onNodeWithContentDescription("Delete").performClick()
            compose.waitUntilDoesNotExist(hasText(card))
            compose.onNodeWithText("Clear History").assertDoesNotExist()
        }
    }

    @Test
    fun durationsAreAddedSubtractedAndKept() {
        start("Time add/subtract").use {
            // A zero result is not recorded.
            compose.onNodeWithText("Add Durations").performClick()
            // Setting the first Hours field to 1 and the second to 3 gives 4h when added.
            type("Hours", 0, "1")
            type("Hours", 1, "3")
            compose.onNodeWithText("Add Durations").performClick()
            waitFor("4h: 1h + 3h")
            compose.onNodeWithText("Subtract Durations").performClick()
            waitFor("2h: 3h - 1h")
            // The total is the sum of the recorded results: 4 + 2 = 6 hours.
            compose.onNodeWithText("Total: 6 hours").assertExists()
            compose.onNodeWithText("Time 2: 3 hours").assertExists()
            // Index 0 is the newest card, 2h; the relaunch below confirms that only it was
            // removed.
            compose.onAllNodesWithContentDescription("Delete")[0].performClick()
            waitFor("Total: 4 hours")
        }
        start("Time add/subtract").use {
            waitFor("4h: 1h + 3h")
            compose.onNodeWithText("2h: 3h - 1h").assertDoesNotExist()
            // Clear empties the whole history, and the change is saved.
            compose.onNodeWithText("Clear").performClick()
            compose.waitUntilDoesNotExist(hasText("4h: 1h + 3h"))
        }
    }

    @Test
    fun durationIsAddedToOrSubtractedFromDate() {
        start("Date add/subtract").use {
            // The date is the 15th at the default 12 AM. Adding 2 days and 3 hours gives 3 AM on
            // the 17th.
            pickDay(0, 15)
            type("Days", 0, "2")
            type("Hours", 0, "3")
            compose.onNodeWithText("New date: 3 AM $month 17th, ${today.year}").assertExists()
            compose.onNodeWithText("Subtract").performClick()
            // Subtracting 51 hours from midnight on the 15th goes back to 9 PM on the 12th.
            compose.onNodeWithText("New date: 9 PM $month 12th, ${today.year}").assertExists()
        }
    }

    @Test
    fun durationIsShownInEachUnit() {
        start("Time convert").use {
            // 13 weeks is 91 days; with 1 hour added, that is 91 × 24 + 1 = 2,185 hours.
            type("Weeks", 0, "13")
            type("Hours", 0, "1")
            // A field that is not a number counts as 0.
            type("Minutes", 0, "x")
            listOf(
                "months: 3 months, 1 day, 1 hour",
                "weeks: 13 weeks, 1 hour",
                "days: 91 days, 1 hour",
                "hours: 2,185 hours",
                "minutes: 131,100 minutes",
                "seconds: 7,866,000 seconds",
            ).forEach { compose.onNodeWithText(it).assertExists() }
            // Months count 30 days, so 91 days becomes 3 months and 1 day. No years line is
            // expected for this duration.
            compose.onNodeWithText("years:", substring = true).assertDoesNotExist()
        }
    }
}
