package androidx.databinding;

/**
 * The component interface that the data-binding compiler normally generates for an app. This app
 * declares no instance binding adapters, so the interface has no getters; the runtime and the
 * binding classes only pass it through (DataBindingUtil.getDefaultComponent() returns null unless
 * setDefaultComponent is called).
 */
public interface DataBindingComponent {
}
