package ru.drametra.app.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Checks the list flows autoConnectDevices and autoConnectTcpDevices. hasConnectedDevice checks single
 * device fields instead.
 */
internal val BluetoothGpsViewModel.hasActiveDevice: Flow<Boolean> get() = 
        combine(
            autoConnectDevices,
            autoConnectTcpDevices
        ) { btDevices, tcpDevices ->
            // Возвращаем true если есть хотя бы одно устройство в любом из списков
            btDevices.isNotEmpty() || tcpDevices.isNotEmpty()
        }
