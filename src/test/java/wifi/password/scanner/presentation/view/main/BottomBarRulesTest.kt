/*
 * Checks that, of the root graph's destinations, only the three tab routes show the bottom bar,
 * and that a result route with an argument does not.
 */
package wifi.password.scanner.presentation.view.main

import org.junit.Assert.assertEquals
import org.junit.Test
import wifi.password.scanner.presentation.view.NavGraphs

class BottomBarRulesTest {

    @Test
    fun onlyTheThreeTabRoutesShowTheBar() {
        val shown = NavGraphs.root.destinations.filter { shouldShowBottomBar(it.route) }.map { it.baseRoute }
        assertEquals(listOf("history_screen", "more_screen", "scan_wi_fi_screen"), shown)
        assertEquals(false, shouldShowBottomBar("configuration_result_screen/x"))
    }
}
