/*
 * Registers the app's own generated mapper, so the lookup DataBindingUtil makes ends there.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name; it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brinora.DataBinderMapperImpl());
    }
}
