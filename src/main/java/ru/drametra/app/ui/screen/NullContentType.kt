/*
 * Supplies a content-type function that returns null for every item.
 */
package ru.drametra.app.ui.screen

object NullContentType : Function1<Any?, String?> {
    override fun invoke(session: Any?): String? = null
}
