/*
 * Shows one selected skin, GridAdapter.goldObject, at large size and lets the user star it, copy
 * its file to the public Downloads folder, or pack it with an edited manifest.json and skins.json
 * into skin.mcpack and open that with a view intent. The star checkbox writes isGold back and
 * refreshes the shared grid adapter in RootActScreen. Both file buttons use permission request
 * code 12, and lastClick tells onRequestPermissionsResult which one asked. Copies go through the
 * mainFile field, which an append method sets just before mySaver reads it, and
 * createZipMcpackMine fills the two JSON fields before saveFileNeedToZip writes them.
 */
package pil.lage.rskinsm987;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class rain extends AppCompatActivity {

    /**
     * Parsed copies of manifest.json and skins.json from assets, edited in createZipMcpackMine and
     * written into the pack folder by saveFileNeedToZip.
     */
    JSONObject manifestMcpack, skinMcpackFi;

    CheckBox checkBoxSkinStar;
    ImageButton showSkin;
    Button exportSkinB,gallerySkinB;
    ImageView skinLargeImgJpg;

    /**
     * Destination of the next mySaver copy; each append method overwrites it right before calling
     * mySaver.
     */
    File mainFile;
    /**
     * 0 after the export button, 23 after the gallery button; the permission callback treats 0 as
     * export and any other value as gallery.
     */
    public int lastClick;
    /**
     * downloadSdDirectory is the public Downloads path for the gallery copy; myFolderPath is
     * <files dir>/some, the folder that export clears, fills and zips.
     */
    String headerUuid,downloadSdDirectory,myFolderPath;
    String moduleUuid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);

        downloadSdDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        myFolderPath = getFilesDir() +"/some";

        skinLargeImgJpg = findViewById(R.id.image_skin_large);

        exportSkinB = findViewById(R.id.export);
        gallerySkinB = findViewById(R.id.galarry);
        showSkin = findViewById(R.id.show_skin);

        checkBoxSkinStar = findViewById(R.id.checkBox);
        // The checkbox starts from the selected skin's current star flag.
        checkBoxSkinStar.setChecked(GridAdapter.goldObject.isGold);

        checkBoxSkinStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GridAdapter.goldObject.isGold = checkBoxSkinStar.isChecked();

                // Redraws only the row at positionGoldObject in the grid behind this screen.
                RootActScreen.skinGrdAdapterRec.notifyItemChanged(GridAdapter.positionGoldObject);
                // A list other than the full skin list means the adapter is showing the filtered
                // one, so an item whose star was just cleared is dropped from that view.
                if(RootActScreen.skinGrdAdapterRec.getListSknObj() !=
                        RootActScreen.skinObjctList){

                    RootActScreen.skinGrdAdapterRec.getListSknObj().remove(GridAdapter.goldObject);
                    RootActScreen.skinGrdAdapterRec.notifyDataSetChanged();
                }

            }
        });
        // The preview comes from assets/salient while the exported file comes from assets/facial,
        // each named by a field of the same skin object.
        skinLargeImgJpg.setImageBitmap(takeBitmapAssets(GridAdapter.goldObject.skinImage));

        showSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes to the parent's back handling directly, so this class's onBackPressed
                // override and its full adapter refresh are skipped; the star listener has already
                // notified the changed row.
                rain.super.onBackPressed();
            }
        });

        exportSkinB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Marks export for the permission callback.
                lastClick = 0;

                // Two new ids on every click, so each pack gets its own header and module uuid.
                headerUuid = generateRandomUUID();
                moduleUuid = generateRandomUUID();

                // Runtime permission checks exist only from API 23; older versions build the pack
                // at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Request code 12 is shared with the gallery button; lastClick tells the
                        // two requests apart when the result comes back.
                        requestPermissions(permissions, 12);
                    } else createZipMcpackMine();
                } else {
                createZipMcpackMine();
                }
            }
        });

        gallerySkinB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Any value other than 0 sends the permission callback down the Downloads path.
                lastClick = 23;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (view.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        String [] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permissions,12);
                    } else if (appendFileToDownloadDir(GridAdapter.goldObject.skinFile)) {
                        Toast.makeText(getBaseContext(), "Skin has been loaded",
                                Toast.LENGTH_SHORT).show();

                    }
                } else if (appendFileToDownloadDir(GridAdapter.goldObject.skinFile)) {
                    Toast.makeText(getBaseContext(), "Skin has been loaded",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void appendFileToContextDir(String file){
        mainFile = new File(myFolderPath,file);
        // Creates <files dir>/some when it is missing; the Downloads variant below creates no
        // folders.
        mainFile.getParentFile().mkdirs();
        mySaver(file);
    }

    private boolean appendFileToDownloadDir(String file){
        mainFile = new File(downloadSdDirectory,file);
        // Returns mySaver's result so the caller can show its toast only on success; the
        // context-dir variant drops that result.
        return mySaver(file);
    }

    /**
     * Copies assets/facial/<name> to whatever mainFile holds at the time of the call. Returns false
     * when the copy fails, and a partly written file can be left behind.
     */
    private boolean mySaver(String fileName){
        InputStream in;
        FileOutputStream out = null;

        try {
            in = getAssets().open("facial/"+fileName);

            byte[] buf = new byte[1024];
            // читаем находящийся в assets'ах файл в поток
            try {
                // Opening the output truncates any earlier file at the same path.
                out = new FileOutputStream(mainFile);
                int read;
                // Copies in chunks of up to 1024 bytes until read reports the end; a 2500-byte
                // asset is written as 1024, 1024 and 452 bytes.
                while ((read = in.read(buf)) > 0) {
                    out.write(buf, 0, read);
                }
            } finally {
                // позакрываем всё
                in.close();
                if (out != null) {
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

// Replaces every digit of the template UUID with a random digit.
private String generateRandomUUID() {
    Random rand = new Random();
    String fakedUUID = "";
    // Walks the 36 template characters: each digit becomes a random 0 to 9 and every letter and
    // hyphen stays, so the layout is kept; the first group 3129dfc4 could become 8305dfc1.
    for(int i = 0; i < 36; i++) {
        if(Character.isDigit("3129dfc4-0304-4cd8-ab46-d48eac142929".toCharArray()[i])) {
            fakedUUID += rand.nextInt(10);
        } else {
            fakedUUID += "3129dfc4-0304-4cd8-ab46-d48eac142929".toCharArray()[i];
        }
    }
    return fakedUUID;
}
public JSONObject copyJsonFParse(String assetName) throws JSONException, IOException {

    // Reads the whole asset into a buffer sized by available() and parses it as one JSON object; a
    // missing asset gives IOException and text that is not an object gives JSONException.
    InputStream is = getAssets().open(assetName);
    int size = is.available();
    byte[] buffer = new byte[size];
    is.read(buffer);
    is.close();
    return new JSONObject(new String(buffer));
}

private void deleteFilesIn(File dir) {
    // Deletes only the direct children of dir; a plain file or missing path is left alone, and a
    // subfolder still holding files stays because File.delete fails on it.
    if (dir.isDirectory()){
    if (dir.list() != null){
    String[] children = dir.list();
        for (int i = 0; i < children.length; i++){
        new File(dir, children[i]).delete();}}}
}

public void createZipMcpackMine() {

    // Clears the previous export's files, including an old skin.mcpack, before the folder is
    // refilled.
    deleteFilesIn(new File(myFolderPath));

    // Drops the last four characters of the file name, so abc.png gives the pack name abc.
    String skinName = GridAdapter.goldObject.skinFile.substring(0, GridAdapter.goldObject.skinFile.length() -4);
    JSONObject header;

    try {
        // Puts the fresh uuids into header and modules[0] and the skin name into header; a failure
        // here is only logged and the steps below still run.
        manifestMcpack = copyJsonFParse("manifest.json");
        header = manifestMcpack.getJSONObject("header");
        header.put("uuid",headerUuid);
        header.put("name",skinName);
        JSONArray modules = manifestMcpack.getJSONArray("modules");
        JSONObject module = modules.getJSONObject(0);
        module.put("uuid", moduleUuid);
    } catch (JSONException | IOException e) {
        Log.d("aaaaaaaaaa", e.getLocalizedMessage());
        Log.d("aaaaaaaaaa", e.getMessage());
        e.printStackTrace();
    }

    try {

        // skins.json gets the skin name as serialize_name and localization_name, and its first
        // skin entry points texture at the copied file name.
        skinMcpackFi = copyJsonFParse("skins.json");


        skinMcpackFi.put("serialize_name",skinName);
        skinMcpackFi.put("localization_name",skinName);


        JSONArray skins = skinMcpackFi.getJSONArray("skins");
        JSONObject skin = skins.getJSONObject(0);
        skin.put("texture",GridAdapter.goldObject.skinFile);

    } catch (JSONException | IOException e) {
        e.printStackTrace();
    }

    // Writes the skin file, manifest.json and skins.json into myFolderPath; it must follow both
    // parses because it serializes the two JSON fields.
    saveFileNeedToZip("manifest.json", "skins.json");

    // The zip step is posted to run 278 ms later on this thread's looper rather than at once.
    int timeMs = 278;
    final Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {

            // myFolderPath is passed as both the first and second path with the name skin.mcpack;
            // the file opened below is that name inside myFolderPath.
            if (ZipArhivatorH.zipFolder(myFolderPath + "/",
                    myFolderPath + "/","skin.mcpack",  false)) {

                File fileToSave = new File(myFolderPath + "/skin.mcpack");

                // The launch is only tried when zipFolder reports success.
                startSknMcpack(fileToSave);
            }
        }
    }, timeMs);
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only code 12 is handled, and only the first result is checked because each request asks for
    // a single permission.
    if (requestCode == 12) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


            // lastClick 0 means export asked, so the skin is copied into the pack folder and the
            // pack is built; any other value runs the Downloads copy.
            if(lastClick==0) {
                appendFileToContextDir(GridAdapter.goldObject.skinFile);
                createZipMcpackMine();
            }else if (appendFileToDownloadDir(GridAdapter.goldObject.skinFile)) {

                Toast.makeText(getBaseContext(), "Skin has been loaded",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }
}


private void saveFileNeedToZip (String manifest, String skins){
    appendFileToContextDir(GridAdapter.goldObject.skinFile);
    ZipArhivatorH.appendTextToFile(myFolderPath + "/", manifestMcpack.toString(),
            manifest);

    ZipArhivatorH.appendTextToFile(myFolderPath + "/", skinMcpackFi.toString(),
            skins);
}

/**
 * Loads assets/salient/<name> through RootActScreen.contextSkin; returns null when the asset
 * cannot be opened, and decodeStream also gives null for data it cannot decode.
 */
private Bitmap takeBitmapAssets (String imageName){
    InputStream in;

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

private void startSknMcpack (File file){
    Uri path = Uri.fromFile(file);
    // From API 24 a FileProvider content Uri under the app's authority replaces the file Uri, and
    // the grant flags below let the receiving app open it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        path = FileProvider.getUriForFile(getApplicationContext(), "pil.lage.rskinsm987.fileProvider", file);
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);

    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try
    {
        // The type is a package id string rather than a MIME type.
        intent.setDataAndType(path, "com.mojang.minecraftpe");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
    }
    catch (Exception e)
    {
        // If starting the activity throws, setData clears the type and the same intent is sent
        // again pointing at a store page.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
        startActivity(intent);
    }


}

    /**
     * Leaves the screen, then redraws the whole grid so star changes made here show up.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RootActScreen.skinGrdAdapterRec.notifyDataSetChanged();
    }

}
