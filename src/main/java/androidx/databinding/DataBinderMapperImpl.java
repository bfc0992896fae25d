package androidx.databinding;

/**
 * What the Android build generates for data binding: DataBindingUtil creates this mapper, which
 * hands on to the app's own (layout id to binding class).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's own mapper is added here, so every lookup goes to it alone.
        addMapper(new cn.solvevo.office.DataBinderMapperImpl());
    }
}
