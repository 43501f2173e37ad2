/*
 * Adds the app package's binding mapper to the merged mapper that data binding loads.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tokyo.grownup.connect.DataBinderMapperImpl());
    }
}
