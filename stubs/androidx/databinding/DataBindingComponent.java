// Stands in for the DataBindingComponent interface that Android's data-binding compiler generates
// (no binding adapters are declared in this project, so it has no members). The data-binding
// runtime is not on Maven Central.
package androidx.databinding;

public interface DataBindingComponent {
}
