package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this exact name. The data-binding
 * compiler normally generates it; here it is kept as source. It merges this app's mapper, whose
 * collectDependencies() brings in the adapters library's and BRVAH's mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valvidex.hiwork.DataBinderMapperImpl());
    }
}
