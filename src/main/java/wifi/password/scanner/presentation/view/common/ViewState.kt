/*
 * Declares an empty marker interface that gives state types a common supertype without requiring
 * any members.
 */
package wifi.password.scanner.presentation.view.common

interface ViewState
