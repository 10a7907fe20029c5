/*
 * Function type that takes the Instant at which the instruction video was last seen.
 */
package com.valmerex.feature.instructions.api.domain.usecase

import kotlinx.datetime.Instant

interface UpdateLastInstructionVideoSeenUseCase : (Instant) -> Unit
