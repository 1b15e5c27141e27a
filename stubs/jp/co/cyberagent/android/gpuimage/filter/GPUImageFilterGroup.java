// Stands in for jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup (GPUImage is an
// OpenGL ES renderer that cannot run here). It holds filters meant to run one after another;
// GPUImageView shows the image unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters = new ArrayList<>();

    public GPUImageFilterGroup() {
    }

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        if (filters != null) {
            // The list is copied; GPUImage's group keeps the list passed in.
            this.filters.addAll(filters);
        }
    }

    public void addFilter(GPUImageFilter filter) {
        if (filter != null) {
            filters.add(filter);
        }
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }
}
