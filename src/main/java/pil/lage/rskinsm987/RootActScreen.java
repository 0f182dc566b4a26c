/*
 * Hosts the two skin grids behind a tab bar and shares state through static fields: the full skin
 * list, the adapter currently on screen and this activity as a Context. skinObjctList must be set
 * before this activity starts, because onPostResume and onStop use it directly. Tab 0 navigates to
 * the full grid and tab 1 to the favourites grid, and each fragment replaces skinGrdAdapterRec
 * with its own adapter. On stop, every skin's favourite flag is saved through stationary.editorMap
 * under the skin's image name.
 */
package pil.lage.rskinsm987;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class RootActScreen extends AppCompatActivity {

    TabLayout tabBarContr;
    public static List<SkinObject> skinObjctList;

    public static GridAdapter skinGrdAdapterRec;

    public static Context contextSkin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_skin);

        contextSkin = this;

        tabBarContr = findViewById(R.id.bar_cont);
        ViewGroup tabs = (ViewGroup) tabBarContr.getChildAt(0);

        // Adds an 80 px right margin to every tab except the last. With three tabs, only the first
        // two get it.
        for (int i=0; i < tabs.getChildCount() - 1; i++) {
            View tab = tabs.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            layoutParams.rightMargin = 80;
        }

        skinGrdAdapterRec = new GridAdapter(skinObjctList);

        NavController navController = Navigation.findNavController(this, R.id.nav_hos_view);

        tabBarContr.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        navController.navigate(R.id.navigation_full_skin);
                        // notifyDataSetChanged reaches whichever adapter was last stored in
                        // skinGrdAdapterRec.
                        skinGrdAdapterRec.notifyDataSetChanged();
                        break;
                    case 1:
                        navController.navigate(R.id.navigation_not_full_skin);
                        skinGrdAdapterRec.notifyDataSetChanged();
                        break;

                        case 3:
                        Log.d("jhjsgd", "sacjhsacvjsa");
                            break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to the first tab. From the first tab it sends the user
        // to the home screen instead of finishing this activity.
        if (tabBarContr.getSelectedTabPosition() != 0){
            tabBarContr.selectTab(tabBarContr.getTabAt(0));
        } else {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }

    @Override
    protected void onStop() {

        for (SkinObject s:skinObjctList) {

            stationary.editorMap.putBoolean(s.skinImage, s.isGold).apply();
        }

        // Each per-skin apply queues its write, and this final commit writes to storage
        // synchronously before the activity stops.
        stationary.editorMap.commit();


        super.onStop();

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Log.d("ddddd", String.valueOf(skinObjctList.size()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("start", "Onstafsk");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
