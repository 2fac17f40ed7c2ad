/*
 * A title-less Dialog created only through DialogBuilder. The builder records the options, and
 * showAt applies the window gravity, the animation and the full width before showing the dialog.
 */
package com.eltevio.dgc.widget.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog built with DialogBuilder: fromBottom() slides it in at the bottom of the screen,
 * cancelable() closes it on a tap outside.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context) {
        super(context);
        // A window feature has to be requested before any content is set, hence this call in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class DialogBuilder {

        private final CommonDialog dialog;
        /**
         * fromBottom is read only in showAt, so it may be called in any order before that.
         */
        private boolean fromBottom;

        public DialogBuilder(Context context) {
            dialog = new CommonDialog(context);
        }

        public DialogBuilder fromBottom() {
            fromBottom = true;
            return this;
        }

        public DialogBuilder cancelable() {
            dialog.setCanceledOnTouchOutside(true);
            return this;
        }

        public DialogBuilder setContentView(View view) {
            dialog.setContentView(view);
            return this;
        }

        /**
         * Shows the dialog and returns it. It stands over the builder's screen, where anchor was tapped.
         */
        public CommonDialog showAt(View anchor) {
            Window window = dialog.getWindow();
            if (fromBottom) {
                window.setGravity(Gravity.BOTTOM);
                // Uses the platform input-method animation, so the dialog slides in from the
                // bottom like a keyboard.
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            // The dialog takes the full screen width, with its height fitted to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }
    }
}
