/*
 * Shows every skin in a two-column grid. Each time the view is created, it builds a new
 * GridAdapter over RootActScreen.skinObjctList itself and stores it in
 * RootActScreen.skinGrdAdapterRec, so the activity's tab handler refreshes this grid. GridAdapter
 * treats that exact list as the full view, where unchecking a star keeps the item.
 */
package pil.lage.rskinsm987;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DashFragment extends Fragment {

    public static RecyclerView gridAllSkins;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_full_skin_array, container, false);

        gridAllSkins = root.findViewById(R.id.grid_allskin_ly);
        gridAllSkins.setLayoutManager(new GridLayoutManager(RootActScreen.contextSkin,2));
        RootActScreen.skinGrdAdapterRec = new GridAdapter(RootActScreen.skinObjctList);
        gridAllSkins.setAdapter(RootActScreen.skinGrdAdapterRec);


        return root;
    }
}
