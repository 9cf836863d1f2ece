/*
 * Whether a planned GATT step reads or subscribes to notifications.
 */
package ru.drametra.app.service.ble

enum class GattOperationKind { READ, NOTIFY }
