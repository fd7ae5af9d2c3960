package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper (which brings in the reader modules' and the libraries'
 * through their dependencies) and the theater's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norlavio.reader.DataBinderMapperImpl());
    addMapper(new com.alreno.playground.theater.DataBinderMapperImpl());
  }
}
