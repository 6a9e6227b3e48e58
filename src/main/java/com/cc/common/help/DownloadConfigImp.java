/*
 * Callback for requestConfig: onSuccess after a response is stored, onFailure once the retries run
 * out.
 */
package com.cc.common.help;

public interface DownloadConfigImp {

    void onSuccess();

    void onFailure();
}
