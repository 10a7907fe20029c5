/*
 * Abstract Android BroadcastReceiver base that adds no members, so each subclass still has to
 * implement onReceive.
 */
package com.valmerex.app.receivers;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

}
