/*
 * Binds the frg_not_full_array_sk layout: a ConstraintLayout root with two required children, the
 * RecyclerView grid_skin_ly and the ScrollView scr. inflate builds the tree and hands the root to
 * bind, which checks the ids in that order and throws a NullPointerException naming the first one
 * missing.
 */
package pil.lage.rskinsm987.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pil.lage.rskinsm987.R;

public final class FrgNotFullArraySkBinding implements ViewBinding {
    /**
     * Root of the tree; the two public fields are found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView gridSkinLy;

    @NonNull
    public final ScrollView scr;

    private FrgNotFullArraySkBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView gridSkinLy, @NonNull ScrollView scr) {
        this.rootView = rootView;
        this.gridSkinLy = gridSkinLy;
        this.scr = scr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgNotFullArraySkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgNotFullArraySkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so bind receives the layout root; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.frg_not_full_array_sk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgNotFullArraySkBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; if grid_skin_ly is found but scr is not, the message
        // names scr.
        int id;
        missingId: {
            id = R.id.grid_skin_ly;
            RecyclerView gridSkinLy = rootView.findViewById(id);
            if (gridSkinLy == null) {
                break missingId;
            }

            id = R.id.scr;
            ScrollView scr = rootView.findViewById(id);
            if (scr == null) {
                break missingId;
            }

            // Reached only when both views exist; a root of another type fails the cast.
            return new FrgNotFullArraySkBinding((ConstraintLayout) rootView, gridSkinLy, scr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
