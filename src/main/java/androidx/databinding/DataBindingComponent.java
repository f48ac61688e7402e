package androidx.databinding;

/**
 * The component interface the data-binding compiler would generate. The app declares no binding
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
