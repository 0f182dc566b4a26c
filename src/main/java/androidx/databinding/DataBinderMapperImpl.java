package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, as the data binding compiler generates it:
 * it registers the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only registered mappers are asked, so without this no layout of the app gets a binding.
    addMapper(new pil.lage.rskinsm987.DataBinderMapperImpl());
  }
}
