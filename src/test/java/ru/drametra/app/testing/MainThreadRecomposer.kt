package ru.drametra.app.testing

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.IdlingResource
import androidx.compose.ui.test.junit4.ComposeTestRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A recomposer running on the main thread, as the app's windows have, for a screen to compose on; the rule waits for
 * it, and the test cancels it when it ends. The screen's effects and collectors then run on the main thread as in the
 * app: the rule's own recomposer resumes a collector on whichever thread sets its flow, and Compose can miss a state
 * written from a worker while the main thread composes.
 */
fun ComposeTestRule.mainThreadRecomposer(): Recomposer = Recomposer(AndroidUiDispatcher.Main).also { recomposer ->
    CoroutineScope(AndroidUiDispatcher.Main).launch { recomposer.runRecomposeAndApplyChanges() }
    registerIdlingResource(object : IdlingResource { override val isIdleNow get() = !recomposer.hasPendingWork })
}
