package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates; it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every lookup for the app's layouts is handed on to the mapper added here.
        addMapper(new com.ixsavan.privateschool.DataBinderMapperImpl());
    }
}
