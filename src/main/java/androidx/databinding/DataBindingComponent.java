package androidx.databinding;

/**
 * Hand-kept: the data-binding compiler generates this interface in every app (databinding-runtime
 * only refers to it). Empty because the app declares no instance @BindingAdapter methods.
 */
public interface DataBindingComponent {
}
