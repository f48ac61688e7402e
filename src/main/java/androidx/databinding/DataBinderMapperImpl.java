package androidx.databinding;

/**
 * The merged mapper DataBindingUtil instantiates by this name; it hands on to the app's mapper.
 * The data-binding compiler would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prilavia.DataBinderMapperImpl());
    }
}
