/*
 * Maps layout ids to the binding classes for the one data-bound layout here, purple_billing. A
 * layout id is first translated to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the
 * root view's tag then picks the variant: the w800dp one or the default. Tag strings map back to
 * layout ids through InnerLayoutIdLookup, and the library's base adapter mapper is listed as a
 * dependency.
 */
package pil.lage.rskinsm987;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pil.lage.rskinsm987.databinding.PurpleBillingBindingImpl;
import pil.lage.rskinsm987.databinding.PurpleBillingBindingW800dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PURPLEBILLING = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(pil.lage.rskinsm987.R.layout.purple_billing, LAYOUT_PURPLEBILLING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so any layout other than purple_billing
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tag is required because it alone tells the two purple_billing variants apart.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PURPLEBILLING: {
          if ("layout-w800dp/purple_billing_0".equals(tag)) {
            return new PurpleBillingBindingW800dpImpl(component, view);
          }
          if ("layout/purple_billing_0".equals(tag)) {
            return new PurpleBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purple_billing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a tagged multi-view root still yields null. Only a missing
      // tag, which throws, behaves differently from an empty array, which returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 means no known layout, both for a null tag and for a tag that is not in the table.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-w800dp/purple_billing_0", pil.lage.rskinsm987.R.layout.purple_billing);
      sKeys.put("layout/purple_billing_0", pil.lage.rskinsm987.R.layout.purple_billing);
    }
  }
}
