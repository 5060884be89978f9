/*
 * Callback pair for an HTTP call: response text on success, or the failure.
 */
package com.sdk.http;

import java.io.IOException;

public interface RequestCallback {

    void onResponse(String response) throws IOException;

    void onFailure(Throwable throwable);
}
