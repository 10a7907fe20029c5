/*
 * Builds VideoInstructionsViewModel instances for Dagger from three providers: the shown-today
 * check use case, the last-seen update use case and the current time factory. create only stores
 * the providers. get resolves each provider and hands the results to newInstance, which calls the
 * constructor directly.
 */
package com.valmerex.feature.instructions.impl.viewmodel;

import com.valmerex.core.time.api.CurrentTimeFactory;
import com.valmerex.feature.instructions.api.domain.usecase.IsVideoHasBeenShownTodayUseCase;
import com.valmerex.feature.instructions.api.domain.usecase.UpdateLastInstructionVideoSeenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoInstructionsViewModel_Factory implements Factory<VideoInstructionsViewModel> {
  /**
   * Providers are kept rather than their values, so each get call asks them again for a
   * dependency.
   */
  private final Provider<IsVideoHasBeenShownTodayUseCase> isVideoHasBeenShownTodayUseCaseProvider;

  private final Provider<UpdateLastInstructionVideoSeenUseCase> updateLastInstructionVideoSeenUseCaseProvider;

  private final Provider<CurrentTimeFactory> currentTimeFactoryProvider;

  public VideoInstructionsViewModel_Factory(
      Provider<IsVideoHasBeenShownTodayUseCase> isVideoHasBeenShownTodayUseCaseProvider,
      Provider<UpdateLastInstructionVideoSeenUseCase> updateLastInstructionVideoSeenUseCaseProvider,
      Provider<CurrentTimeFactory> currentTimeFactoryProvider) {
    this.isVideoHasBeenShownTodayUseCaseProvider = isVideoHasBeenShownTodayUseCaseProvider;
    this.updateLastInstructionVideoSeenUseCaseProvider = updateLastInstructionVideoSeenUseCaseProvider;
    this.currentTimeFactoryProvider = currentTimeFactoryProvider;
  }

  @Override
  public VideoInstructionsViewModel get() {
    // All three providers are resolved on every call, so each get returns a new view model built
    // from whatever the providers supply at that moment. The argument order must match the
    // constructor's.
    return newInstance(isVideoHasBeenShownTodayUseCaseProvider.get(), updateLastInstructionVideoSeenUseCaseProvider.get(), currentTimeFactoryProvider.get());
  }

  public static VideoInstructionsViewModel_Factory create(
      Provider<IsVideoHasBeenShownTodayUseCase> isVideoHasBeenShownTodayUseCaseProvider,
      Provider<UpdateLastInstructionVideoSeenUseCase> updateLastInstructionVideoSeenUseCaseProvider,
      Provider<CurrentTimeFactory> currentTimeFactoryProvider) {
    return new VideoInstructionsViewModel_Factory(isVideoHasBeenShownTodayUseCaseProvider, updateLastInstructionVideoSeenUseCaseProvider, currentTimeFactoryProvider);
  }

  /**
   * Builds the view model straight from dependencies already at hand, bypassing the providers.
   */
  public static VideoInstructionsViewModel newInstance(
      IsVideoHasBeenShownTodayUseCase isVideoHasBeenShownTodayUseCase,
      UpdateLastInstructionVideoSeenUseCase updateLastInstructionVideoSeenUseCase,
      CurrentTimeFactory currentTimeFactory) {
    return new VideoInstructionsViewModel(isVideoHasBeenShownTodayUseCase, updateLastInstructionVideoSeenUseCase, currentTimeFactory);
  }
}
