package androidx.databinding;

/**
 * The component that the data binding compiler generates; this app's binding adapters are static,
 * so it declares nothing.
 */
public interface DataBindingComponent {
}
