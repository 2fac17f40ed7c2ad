/*
 * A ProgressDialog whose showLoading sets the message and shows it in one call, while hideLoading
 * dismisses it. A new message replaces the old one.
 */
package com.eltevio.dgc.widget.custom;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with a message, shown while the screen waits.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public void showLoading(String message) {
        setMessage(message);
        show();
    }

    public void hideLoading() {
        dismiss();
    }
}
