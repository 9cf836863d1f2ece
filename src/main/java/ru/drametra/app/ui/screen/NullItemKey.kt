/*
 * A key function that returns null for every item, whatever it is.
 */
package ru.drametra.app.ui.screen

internal object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
