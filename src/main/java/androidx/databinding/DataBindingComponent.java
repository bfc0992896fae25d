package androidx.databinding;

/**
 * What the Android build generates for data binding: the component that binding adapters could
 * come from. This app's adapters are static, so it has no members.
 */
public interface DataBindingComponent {
}
