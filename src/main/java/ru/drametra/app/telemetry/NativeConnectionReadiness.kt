/*
 * Calls emit at most once, after both connected() and decoded() have been reported and before any
 * cancel(); the synchronized methods guard the shared flags, and cancelling after emit has no
 * effect.
 */
package ru.drametra.app.telemetry

class NativeConnectionReadiness(private val emit: () -> Unit) {
	private var connected = false
	private var decoded = false
	private var cancelled = false
	private var sent = false

	@Synchronized
	fun connected() {
		connected = true
		maybeEmit()
	}

	@Synchronized
	fun decoded() {
		decoded = true
		maybeEmit()
	}

	@Synchronized
	fun cancel() {
		cancelled = true
	}

	private fun maybeEmit() {
		if (connected && decoded && !cancelled && !sent) {
			sent = true
			emit()
		}
	}
}
