package app.editing.pipeline

import app.palette.background.PaletteChangeBackgroundStartScreenStore
import app.palette.changebackground.PaletteChangeBackgroundActionScreenStore
import app.ui.screen2.PaletteStylizationStartScreenStore
import app.ui2.RemoveObjectStartScreenStore
import palette.enhancement.start.PaletteEnhancementStartScreenStore

/**
 * Holds the start and action stores of every edit stage so they can be checked and reset together.
 */
class EditPipeline(
    val enhancementStart: PaletteEnhancementStartScreenStore,
    val stylizationStart: PaletteStylizationStartScreenStore,
    val changeBackgroundStart: PaletteChangeBackgroundStartScreenStore,
    val changeBackgroundAction: PaletteChangeBackgroundActionScreenStore,
    val removeObjectStart: RemoveObjectStartScreenStore
) {
    /**
     * Полный сброс всех этапов.
     */
    suspend fun run() {
        // Стилизация
        stylizationStart.clearStore()

        // Ретушь
        enhancementStart.clearAll()

        // Изменить фон — старт
        changeBackgroundStart.clearStore()

        // Изменить фон — действие
        changeBackgroundAction.resetData()

        // Удалить объекты
        removeObjectStart.clearStore()
    }

    /**
     * Проверяет этап [fromStep]; если он не валиден — сбрасывает все этапы.
     * Возвращает true, если сброс не понадобился.
     */
    suspend fun runStep(fromStep: ActiveState): Boolean {
        // There is no else branch, so a new ActiveState value will not compile until it gets a case
        // here.
        val shouldClear = when (fromStep) {
            // The first step has no stored state to check, so it never triggers a reset and always
            // returns true.
            ActiveState.None -> false

            ActiveState.Enhancement -> {
                // Начинаем с ретуши: если она уже валидна — ничего не чистим
                !enhancementStart.isReady()
            }

            ActiveState.Stylization -> {
                // Стилизация: сбрасываем, если она ещё не настроена
                !stylizationStart.validate()
            }

            ActiveState.ChangeBackgroundStart -> {
                // Старт изменения фона: сбрасываем, если он не настроен
                !changeBackgroundStart.validate()
            }

            // This step is valid only when all of its results exist. Any missing result resets
            // every stage, not just this one.
            ActiveState.ChangeBackgroundAction -> {
                // Экран с результатами: сбрасываем, если результатов нет
                !changeBackgroundAction.allResultsExist()
            }

            ActiveState.RemoveObjectStart -> {
                // Удаление объектов
                !removeObjectStart.checkFilesExist()
            }
        }

        // A failed check on one step always resets all five stores, so later stages never keep
        // state built on an invalid earlier one.
        if (!shouldClear) {
            // Этап валиден — ничего не сбрасываем
            return true
        }

        // Полный сброс всех шагов
        enhancementStart.clearAll()
        // Enhancement is cleared first here, while run() clears stylization first. Both clear the
        // same five stores.
        stylizationStart.clearStore()
        changeBackgroundStart.clearStore()
        changeBackgroundAction.resetData()
        removeObjectStart.clearStore()

        return false
    }
}
