// Stand-in for the app-level mapper that the data-binding compiler generates in an app module:
// it merges the modules' mappers (and, through them, lib_base's and the libraries').
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULE_MAPPERS = {
            "com.obbetia.module_login.DataBinderMapperImpl",
            "com.obbetia.module_main.DataBinderMapperImpl",
            "com.obbetia.module_user.DataBinderMapperImpl",
            "com.obbetia.module_web.DataBinderMapperImpl",
            "com.obbetia.lib_base.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // a module the build leaves out has no mapper
            }
        }
    }
}
