/*
 * A key function that returns null for every item it is given.
 */
package ru.drametra.app.ui.screen

@Suppress("FunctionName")
private class TeamScreenNullItemKey : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
