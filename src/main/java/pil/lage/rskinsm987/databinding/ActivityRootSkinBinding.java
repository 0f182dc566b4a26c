/*
 * Binds the activity_root_skin layout: a required TabLayout with id bar_cont, and container, which
 * is the RelativeLayout root itself rather than a child found by id. bind can therefore fail only
 * on bar_cont, and it throws a NullPointerException naming that id.
 */
package pil.lage.rskinsm987.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import pil.lage.rskinsm987.R;

public final class ActivityRootSkinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The tab bar found by id under the root.
     */
    @NonNull
    public final TabLayout barCont;

    /**
     * Same object as rootView, exposed under its layout id.
     */
    @NonNull
    public final RelativeLayout container;

    private ActivityRootSkinBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout barCont, @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.barCont = barCont;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRootSkinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRootSkinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds by hand, so bind gets the layout root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_root_skin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRootSkinBinding bind(@NonNull View rootView) {
        // Holds the resource name of the missing view, set just before the break that leads to the
        // throw.
        String missingId;
        missingId: {
            TabLayout barCont = rootView.findViewById(R.id.bar_cont);
            if (barCont == null) {
                missingId = rootView.getResources().getResourceName(R.id.bar_cont);
                break missingId;
            }

            // No lookup is done for container, since the root carries that id.
            RelativeLayout container = (RelativeLayout) rootView;

            return new ActivityRootSkinBinding((RelativeLayout) rootView, barCont, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
