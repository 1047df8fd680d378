package androidx.databinding;

/**
 * The component interface the data binding compiler writes for the app. It is empty because every
 * binding adapter of the app (adapters/BindingAdapters) is static and needs no instance.
 */
public interface DataBindingComponent {
}
