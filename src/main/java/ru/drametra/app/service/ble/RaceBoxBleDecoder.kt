/*
 * Decodes RaceBox binary data from BLE notifications after checking the device's profile and
 * identity. The companion's selection verifies the GATT services. It then plans reads of the
 * Device Information model and firmware strings plus a NUS TX notify subscription, and builds a
 * decoder carrying the model implied by the advertised name. An instance must receive both reads
 * before any notification, or accept throws. Notifications are framed into UBX packets, parsed and
 * adapted into measurements. Once reset, the instance is retired and ignores all input.
 */
package ru.drametra.app.service.ble

import java.util.Locale
import java.util.UUID

import ru.drametra.app.service.racebox.RaceBoxDataParser
import ru.drametra.app.service.racebox.UbxPacketFramer
import ru.drametra.app.telemetry.RaceBoxMeasurementAdapter
import ru.drametra.app.telemetry.SourcePacket

import telemetry.v2.DeviceModel
import telemetry.v2.SpeedKind

/**
 * When advertisedModel is non-null, the model read from the device must equal it.
 */
class RaceBoxBleDecoder(private val advertisedModel: DeviceModel?) : BleProtocolDecoder {
    private val framer = UbxPacketFramer()
    private val parser = RaceBoxDataParser()
    private val adapter = RaceBoxMeasurementAdapter()
    val counters get() = framer.counters
    /**
     * Model and firmware are filled only by reads, and notifications need both.
     */
    private var model: DeviceModel? = null
    private var firmware: String? = null
    private var ready = false
    /**
     * Set only by reset and never cleared.
     */
    private var retired = false

    /**
     * Reads go through accept, so an unsupported or inconsistent model or firmware throws here.
     */
    override fun validateRead(value: GattCharacteristicValue) {
        accept(value)
    }

