/*
 * Binds the views of the activity_load_some_progress layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which looks up seven required child ids under that root
 * and stores them with it. bind throws a NullPointerException naming the first id it cannot find,
 * so dropping or renaming one of these ids in the layout fails here instead of leaving a null
 * field.
 */
package pil.lage.rskinsm987.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pil.lage.rskinsm987.R;

public final class ActivityLoadSomeProgressBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; every public field below is a descendant
     * found under it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final TextView counter;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView mes;

    @NonNull
    public final RelativeLayout messageLayout;

    @NonNull
    public final ProgressBar progrssBar;

    @NonNull
    public final TextView textView;

    private ActivityLoadSomeProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox checkBox2, @NonNull TextView counter, @NonNull ImageView imageView,
            @NonNull ImageView mes, @NonNull RelativeLayout messageLayout,
            @NonNull ProgressBar progrssBar, @NonNull TextView textView) {
        this.rootView = rootView;
        this.checkBox2 = checkBox2;
        this.counter = counter;
        this.imageView = imageView;
        this.mes = mes;
        this.messageLayout = messageLayout;
        this.progrssBar = progrssBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadSomeProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadSomeProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps the parent's layout params on the root
        // while bind still runs on the root itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_load_some_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadSomeProgressBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the missing view: if
        // counter is absent, checkBox2 was already found and the message names counter.
        int id;
        missingId: {
            id = R.id.checkBox2;
            CheckBox checkBox2 = rootView.findViewById(id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.counter;
            TextView counter = rootView.findViewById(id);
            if (counter == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mes;
            ImageView mes = rootView.findViewById(id);
            if (mes == null) {
                break missingId;
            }

            id = R.id.message_layout;
            RelativeLayout messageLayout = rootView.findViewById(id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.progrss_bar;
            ProgressBar progrssBar = rootView.findViewById(id);
            if (progrssBar == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            return new ActivityLoadSomeProgressBinding((RelativeLayout) rootView, checkBox2,
                    counter, imageView, mes, messageLayout, progrssBar, textView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
