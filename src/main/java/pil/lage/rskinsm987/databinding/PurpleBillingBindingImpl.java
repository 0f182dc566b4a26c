package pil.lage.rskinsm987.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of the default purple_billing layout. The layout has no variables or expressions,
 * so there is nothing to bind.
 */
public class PurpleBillingBindingImpl extends PurpleBillingBinding {

    public PurpleBillingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The layout's tag served only to pick this class. setRootTag then stores the binding on
        // the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
