/*
 * Binds the paywall layout's eight views to typed fields, so calling code reaches them without its
 * own lookups. The constructor fills every field once, by findViewById on the root it is given.
 * The static inflate hands the layout to DataBindingUtil, which returns the subclass matched to
 * that root.
 */
package pil.lage.rskinsm987.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pil.lage.rskinsm987.R;

/**
 * Data binding for purple_billing, the paywall. DataBindingUtil asks the app's
 * DataBinderMapperImpl, which picks the implementation by the root view's tag.
 */
public abstract class PurpleBillingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonClick;

    @NonNull
    public final VideoView purpleVid;

    @NonNull
    public final TextView purpltvFull;

    @NonNull
    public final TextView purpltvFull1;

    @NonNull
    public final TextView purpltvPrivacy;

    @NonNull
    public final TextView purpltvTerms;

    @NonNull
    public final TextView purpltvTitle;

    @NonNull
    public final ProgressBar resource;

    protected PurpleBillingBinding(Object bindingComponent, View root) {
        // The last argument, 0, is the count of observable local fields. This layout watches none,
        // which fits onFieldChange in the implementation always returning false.
        super(bindingComponent, root, 0);
        // Each lookup returns the first view with that id under root. The fields are final, so
        // they keep the views found here for the life of the binding.
        buttonClick = root.findViewById(R.id.button_click);
        purpleVid = root.findViewById(R.id.purple_vid);
        purpltvFull = root.findViewById(R.id.purpltv_full);
        purpltvFull1 = root.findViewById(R.id.purpltv_full1);
        purpltvPrivacy = root.findViewById(R.id.purpltv_privacy);
        purpltvTerms = root.findViewById(R.id.purpltv_terms);
        purpltvTitle = root.findViewById(R.id.purpltv_title);
        resource = root.findViewById(R.id.resource);
    }

    @NonNull
    public static PurpleBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached root. The caller must still put
        // getRoot() into a window, for example by setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.purple_billing, null, false);
    }
}
