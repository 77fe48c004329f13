package androidx.databinding;

/**
 * Written by the Android Gradle plugin in a normal build: the mapper DataBindingUtil starts from.
 * It holds the app's mapper, which lists the libraries' mappers in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelvavex.mini.DataBinderMapperImpl());
    }
}
