package ru.drametra.app.data.model

/**
 * Declared in flow order, so ordinal and entries follow the step numbers.
 */
enum class CreateTrackStep {
    SET_RIGHT_POINT,      // Шаг 1: Установка правой точки
    SET_LEFT_POINT,       // Шаг 2: Установка левой точки
    ADJUST_LINE,          // Шаг 3: Корректировка отрезка
    CONFIRM_DIRECTION,    // Шаг 4: Подтверждение направления
    ENTER_DETAILS,        // Шаг 5: Ввод данных трека
    SET_SHARING           // Шаг 6: Настройки распространения
}
