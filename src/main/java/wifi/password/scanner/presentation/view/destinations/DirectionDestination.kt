/*
 * Marks argument-free destinations by typing their arguments as Unit, so each one serves as its
 * own direction.
 */
package wifi.password.scanner.presentation.view.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import kotlin.Unit

interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec
