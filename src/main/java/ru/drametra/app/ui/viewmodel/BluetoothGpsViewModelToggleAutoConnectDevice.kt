package ru.drametra.app.ui.viewmodel

internal suspend fun BluetoothGpsViewModel.toggleAutoConnectDevice(address: String, autoConnect: Boolean) {
        // Both repositories are cleared before the flag is set. Enabling one address therefore
        // drops auto-connect for every other Bluetooth and TCP device.
        if (autoConnect) {
            // Сначала отключаем автоподключение всех остальных устройств
            bluetoothDeviceRepository.clearAllAutoConnect()
            tcpGpsDeviceRepository.clearAllAutoConnect()
            
            // Включаем автоподключение для выбранного
            bluetoothDeviceRepository.updateAutoConnectStatus(address, true)
            
            // Устанавливаем как предпочтительное устройство в GPS Provider Manager
            gpsProviderManager.setPreferredBluetoothAddress(address)
            
            // Сразу пытаемся подключиться к этому устройству
            bluetoothGpsService.connectToDeviceByAddress(address)
            
        } else {
            bluetoothDeviceRepository.updateAutoConnectStatus(address, false)
            // Очищаем предпочтительное устройство в GPS Provider Manager
            gpsProviderManager.clearPreferredDevice()
            // Помечаем, что это явное отключение пользователем
            gpsProviderManager.onUserExplicitDisconnect()
            // Disconnects whatever Bluetooth device is connected, even if it is not this address.
            bluetoothGpsService.disconnect()
        }
    }
