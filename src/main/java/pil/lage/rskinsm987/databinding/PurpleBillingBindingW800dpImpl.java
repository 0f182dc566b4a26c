package pil.lage.rskinsm987.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of a purple_billing layout for screens at least 800dp wide; it binds the same views.
 */
public class PurpleBillingBindingW800dpImpl extends PurpleBillingBindingImpl {

    public PurpleBillingBindingW800dpImpl(DataBindingComponent bindingComponent, View root) {
        // The wide layout has the same views, so the parent's binding applies unchanged.
        super(bindingComponent, root);
    }
}
