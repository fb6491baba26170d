/*
 * Finds the return form's views in the source and stores them in ProductReturnActivity's
 * package-visible fields. It also routes clicks on the submit button to btnClicked. unbind
 * reverses all of this and may be called only once.
 */
package com.prilavex.flyfish.ui.store;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.prilavex.flyfish.R;

public class ProductReturnActivity_ViewBinding<T extends ProductReturnActivity> implements Unbinder {
    protected T target;

    private View btnSubmit;

    public ProductReturnActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time if the id is missing from the layout or the
        // view has the wrong type.
        target.etExpressName = finder.findRequiredViewAsType(source, R.id.et_express_name, "field 'etExpressName'", EditText.class);
        target.etExpressNo = finder.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);

        View btnViewSubmit = finder.findRequiredView(source, R.id.btn_submit, "method 'btnClicked'");
        btnSubmit = btnViewSubmit;
        // DebouncingOnClickListener drops rapid repeated taps, which keeps a double tap from
        // submitting twice.
        btnViewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etExpressName = null;
        target.etExpressNo = null;

        // Removing the listener stops the button's anonymous listener from keeping a reference to
        // the activity.
        btnSubmit.setOnClickListener(null);
        btnSubmit = null;

        this.target = null;
    }
}
