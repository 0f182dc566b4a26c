/*
 * Checks that each of five generated view bindings, inflated through a resumed activity's inflater
 * under Robolectric, exposes in every field the very view that its id finds under the root. A
 * varargs helper walks id and field pairs, and the test inflates the layouts one after another
 * from the same inflater.
 */
package pil.lage.rskinsm987;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pil.lage.rskinsm987.databinding.ActivityLoadSomeProgressBinding;
import pil.lage.rskinsm987.databinding.ActivityOptionBinding;
import pil.lage.rskinsm987.databinding.ActivityRootSkinBinding;
import pil.lage.rskinsm987.databinding.FrgFullSkinArrayBinding;
import pil.lage.rskinsm987.databinding.FrgNotFullArraySkBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Each field is the view of that id in the layout. */
    private static void assertViews(View root, Object... idsAndViews) {
        // The varargs alternate an id and the expected view, so the index steps by two. assertSame
        // compares identity, so a field bound to some other view fails even if it looks the same.
        for (int i = 0; i < idsAndViews.length; i += 2) {
            assertSame(root.findViewById((Integer) idsAndViews[i]), idsAndViews[i + 1]);
        }
    }

    @Test
    public void eachViewBindingInflatesItsLayout() {
        // setup() runs the activity through create, start and resume, and its inflater is then
        // reused for every layout below.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();

        ActivityLoadSomeProgressBinding loading = ActivityLoadSomeProgressBinding.inflate(inflater);
        assertViews(loading.getRoot(), R.id.checkBox2, loading.checkBox2, R.id.counter, loading.counter,
                R.id.imageView, loading.imageView, R.id.mes, loading.mes, R.id.message_layout, loading.messageLayout,
                R.id.progrss_bar, loading.progrssBar, R.id.textView, loading.textView);

        ActivityOptionBinding option = ActivityOptionBinding.inflate(inflater);
        assertViews(option.getRoot(), R.id.checkBox, option.checkBox, R.id.export, option.export,
                R.id.galarry, option.galarry, R.id.image_skin_large, option.imageSkinLarge,
                R.id.imageView3, option.imageView3, R.id.photo_l, option.photoL, R.id.show_skin, option.showSkin);

        ActivityRootSkinBinding rootSkin = ActivityRootSkinBinding.inflate(inflater);
        assertViews(rootSkin.getRoot(), R.id.bar_cont, rootSkin.barCont);
        // The container field is not in the id pairs because it must be the root view itself, the
        // case where the layout's outer view carries that id.
        assertSame(rootSkin.getRoot(), rootSkin.container);

        FrgFullSkinArrayBinding full = FrgFullSkinArrayBinding.inflate(inflater);
        assertViews(full.getRoot(), R.id.grid_allskin_ly, full.gridAllskinLy);

        FrgNotFullArraySkBinding favourites = FrgNotFullArraySkBinding.inflate(inflater);
        assertViews(favourites.getRoot(), R.id.grid_skin_ly, favourites.gridSkinLy, R.id.scr, favourites.scr);
    }
}
