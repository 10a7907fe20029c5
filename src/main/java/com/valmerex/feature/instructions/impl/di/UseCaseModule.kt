/*
 * Dagger module that binds each instructions use-case interface to its implementation. Anyone
 * asking for IsVideoHasBeenShownTodayUseCase or UpdateLastInstructionVideoSeenUseCase therefore
 * receives the matching Impl class, built through its @Inject constructor.
 */
package com.valmerex.feature.instructions.impl.di

import com.valmerex.feature.instructions.api.domain.usecase.IsVideoHasBeenShownTodayUseCase
import com.valmerex.feature.instructions.api.domain.usecase.UpdateLastInstructionVideoSeenUseCase
import com.valmerex.feature.instructions.impl.data.usecase.IsVideoHasBeenShownTodayUseCaseImpl
import com.valmerex.feature.instructions.impl.data.usecase.UpdateLastInstructionVideoSeenUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
interface UseCaseModule {
    @Binds
    fun bindIsVideoHasBeenShownTodayUseCase(isVideoHasBeenShownTodayUseCaseImpl: IsVideoHasBeenShownTodayUseCaseImpl)
            : IsVideoHasBeenShownTodayUseCase

    @Binds
    fun bindUpdateLastInstructionVideoSeenUseCase(updateLastInstructionVideoSeenUseCaseImpl: UpdateLastInstructionVideoSeenUseCaseImpl)
            : UpdateLastInstructionVideoSeenUseCase
}
