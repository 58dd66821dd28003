@file:JvmName("ServiceLocatorKt")

package wifi.password.scanner.dependency

/**
 * Same as ServiceLocator.instance(), so it throws before init.
 */
fun di(): ServiceLocator {
    return ServiceLocator.instance()
}
