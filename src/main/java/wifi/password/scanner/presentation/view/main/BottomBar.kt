/*
 * Draws the app's rounded bottom navigation bar and handles back presses for the screens it hosts.
 * HomeBottomBar reads the current destination from the NavController as state, falling back to the
 * root graph's start destination. It uses that one value both in the back handler and to mark
 * which BottomBarDestination item is selected. HomeBottomBarItem draws each item and swaps its
 * background and tint when it is selected, and tapping an item navigates by route unless that item
 * is already current.
 */
package wifi.password.scanner.presentation.view.main

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import wifi.password.scanner.presentation.view.NavGraphs
import wifi.password.scanner.presentation.view.appCurrentDestinationAsState
import wifi.password.scanner.presentation.view.common.theme.PastelGreenDark
import wifi.password.scanner.presentation.view.destinations.ScanWiFiScreenDestination
import wifi.password.scanner.presentation.view.startAppDestination

@Composable
fun HomeBottomBar(
    navController: NavController,
    modifier: Modifier
) {
    // This recomposes when the back stack changes, and until a destination is known the start
    // destination stands in, so selection and back handling always have a value.
    val currentDestination = navController.appCurrentDestinationAsState().value ?: NavGraphs.root.startAppDestination

    // Back button logic
    val context = LocalContext.current
    val activity = context as? Activity

    // Back from any other screen goes to the scanner, while back on the scanner closes the
    // activity, or does nothing if the context is not an Activity.
    BackHandler {
        if (currentDestination != ScanWiFiScreenDestination) {
            navController.navigate(ScanWiFiScreenDestination)
        } else {
            activity?.finish()
        }
    }

    Card(
        modifier = modifier
            .background(color = Color.Transparent)
            .fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = PastelGreenDark,
        )
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 36.dp, vertical = 15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Items appear in enum declaration order and are spread across the padded row with
            // SpaceBetween.
            BottomBarDestination.entries.forEach { destination ->
                val isCurrentDestOnBackStack = currentDestination == destination.direction

                HomeBottomBarItem(
                    destination,
                    Modifier.clickable {
                        // Skipping the current destination stops repeated taps from pushing
                        // duplicate copies of it onto the back stack.
                        if (destination.direction != currentDestination) {

                            navController.navigate(destination.direction.route)
                        }
                    },
                    isCurrentDestOnBackStack
                )

            }
        }
    }
}

@Composable
fun HomeBottomBarItem(
    bottomBarDestination: BottomBarDestination,
    modifier: Modifier = Modifier,
    selected: Boolean
) {
    // The enum constant name, such as History, serves as the content description.
    Icon(
        painter = painterResource(bottomBarDestination.icon),
        contentDescription = bottomBarDestination.name,
        modifier = modifier
            .background(
                color = if (selected) Color.White else Color.Transparent,
                shape = RoundedCornerShape(15.dp)
            )
            .padding(15.dp),
        tint = if (selected) PastelGreenDark else Color.White
    )
}

@Preview
@Composable
fun Preview() {
    // The preview builds a bare NavController with no graph attached.
    HomeBottomBar(navController = NavController(context = LocalContext.current), modifier = Modifier)
}
