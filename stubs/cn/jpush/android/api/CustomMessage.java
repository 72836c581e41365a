// Stand-in for the JPush Android SDK (cn.jpush.android, not served on Maven Central): a custom
// (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
