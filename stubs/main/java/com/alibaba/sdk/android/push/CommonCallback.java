// Stand-in for the Aliyun push SDK's CommonCallback (com.alibaba.sdk.android.push), which is not
// served here.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
