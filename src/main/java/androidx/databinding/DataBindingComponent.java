package androidx.databinding;

/**
 * Written by the Android Gradle plugin in a normal build: the component the bindings are given.
 * The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
