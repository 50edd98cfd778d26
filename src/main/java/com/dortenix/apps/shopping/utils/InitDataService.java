/*
 * A started service that copies the stored head-picture path into Global.userInfo through
 * PreferencesUtil.getUserInfo, then stops itself. START_NOT_STICKY means the system does not
 * recreate it after it is killed.
 */
package com.dortenix.apps.shopping.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Loads the stored user data into Global, then stops. */
public class InitDataService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PreferencesUtil.getUserInfo(this);
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
