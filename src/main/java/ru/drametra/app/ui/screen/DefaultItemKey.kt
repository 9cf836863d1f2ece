/*
 * Key function that ignores its item and always returns null.
 */
package ru.drametra.app.ui.screen

object DefaultItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
