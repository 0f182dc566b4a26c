/*
 * Drives the skin detail screen, rain, from a real tap in one of the main screen's grids and
 * checks what its buttons leave behind. Export must leave a skin pack zipped in the files folder
 * and hand it to a viewer through the FileProvider. Gallery must copy the skin image into
 * Downloads. When the write permission is missing, each button must request it first. The star box
 * must toggle a skin's flag. Before each test, FileProvider's static root cache is cleared and the
 * main screen is opened with a subscription, so the grids and the shared skin list are filled
 * before any detail screen starts.
 */
package pil.lage.rskinsm987;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private RootActScreen main;

    @Before
    public void openMainScreen() throws ReflectiveOperationException {
        // FileProvider keeps the roots it parsed in a static cache, and each test has another
        // files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so setAccessible opens it, and get(null) reads it because it is
        // static.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Passes through the loading screen with a subscription held, so
        // RootActScreen.skinObjctList and both grids are ready.
        main = MainScreenTest.openMainScreen().get();
    }

    /** Taps a skin in the grid that shows, as the user does, and opens the detail screen. */
    private rain openDetail(RecyclerView grid, int position) {
        // The tap makes the main screen record an intent for rain rather than run it. That intent
        // is fetched and used to build the detail activity, so the detail screen starts with
        // whatever skin the grid chose.
        MainScreenTest.item(grid, position).performClick();
        return Robolectric.buildActivity(rain.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static byte[] asset(String path) throws IOException {
        // Reads from the app's own assets. Try-with-resources closes the stream even when reading
        // fails.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return in.readAllBytes();
        }
    }

    /** The entries of a zip file, by name. */
    static Map<String, byte[]> unzip(File zip) throws IOException {
        // If the zip holds two entries with the same name, the later one replaces the earlier in
        // the map.
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            // getNextEntry moves the stream to the next entry's data and returns null after the
            // last one, which ends the loop.
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // transferTo stops at the end of the current entry, so each array holds only that
                // entry's bytes.
                in.transferTo(out);
                entries.put(e.getName(), out.toByteArray());
            }
        }
        return entries;
    }

    private static File downloaded(String name) {
        // Environment's public Downloads folder. The gallery button is expected to write the skin
        // here under its file name.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    private static void assertPackExported(rain detail) throws Exception {
        // Advances the main looper's clock by 300 ms, so any work that the export posted, delayed
        // or not, runs before the pack is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Both callers open position 1, emerald.png. So the pack must hold that image,
        // manifest.json and skins.json at the zip's top level.
        Map<String, byte[]> pack = unzip(new File(detail.getFilesDir(), "some/skin.mcpack"));
        assertArrayEquals(asset("facial/emerald.png"), pack.get("emerald.png"));
        JSONObject manifest = new JSONObject(new String(pack.get("manifest.json"), StandardCharsets.UTF_8));
        assertEquals("emerald", manifest.getJSONObject("header").getString("name"));
        // The header and the first module must carry different uuids.
        assertNotEquals(manifest.getJSONObject("header").getString("uuid"),
                manifest.getJSONArray("modules").getJSONObject(0).getString("uuid"));
        JSONObject skins = new JSONObject(new String(pack.get("skins.json"), StandardCharsets.UTF_8));
        assertEquals("emerald.png", skins.getJSONArray("skins").getJSONObject(0).getString("texture"));
        assertEquals("emerald", skins.getString("serialize_name"));

        // After zipping, the screen must start a view intent whose data is a content URI under the
        // app's FileProvider authority, not a file path.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals("pil.lage.rskinsm987.fileProvider", open.getData().getAuthority());
    }

    @Test
    public void exportPacksTheSkinAndHandsThePackOn() throws Exception {
        // The permission is granted before the screen opens, so the click writes at once without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // Position 1 is emerald.png in the name-sorted list crimson, emerald, sapphire, the order
        // LoadingScreenTest checks.
        rain detail = openDetail(DashFragment.gridAllSkins, 1);

        detail.findViewById(R.id.export).performClick();

        assertPackExported(detail);
    }

    @Test
    public void galleryCopiesTheSkinToDownloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // Position 2 is sapphire.png, so that file name must appear in Downloads holding the
        // asset's exact bytes.
        rain detail = openDetail(DashFragment.gridAllSkins, 2);

        detail.findViewById(R.id.galarry).performClick();

        assertArrayEquals(asset("facial/sapphire.png"), Files.readAllBytes(downloaded("sapphire.png").toPath()));
        assertEquals("Skin has been loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutThePermissionEachButtonAsksAndFinishesOnceGranted() throws Exception {
        // With the permission denied, each click must only request it and write nothing until the
        // result arrives.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE);
        rain detail = openDetail(DashFragment.gridAllSkins, 1);
        int[] granted = {PackageManager.PERMISSION_GRANTED};

        detail.findViewById(R.id.galarry).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertArrayEquals(new String[] {WRITE}, request.requestedPermissions);
        assertFalse(downloaded("emerald.png").exists());
        // Feeding the result by hand plays the user's grant, with one entry for the one permission
        // asked. The pending gallery copy must then run.
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertArrayEquals(asset("facial/emerald.png"), Files.readAllBytes(downloaded("emerald.png").toPath()));

        detail.findViewById(R.id.export).performClick();
        // The request is read again after the second click, so the grant carries whatever code the
        // export asked with and finishes the export rather than the gallery copy.
        request = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertPackExported(detail);
    }

    @Test
    public void theStarBoxSetsTheFlagAndAnUnstarredFavouriteLeavesItsGrid() {
        // Position 0 is crimson.png, which starts without the flag, so one click must set it.
        rain detail = openDetail(DashFragment.gridAllSkins, 0);
        ((CheckBox) detail.findViewById(R.id.checkBox)).performClick();
        assertTrue(RootActScreen.skinObjctList.get(0).isGold());
        // Going back returns to the main screen, so the favourites tab is built from the flags as
        // they now stand.
        detail.onBackPressed();

        // Tab 1 is the favourites grid, and it must list only the skin just starred.
        MainScreenTest.selectTab(main, 1);
        assertEquals(1, SelFragment.gridSkins.getAdapter().getItemCount());
        detail = openDetail(SelFragment.gridSkins, 0);
        ((CheckBox) detail.findViewById(R.id.checkBox)).performClick();

        // Unstarring from a detail screen opened in favourites must clear the flag and drop the
        // item from SelFragment's grid without the tab being reopened.
        assertFalse(RootActScreen.skinObjctList.get(0).isGold());
        assertEquals(0, SelFragment.gridSkins.getAdapter().getItemCount());
    }
}
