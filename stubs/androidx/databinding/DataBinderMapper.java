// Stands in for androidx.databinding.DataBinderMapper from databinding-runtime (not on Maven
// Central). A mapper turns an inflated layout (found by its id or its root tag "layout/<name>_0")
// into its generated binding class. The app's own mappers (DataBinderMapperImpl) extend it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a layout whose root is view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a merge layout whose top-level views are views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** The layout id for a root tag such as "layout/my_layout_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The BR field name for a BR id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of libraries this one relies on; MergedDataBinderMapper adds them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
