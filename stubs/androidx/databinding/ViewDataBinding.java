/*
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding), which no
 * registry here serves. A binding holds the root view it was made for and its component.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        this.mBindingComponent = bindingComponent;
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
