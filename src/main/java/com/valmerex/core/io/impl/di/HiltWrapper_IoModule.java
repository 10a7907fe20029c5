/*
 * Brings IoModule's bindings into whatever component installs this wrapper module.
 */
package com.valmerex.core.io.impl.di;

import dagger.Module;

@Module(
    includes = com.valmerex.core.io.impl.di.IoModule.class
)
public final class HiltWrapper_IoModule {
}
