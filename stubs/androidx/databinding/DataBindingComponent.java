/*
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding), which no
 * registry here serves. The app's layouts bind no adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
