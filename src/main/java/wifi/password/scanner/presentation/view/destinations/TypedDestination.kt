/*
 * Marker interface that narrows the library's DestinationSpec to a type parameter T and adds no
 * members.
 */
package wifi.password.scanner.presentation.view.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface TypedDestination<T> : DestinationSpec<T>
