/*
 * Injects VideoCompressionService with Hilt as the service is created. onCreate calls inject
 * before LifecycleService's own onCreate. inject takes the component from a lazily built
 * ServiceComponentManager, casts it to VideoCompressionService_GeneratedInjector and injects this
 * instance once.
 */
package com.valmerex.app.videocompression;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoCompressionService extends LifecycleService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_VideoCompressionService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first so injected fields are set before LifecycleService dispatches its
    // create event to observers.
    inject();
    super.onCreate();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The outer check avoids locking once the manager exists. The inner check keeps racing threads
    // to one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated or re-entrant call does not inject twice.
      injected = true;
      ((VideoCompressionService_GeneratedInjector) this.generatedComponent()).injectVideoCompressionService(UnsafeCasts.<VideoCompressionService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
