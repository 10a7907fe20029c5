/*
 * Empty Dagger module whose only job is to include the bindings from UseCaseModule.
 */
package com.valmerex.feature.instructions.impl.di;

@dagger.Module(
    includes = UseCaseModule.class
)
public final class HiltWrapper_UseCaseModule {
}
