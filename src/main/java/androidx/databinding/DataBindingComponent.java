package androidx.databinding;

/**
 * The component type that the data binding library's classes name (DataBindingUtil,
 * DataBinderMapper) and that the data binding processor writes into each app; this build runs no
 * such processor. The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