    @Synchronized
    override fun accept(value: GattCharacteristicValue): BleDecodedOutput {
        if (retired) return BleDecodedOutput()
        if (value.kind == GattValueKind.READ) {
            // NUL padding and outer whitespace are removed, so "RaceBox Mini S" padded with NULs
            // matches.
            val text = String(value.value, Charsets.UTF_8).trimEnd('\u0000').trim()
            if (value.characteristicUuid == MODEL) {
                // Because modelFor drops a trailing 10-digit serial, "RaceBox Mini 1234567890"
                // parses as Mini.
                val parsed = modelFor(text) ?: throw IllegalArgumentException("UNSUPPORTED_RACEBOX_MODEL")
                require(advertisedModel == null || advertisedModel == parsed) { "INCONSISTENT_RACEBOX_MODEL" }
                model = parsed
            } else if (value.characteristicUuid == FIRMWARE) {
                // Major version 2 or 3 followed by one or two numeric parts: "3.3" and "2.1.4"
                // pass, while "4.0" and "3" throw.
                require(Regex("[23]\\.\\d+(?:\\.\\d+)?").matches(text)) { "UNSUPPORTED_RACEBOX_FIRMWARE" }
                firmware = text
            }
            // Reads of any other characteristic are ignored.
            return BleDecodedOutput()
        }
        if (value.characteristicUuid != BleGattTransport.NUS_TX_CHARACTERISTIC_UUID) return BleDecodedOutput()
        // A notification arriving before both reads throws instead of decoding for an unknown
        // device.
        val parsedModel = requireNotNull(model) { "RACEBOX_DIS_REQUIRED" }
        val firmwareVersion = requireNotNull(firmware) { "RACEBOX_DIS_REQUIRED" }
        // Every model other than Mini and Mini S, including Micro, uses the parser's MICRO layout.
        val parserModel = when (parsedModel) {
            DeviceModel.DEVICE_MODEL_MINI -> RaceBoxDataParser.Model.MINI
            DeviceModel.DEVICE_MODEL_MINI_S -> RaceBoxDataParser.Model.MINI_S
            else -> RaceBoxDataParser.Model.MICRO
        }
        val device = RaceBoxDataParser.Device(parserModel, firmwareVersion)
        // One notification can yield zero or several framed packets; those the parser returns null
        // for are dropped.
        val telemetry = framer.feed(value.value).mapNotNull { packet ->
            parser.parse(packet, RaceBoxDataParser.Receipt(value.receivedAt, value.receivedElapsedNs), device)?.let {
                adapter.adapt(
                    SourcePacket(
                        it.payload,
                        value.receivedAt,
                        value.receivedElapsedNs,
                        value.navigationSelection.epoch,
                    ),
                    it.raw.fields,
                    parsedModel,
                    firmwareVersion,
                    when (it.gnss.speedKind) {
                        // Any other parser speed kind maps to unspecified.
                        RaceBoxDataParser.SpeedKind.THREE_D -> SpeedKind.SPEED_KIND_THREE_D
                        RaceBoxDataParser.SpeedKind.GROUND -> SpeedKind.SPEED_KIND_GROUND
                        else -> SpeedKind.SPEED_KIND_UNSPECIFIED
                    },
                    value.navigationSelection.selected,
                )
            }
        }
        // Reported once, on the first batch of decoded measurements
        val acquired = telemetry.isNotEmpty() && !ready
        if (acquired) ready = true
        // nativeReady is true only on the call that produced the first measurements.
        return BleDecodedOutput(telemetry, nativeReady = acquired)
    }
    /**
     * This protocol has no time-based expiry.
     */
    override fun expire(elapsedNs: Long): BleDecodedOutput =
        BleDecodedOutput()
    @Synchronized
    override fun reset() { retired = true; framer.reset(); adapter.reset(); model = null; firmware = null; ready = false }
    companion object {
        /**
         * Standard Device Information service, with its model number and firmware revision
         * characteristics.
         */
        val DIS: UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
        val MODEL: UUID = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb")
        val FIRMWARE: UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")
        /**
         * Throws unless some service with that UUID has the characteristic with the needed
         * property: read when read is true, notify otherwise.
         */
        private fun requireCharacteristic(services: List<GattServiceInfo>, serviceUuid: UUID, characteristicUuid: UUID, read: Boolean) {
            require(services.any { service -> service.uuid == serviceUuid &&
                service.characteristics.any { it.uuid == characteristicUuid && if (read) it.supportsRead else it.supportsNotify } }) { "INCOMPATIBLE_RACEBOX_PROFILE" }
        }
        /**
         * Needs the trailing space, so "RaceBox" alone or null gives false.
         */
        fun isRaceBoxName(name: String?): Boolean = name?.startsWith("RaceBox ", ignoreCase = true) == true
        // Trailing 10-digit serial number is stripped before matching
        fun modelFor(name: String?): DeviceModel? =
            when (name?.lowercase(Locale.ROOT)?.trim()?.replace(Regex(" \\d{10}$"), "")) {
                "micro", "racebox micro" -> DeviceModel.DEVICE_MODEL_MICRO
                "mini", "racebox mini" -> DeviceModel.DEVICE_MODEL_MINI
                "mini s", "racebox mini s" -> DeviceModel.DEVICE_MODEL_MINI_S
                else -> null
            }
        /**
         * Throws if any of the three characteristics lacks its property. It also throws if a
         * RaceBox-named device has an unknown model: "RaceBox Mini S 1234567890" passes as Mini S,
         * while "RaceBox Pro" fails. A name without the prefix passes and gives a null advertised
         * model, so any supported model read from the device is accepted.
         */
        fun selection(name: String?, services: List<GattServiceInfo>): BleDecoderSelection {
            requireCharacteristic(services, DIS, MODEL, true)
            requireCharacteristic(services, DIS, FIRMWARE, true)
            requireCharacteristic(
                services,
                BleGattTransport.NUS_SERVICE_UUID,
                BleGattTransport.NUS_TX_CHARACTERISTIC_UUID,
                false,
            )
            if (isRaceBoxName(name)) require(modelFor(name) != null) { "UNSUPPORTED_RACEBOX_MODEL" }
            // All three operations use the default required flag; accept needs both reads before a
            // notification can decode.
            return BleDecoderSelection(
                BleProfile.NATIVE,
                listOf(
                    GattOperation(DIS, MODEL, GattOperationKind.READ),
                    GattOperation(DIS, FIRMWARE, GattOperationKind.READ),
                    GattOperation(
                        BleGattTransport.NUS_SERVICE_UUID,
                        BleGattTransport.NUS_TX_CHARACTERISTIC_UUID,
                        GattOperationKind.NOTIFY,
                    ),
                ),
                RaceBoxBleDecoder(modelFor(name)),
            )
        }
    }
}
