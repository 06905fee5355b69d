package androidx.databinding;

/**
 * The app's binding component. The data-binding classes only hand it on to ViewDataBinding; no
 * binding adapter of this app needs an instance method, so it declares no members.
 */
public interface DataBindingComponent {
}
