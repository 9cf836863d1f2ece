/*
 * Picks the location to show by connection state: the Bluetooth fix while Bluetooth is connected,
 * else the TCP fix while TCP is connected, else the provider manager's location.
 */
package ru.drametra.app.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.TcpGpsService

internal val BluetoothGpsViewModel.displayLocation: Flow<GpsPoint?> get() = 
        combine(
            bluetoothGpsService.connectionStatus,
            tcpGpsService.connectionStatus, 
            bluetoothGpsService.currentLocation,
            tcpGpsService.currentLocation,
            gpsProviderManager.currentLocation
        ) { btStatus, tcpStatus, btLocation, tcpLocation, unifiedLocation ->
            // Приоритет 1: Bluetooth если подключен
            if (btStatus == BluetoothGpsService.ConnectionStatus.CONNECTED) {
                // Returned as-is, so a null Bluetooth fix is shown as null rather than falling
                // back.
                return@combine btLocation
            }
            // Приоритет 2: TCP если BT отключен, но TCP подключен  
            if (tcpStatus == TcpGpsService.ConnectionStatus.CONNECTED) {
                // Reached only when Bluetooth is not CONNECTED; TCP CONNECTING still falls through
                // to the manager's location.
                return@combine tcpLocation
            }
            // Приоритет 3: общий источник как запасной вариант
            unifiedLocation
        }
