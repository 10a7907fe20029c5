/*
 * Builds a TestTask from a TestCardsData.ModelScreener, resolving the type and option-type strings
 * through their enums and mapping each option with TestTaskOption.fromModelOption.
 */
package com.valmerex.app.testtasks

import com.valmerex.app.model.TestCardsData

object TestTaskMapper {

    fun fromModelScreener(modelScreener: TestCardsData.ModelScreener): TestTask {
        val type = TestTaskType.findTestTaskType(modelScreener.type.orEmpty())
        // Both branches call mapToMultipleTestTasks, so every screener becomes a MultipleTestTask
        // whatever its type.
        return when (type) {
            TestTaskType.MULTIPLE -> mapToMultipleTestTasks(modelScreener)
            else -> mapToMultipleTestTasks(modelScreener)
        }
    }

    private fun mapToMultipleTestTasks(modelScreener: TestCardsData.ModelScreener): TestTask.MultipleTestTask {
        return TestTask.MultipleTestTask(
            id = modelScreener.id,
            taskDescription = modelScreener.text.orEmpty(),
            optionsType = TestTaskOptionType.findTestTaskOptionType(modelScreener.optionsType.orEmpty()),
            options = modelScreener.options?.map { TestTaskOption.fromModelOption(it) }.orEmpty(),
        )
    }
}
