/*
 * Declares a Dagger module whose only content is including UseCaseModule.
 */
package com.valmerex.app.di.modules;

@dagger.Module(
    includes = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
