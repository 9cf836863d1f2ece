package ru.drametra.app.ui.screen

/**
 * Default content type for list items: none
 */
internal val itemsDefaultContentType: (Any?) -> Nothing? = { null }
