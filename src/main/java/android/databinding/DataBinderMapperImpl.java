package android.databinding;

/**
 * The mapper DataBindingUtil creates: the app module's mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private: DataBindingUtil builds it, and the app mapper added below answers every
     * layout lookup.
     */
    DataBinderMapperImpl() {
        addMapper(new fm.qingting.app.DataBinderMapperImpl());
    }
}
