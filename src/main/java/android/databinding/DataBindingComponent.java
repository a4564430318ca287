package android.databinding;

/**
 * The data binding component the bindings are handed: the app's binding adapters are all static,
 * so it names none.
 */
public interface DataBindingComponent {
}
