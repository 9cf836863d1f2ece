/*
 * Merges Bluetooth and TCP connection states into one status in the Bluetooth service's enum;
 * combine re-evaluates whenever either source emits, and each access to the getter builds a new
 * flow.
 */
package ru.drametra.app.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.TcpGpsService

internal val BluetoothGpsViewModel.connectionStatusInternal: Flow<BluetoothGpsService.ConnectionStatus> get() = 
        combine(
            bluetoothGpsService.connectionStatus,
            tcpGpsService.connectionStatus
        ) { btStatus, tcpStatus ->
            when {
                // Приоритет Bluetooth если подключен
                btStatus == BluetoothGpsService.ConnectionStatus.CONNECTED -> btStatus
                // An active Bluetooth attempt outranks TCP: Bluetooth CONNECTING with TCP
                // CONNECTED yields CONNECTING.
                btStatus == BluetoothGpsService.ConnectionStatus.CONNECTING -> btStatus
                
                // Затем TCP
                tcpStatus == TcpGpsService.ConnectionStatus.CONNECTED -> BluetoothGpsService.ConnectionStatus.CONNECTED
                tcpStatus == TcpGpsService.ConnectionStatus.CONNECTING -> BluetoothGpsService.ConnectionStatus.CONNECTING
                // TCP states map to the same-named Bluetooth values; if nothing matched, for
                // example both disconnected, the Bluetooth status passes through unchanged.
                tcpStatus == TcpGpsService.ConnectionStatus.ERROR -> BluetoothGpsService.ConnectionStatus.ERROR
                
                // По умолчанию возвращаем статус Bluetooth сервиса
                else -> btStatus
            }
        }
