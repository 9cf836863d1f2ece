package ru.drametra.app.ui.screen

/**
 * Returns null for every item, so all items share one content type.
 */
internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
      return null
    }
}
