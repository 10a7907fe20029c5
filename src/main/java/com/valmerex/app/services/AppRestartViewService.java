/*
 * Runs as a started service that shows a dimmed wait-for-restart overlay for up to five seconds.
 * onCreate inflates the layout, adds it through the WindowManager and posts its removal to the
 * main thread after 5000 ms. onDestroy removes it too, so the overlay goes when the service stops.
 * Errors from adding or removing are printed rather than thrown, so a second removal does not
 * crash the service.
 */
package com.valmerex.app.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.valmerex.app.R;
import com.valmerex.app.utils.AppTestingUtils;

public class AppRestartViewService extends BaseService {

  private WindowManager mWindowManager;
  private View mWaitView;

  @Override
  public void onCreate() {
    super.onCreate();
    WindowManager.LayoutParams params =
        AppTestingUtils.buildWindowManager(WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            2);

    params.dimAmount = 0.7f;

    mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

    mWaitView = LayoutInflater.from(this)
        .inflate(R.layout.view_please_wait_for_app_to_restart, null, false);
    try {
      mWindowManager.addView(mWaitView, params);
    } catch (RuntimeException exception) {
      exception.printStackTrace();
    }

    new Handler(Looper.getMainLooper()).postDelayed(this::removeView, 5000L);
  }

  private void removeView() {
    try {
      mWindowManager.removeViewImmediate(mWaitView);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    removeView();
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returns null, so the service cannot be bound, only started.
    return null;
  }
}
