/*
 * A vertical dialog body inflated from a layout. The caller fills and wires the action row through
 * getPhoneTV, and setCancel makes the cancel row close the dialog that holds this view.
 */
package com.eltevio.dgc.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbyme.app158351.R;
import com.eltevio.dgc.widget.common.CommonDialog;

/**
 * Dialog content with one action row and a cancel row under it.
 */
public class LogisticsDetailPhoneView extends LinearLayout {

    private TextView phoneText, cancelText;

    public LogisticsDetailPhoneView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff0f0f0);
        // Inflating into this view adds the rows as its children, which is why findViewById works
        // right after.
        LayoutInflater.from(context).inflate(R.layout.logistics_detail_phone_view, this);
        phoneText = (TextView) findViewById(R.id.logistics_detail_phone_tv);
        cancelText = (TextView) findViewById(R.id.logistics_detail_cancel_tv);
    }

    public TextView getPhoneTV() {
        return phoneText;
    }

    /**
     * Until this is called, tapping the cancel row does nothing.
     */
    public void setCancel(final CommonDialog dialog) {
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
