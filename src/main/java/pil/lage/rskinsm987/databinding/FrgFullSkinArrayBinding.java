/*
 * Binds the frg_full_skin_array layout, whose ConstraintLayout root holds one required
 * RecyclerView, grid_allskin_ly. inflate builds the tree and passes the root to bind, which throws
 * a NullPointerException naming that id if it is absent.
 */
package pil.lage.rskinsm987.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pil.lage.rskinsm987.R;

public final class FrgFullSkinArrayBinding implements ViewBinding {
    /**
     * Root of the tree; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView gridAllskinLy;

    private FrgFullSkinArrayBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView gridAllskinLy) {
        this.rootView = rootView;
        this.gridAllskinLy = gridAllskinLy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgFullSkinArrayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgFullSkinArrayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand, so bind always sees the layout
        // root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.frg_full_skin_array, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgFullSkinArrayBinding bind(@NonNull View rootView) {
        // Filled with the id's resource name only on the failure path before the break.
        String missingId;
        missingId: {
            RecyclerView gridAllskinLy = rootView.findViewById(R.id.grid_allskin_ly);
            if (gridAllskinLy == null) {
                missingId = rootView.getResources().getResourceName(R.id.grid_allskin_ly);
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new FrgFullSkinArrayBinding((ConstraintLayout) rootView, gridAllskinLy);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
