package com.valmerex.app.tasksviewrenderer

/**
 * UI actions requested by a [BaseTasksViewManager] when the current task page changes.
 */
sealed class TaskAction {
    data class UpdateTaskDescription(val description: String) : TaskAction()
    data class LoadUrlAction(val url: String) : TaskAction()
    /**
     * A singleton object, since hiding the button carries no data.
     */
    object HideNextButton : TaskAction()
}
