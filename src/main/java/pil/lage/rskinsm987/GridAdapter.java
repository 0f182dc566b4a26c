/*
 * Binds SkinObject items into grid cells. Each cell shows an image read from the app's assets
 * under salient/ and a star checkbox that mirrors the item's isGold flag. Tapping a cell records
 * the item and its position in the static goldObject and positionGoldObject fields, then opens the
 * rain activity. What the star does depends on the list the adapter holds: the full
 * RootActScreen.skinObjctList, or a separate filtered list such as the one SelFragment builds.
 */
package pil.lage.rskinsm987;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.SkinObjectHolder> {

    public List<SkinObject> listSknObj;

    public List<SkinObject> getListSknObj() {
        return listSknObj;
    }

    public void setListSknObj(List<SkinObject> listSknObj) {
        this.listSknObj = listSknObj;
    }

    public GridAdapter(List<SkinObject> listSknObj) {
        this.listSknObj = listSknObj;
    }

    @NonNull
    @Override
    public SkinObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View customView = inflater.inflate(R.layout.skin_item_view, parent, false);
        return new SkinObjectHolder(customView);
    }

    /**
     * Set on each cell tap, before rain is started. They hold the last tapped item and its
     * position in this adapter's list, which is not always its position in the full list.
     */
    public static SkinObject goldObject;
    public static int positionGoldObject;

    @Override
    public void onBindViewHolder(@NonNull SkinObjectHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.starCheckBox.setChecked(listSknObj.get(position).isGold);
        // The bitmap is decoded again on every bind. If the asset cannot be opened, null is set
        // and the cell shows no image.
        holder.skinImageView.setImageBitmap(takeAssetsBitmap(listSknObj.get(position).skinImage));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                positionGoldObject = position;
                goldObject = listSknObj.get(position);

                Intent intent = new Intent(RootActScreen.contextSkin, rain.class);

                RootActScreen.contextSkin.startActivity(intent);
            }
        });

        holder.starCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A list other than the full one is taken as the favourites view, where
                // unchecking removes the item; in the full view only the flag changes. The
                // captured position can be stale after a removal.
                if (listSknObj != RootActScreen.skinObjctList) {
                    listSknObj.get(position).isGold = holder.starCheckBox.isChecked();
                    listSknObj.remove(position);
                    // A full rebind after removal also refreshes the positions captured by every
                    // click listener.
                    notifyDataSetChanged();
                } else {
                    listSknObj.get(position).isGold = holder.starCheckBox.isChecked();
                }
            }
        });
    }

    /**
     * Opens salient/ plus imageName from the assets. On an IOException it prints the stack trace
     * and returns null, and a failed decode also yields null.
     */
    public Bitmap takeAssetsBitmap(String imageName) {
        InputStream in = null;
        Bitmap bitmap = null;
        try {
            in = RootActScreen.contextSkin.getAssets().open("salient/" + imageName);

            bitmap = BitmapFactory.decodeStream(in);

            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return listSknObj.size();
    }

    /**
     * Holds the image view and the star checkbox of one skin_item_view cell.
     */
    class SkinObjectHolder extends RecyclerView.ViewHolder {

        ImageView skinImageView;
        CheckBox starCheckBox;

        public SkinObjectHolder(@NonNull View v) {
            super(v);

            skinImageView = v.findViewById(R.id.skin_image);
            starCheckBox = v.findViewById(R.id.start_checkbox);
        }
    }
}
