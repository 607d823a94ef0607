package androidx.databinding;

/**
 * Hand-kept replacement for the app-level mapper the data-binding compiler generates.
 * DataBindingUtil creates it with new and asks it for every binding; it hands on to the app's
 * mapper, which in turn adds the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fentenia.passionfood.DataBinderMapperImpl());
    }
}
