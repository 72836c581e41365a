// Stand-in for the JPush Android SDK (cn.jpush.android, not served on Maven Central): a
// notification the SDK showed.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{notificationContent='" + notificationContent + "'}";
    }
}
