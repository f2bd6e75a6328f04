package androidx.databinding;

/**
 * Holds no getters, because every binding adapter in this app is a static (top-level) function.
 */
public interface DataBindingComponent {
}
