package androidx.databinding;

/**
 * The merged mapper that the Android build generates for the app: DataBindingUtil creates it in its
 * static initialiser and asks it for every binding; it holds the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renrira.ssms.DataBinderMapperImpl());
  }
}
