/*
 * Registers the app's generated binding mapper, so DataBindingUtil can find bindings for the app's
 * own layouts.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: this app's layouts and the libraries' they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telvenor.marketanalyst.DataBinderMapperImpl());
    }
}
