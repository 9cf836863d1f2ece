package ru.drametra.app.ui.viewmodel

internal suspend fun BluetoothGpsViewModel.toggleAutoConnectTcpDevice(connectionString: String, autoConnect: Boolean) {
        if (autoConnect) {
            // Сначала отключаем автоподключение всех остальных устройств
            bluetoothDeviceRepository.clearAllAutoConnect()
            tcpGpsDeviceRepository.clearAllAutoConnect()
            
            // Включаем автоподключение для выбранного
            tcpGpsDeviceRepository.updateAutoConnectStatus(connectionString, true)
            
            // Получаем устройство и подключаемся к нему
            val device = tcpGpsDeviceRepository.getDeviceByConnectionString(connectionString)
            // If nothing matches connectionString, no connection starts and no preferred host is
            // set. Every other device has already lost auto-connect by this point.
            if (device != null) {
                // Устанавливаем как предпочтительное устройство в GPS Provider Manager
                gpsProviderManager.setPreferredTcpConnectionInfo(device.toConnectionInfo())
                
                val connectionInfo = device.toConnectionInfo()
                tcpGpsService.connectToHost(connectionInfo)
            }
        } else {
            tcpGpsDeviceRepository.updateAutoConnectStatus(connectionString, false)
            // Очищаем предпочтительное устройство в GPS Provider Manager
            gpsProviderManager.clearPreferredDevice()
            // Помечаем, что это явное отключение пользователем
            gpsProviderManager.onUserExplicitDisconnect()
            // Only TCP is disconnected here. Any Bluetooth connection keeps running.
            tcpGpsService.disconnect()
        }
    }
