/*
 * Shows only the skins marked as favourites in a two-column grid. Each time the view is created,
 * select copies the isGold items of RootActScreen.skinObjctList into a new list. Star changes made
 * here reach the shared SkinObject items, but removals only affect the copy.
 */
package pil.lage.rskinsm987;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SelFragment extends Fragment {

    public static RecyclerView gridSkins;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_not_full_array_sk, container, false);

        gridSkins = root.findViewById(R.id.grid_skin_ly);
        gridSkins.setLayoutManager(new GridLayoutManager(RootActScreen.contextSkin,2));
        // A separate filtered list, not the full list itself; GridAdapter relies on that.
        RootActScreen.skinGrdAdapterRec = new GridAdapter(select());
        gridSkins.setAdapter(RootActScreen.skinGrdAdapterRec);


        return root;
    }

    private List<SkinObject> select(){
        List<SkinObject> goldSkins = new ArrayList<>();
        // The stream API needs API level N, so on older levels the list stays empty and the grid
        // shows nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


           goldSkins.addAll(RootActScreen.skinObjctList.stream().filter(skinObject -> skinObject.isGold()).collect(Collectors.toList()));
       }
        return goldSkins;
    }
}
