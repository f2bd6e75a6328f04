package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name. It only merges in this app's own
 * mapper, which in turn brings in the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.futureforward.DataBinderMapperImpl());
  }
}
