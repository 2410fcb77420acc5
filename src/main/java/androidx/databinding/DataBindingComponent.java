package androidx.databinding;

/**
 * The data-binding compiler writes this interface with a getter per binding adapter; the app's
 * layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
