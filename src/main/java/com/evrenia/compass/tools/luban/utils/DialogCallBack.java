/*
 * GuideDialogFragment calls onConfirm after its OK image is tapped, and onDismiss otherwise.
 */
package com.evrenia.compass.tools.luban.utils;

public interface DialogCallBack {
    void onDismiss();

    void onConfirm();

}
