package ru.drametra.app.ui.viewmodel

/** Язык интерфейса, выбираемый в настройках. */
enum class AppLanguage {
    /**
     * Only SYSTEM leaves the choice to the device; the other values override it.
     */
    SYSTEM,   // следовать языку устройства
    RUSSIAN,  // принудительно русский
    ENGLISH,  // принудительно английский

}
