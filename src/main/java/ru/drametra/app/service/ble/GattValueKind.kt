/*
 * Whether a received characteristic value came from a read or notification.
 */
package ru.drametra.app.service.ble

enum class GattValueKind { READ, NOTIFY }
