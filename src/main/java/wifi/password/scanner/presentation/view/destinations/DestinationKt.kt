package wifi.password.scanner.presentation.view.destinations
