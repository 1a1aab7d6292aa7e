/*
 * Stand-in for the data binding library's DataBindingComponent (the library, com.android.databinding
 * library/adapters, is not on Maven Central): the app's binding adapters holder, which this app does
 * not use.
 */
package android.databinding;

public interface DataBindingComponent {
}
