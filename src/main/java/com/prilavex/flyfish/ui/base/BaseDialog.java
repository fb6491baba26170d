/*
 * Dialog base that keeps the Activity it was made with and two click listeners, which subclasses
 * set and call with the dialog itself; both stay null until set.
 */
package com.prilavex.flyfish.ui.base;

import android.app.Activity;
import android.app.Dialog;

/**
 * Dialog base that keeps its Activity and the cancel and confirm listeners a subclass calls.
 */
public class BaseDialog extends Dialog {

    protected Activity context;
    protected DialogClickListener mCancelClickListener;
    protected DialogClickListener mConfirmClickListener;

    public BaseDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public interface DialogClickListener {
        void onClick(BaseDialog dialog);
    }
}
