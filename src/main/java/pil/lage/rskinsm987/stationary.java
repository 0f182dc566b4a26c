/*
 * Loading screen that opens the SkinMap preferences, starts an AnimProg with the progress bar,
 * message layout, counter, a 4000 ms value and this activity, and fills
 * RootActScreen.skinObjctList from the asset folders. The preferences and their editor sit in
 * static fields that getArraySkAssets reads, so onCreate must set them before that method is
 * called.
 */
package pil.lage.rskinsm987;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class stationary extends AppCompatActivity {

    public static SharedPreferences sharedPreferencesMap;
    public static SharedPreferences.Editor editorMap;

    ProgressBar progressBarView;
    ImageView messageV;
    RelativeLayout messageLayout;
    TextView counter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_some_progress);

        progressBarView = findViewById(R.id.progrss_bar);

        messageV = findViewById(R.id.mes);

        sharedPreferencesMap = getSharedPreferences("SkinMap", Context.MODE_PRIVATE);
        editorMap = sharedPreferencesMap.edit();

        messageLayout = findViewById(R.id.message_layout);
        counter = findViewById(R.id.counter);


        new AnimProg(progressBarView, messageLayout, counter, 4_000L, stationary.this);

        // Called from onCreate, already on the UI thread, so the body runs at once and the list is
        // built before onCreate returns; an IOException leaves skinObjctList unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    RootActScreen.skinObjctList = getArraySkAssets(getApplicationContext());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static List<SkinObject> getArraySkAssets(Context context) throws IOException {

        List<SkinObject> workList = new ArrayList<>();
        // Skin files and preview images are paired by index, so the two listings must line up one
        // to one and salient must have at least as many entries as facial; each star flag is read
        // under the image name and defaults to false.
        String[] skinFiles = context.getAssets().list("facial");
        String[] skinImages = context.getAssets().list("salient");

        for (int i = 0; i < skinFiles.length; i++) {
            workList.add(new SkinObject(skinFiles[i],
                    skinImages[i], sharedPreferencesMap.getBoolean(skinImages[i], false)));
        }

        return workList;
    }

}
