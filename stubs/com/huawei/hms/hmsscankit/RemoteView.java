// Stand-in for HMS Scan Kit's RemoteView (com.huawei.hms.hmsscankit, not served on Maven Central):
// the camera scanning view. There is no camera here: it is a plain empty FrameLayout that keeps
// its lifecycle, continuous-scan and torch state. A recognised code is handed in with
// deliverResult(...), which passes the results to the OnResultCallback while the view is resumed
// and continuous scanning is on, and only those of the formats given to the Builder.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class RemoteView extends FrameLayout {
    private final Rect boundingBox;
    private final int formats;
    private OnResultCallback callback;
    private boolean resumed;
    private boolean continuouslyScanning = true;
    private boolean lightOn;

    private RemoteView(Activity activity, Rect boundingBox, int formats) {
        super(activity);
        this.boundingBox = boundingBox;
        this.formats = formats;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    /** Toggles the torch; returns whether it is now on. */
    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    public void pauseContinuouslyScan() {
        continuouslyScanning = false;
    }

    public void resumeContinuouslyScan() {
        continuouslyScanning = true;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        resumed = false;
        lightOn = false;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public int getFormat() {
        return formats;
    }

    public boolean isContinuouslyScanning() {
        return resumed && continuouslyScanning;
    }

    /**
     * Stands for the camera recognising codes: passes those of the requested formats (all, when
     * the format is ALL_SCAN_TYPE) to the callback, on the calling thread. Returns false, and
     * passes nothing, while the view is paused, scanning is paused, no callback is set or no code
     * is of a requested format.
     */
    public boolean deliverResult(HmsScan... results) {
        if (callback == null || !isContinuouslyScanning()) return false;
        List<HmsScan> accepted = new ArrayList<>();
        for (HmsScan scan : results) {
            if (formats == HmsScan.ALL_SCAN_TYPE || (formats & scan.scanType) != 0) accepted.add(scan);
        }
        if (accepted.isEmpty()) return false;
        callback.onResult(accepted.toArray(new HmsScan[0]));
        return true;
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int formats = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... more) {
            int all = format;
            for (int f : more) all |= f;
            this.formats = all;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, formats);
        }
    }
}
