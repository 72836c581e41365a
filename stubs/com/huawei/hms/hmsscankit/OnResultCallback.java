// Stand-in for HMS Scan Kit's OnResultCallback (com.huawei.hms.hmsscankit, not served on Maven
// Central): receives the codes a RemoteView recognised.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] results);
}
