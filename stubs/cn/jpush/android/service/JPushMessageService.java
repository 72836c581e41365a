// Stand-in for the JPush Android SDK (cn.jpush.android, not served on Maven Central): the service
// the SDK hands received messages to.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
