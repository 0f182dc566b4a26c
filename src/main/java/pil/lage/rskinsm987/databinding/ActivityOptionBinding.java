/*
 * Binds the views of the activity_option layout, the same layout rain loads and searches by the
 * same ids. inflate builds the tree and passes its root to bind, which looks up seven required ids
 * in a fixed order and throws a NullPointerException naming the first one missing. The root itself
 * must be a RelativeLayout because bind casts it before storing it.
 */
package pil.lage.rskinsm987.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pil.lage.rskinsm987.R;

public final class ActivityOptionBinding implements ViewBinding {
    /**
     * Root of the tree; getRoot returns it and the public fields are views found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final Button export;

    @NonNull
    public final Button galarry;

    @NonNull
    public final ImageView imageSkinLarge;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final RelativeLayout photoL;

    @NonNull
    public final ImageButton showSkin;

    private ActivityOptionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull Button export, @NonNull Button galarry, @NonNull ImageView imageSkinLarge,
            @NonNull ImageView imageView3, @NonNull RelativeLayout photoL,
            @NonNull ImageButton showSkin) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.export = export;
        this.galarry = galarry;
        this.imageSkinLarge = imageSkinLarge;
        this.imageView3 = imageView3;
        this.photoL = photoL;
        this.showSkin = showSkin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is done by hand below so that bind always
        // receives the layout's own root, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOptionBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a break leaves it on the missing view; if
        // galarry is absent, checkBox and export were already found and the message names galarry.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.export;
            Button export = rootView.findViewById(id);
            if (export == null) {
                break missingId;
            }

            id = R.id.galarry;
            Button galarry = rootView.findViewById(id);
            if (galarry == null) {
                break missingId;
            }

            id = R.id.image_skin_large;
            ImageView imageSkinLarge = rootView.findViewById(id);
            if (imageSkinLarge == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.photo_l;
            RelativeLayout photoL = rootView.findViewById(id);
            if (photoL == null) {
                break missingId;
            }

            id = R.id.show_skin;
            ImageButton showSkin = rootView.findViewById(id);
            if (showSkin == null) {
                break missingId;
            }

            // Only reached when every lookup returns a view; a root that is not a RelativeLayout
            // fails the cast with ClassCastException.
            return new ActivityOptionBinding((RelativeLayout) rootView, checkBox, export, galarry,
                    imageSkinLarge, imageView3, photoL, showSkin);
        }
        // Converts the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
