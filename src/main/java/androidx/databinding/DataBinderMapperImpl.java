package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads: the modules' mappers, each with the mappers it
 * depends on. A module not in the build yet is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private static final String[] MODULE_MAPPERS = {
      "com.brareto.scanking.common.DataBinderMapperImpl",
      "com.brareto.scanking.main.DataBinderMapperImpl",
      "com.brareto.scanking.home.DataBinderMapperImpl",
      "com.brareto.scanking.mine.DataBinderMapperImpl",
      "com.brareto.scanking.account.DataBinderMapperImpl",
      "com.brareto.scanking.camera.DataBinderMapperImpl",
      "com.brareto.scanking.edit.DataBinderMapperImpl",
      "com.brareto.scanking.convertor.DataBinderMapperImpl",
      "com.brareto.scanking.pay.DataBinderMapperImpl",
  };

  public DataBinderMapperImpl() {
    for (String name : MODULE_MAPPERS) {
      try {
        addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        // not in the build
      }
    }
  }
}
