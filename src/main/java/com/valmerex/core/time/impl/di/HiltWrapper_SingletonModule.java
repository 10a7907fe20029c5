/*
 * Brings SingletonModule's bindings into whatever component installs this wrapper module.
 */
package com.valmerex.core.time.impl.di;

import dagger.Module;

@Module(
    includes = com.valmerex.core.time.impl.di.SingletonModule.class
)
public final class HiltWrapper_SingletonModule {
}
