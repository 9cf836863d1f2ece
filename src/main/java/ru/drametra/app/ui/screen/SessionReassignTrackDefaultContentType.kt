package ru.drametra.app.ui.screen

// Default content type for list items: none.
val SessionReassignTrackDefaultContentType: (Any?) -> Any? =
    object : (Any?) -> Any? {
        // Returns null for every item, so all items share one content type.
        override fun invoke(p1: Any?): Any? = null
    }
