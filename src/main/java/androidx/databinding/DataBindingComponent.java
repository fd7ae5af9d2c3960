package androidx.databinding;

/**
 * The data-binding compiler generates this interface for the app; the app's binding adapters are
 * all static, so it declares nothing.
 */
public interface DataBindingComponent {
}
