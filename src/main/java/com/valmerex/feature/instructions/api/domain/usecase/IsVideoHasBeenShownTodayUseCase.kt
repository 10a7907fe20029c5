/*
 * Function type that answers, with no arguments, whether the instruction video was shown today.
 */
package com.valmerex.feature.instructions.api.domain.usecase

interface IsVideoHasBeenShownTodayUseCase : () -> Boolean
