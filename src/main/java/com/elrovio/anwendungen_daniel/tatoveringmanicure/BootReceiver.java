/*
 * Handles broadcasts sent to the app by copying daniel's static notify and app id strings and the
 * context's package name into local variables.
 */
package com.elrovio.anwendungen_daniel.tatoveringmanicure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver{
  
      
    @Override
    public void onReceive(Context context, Intent intent) {  
      
        String notify_id = daniel.appleb_notify_id;
        String app_id = daniel.applea_id;
        String packageName = context.getPackageName();  
    }  
}
