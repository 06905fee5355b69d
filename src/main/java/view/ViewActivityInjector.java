package view;

/**
 * The type ViewComponentBase lists for VerificationByPhoneChangePassActivity. InjectableBaseActivity
 * casts the component to ActivityInjector, which this interface extends.
 */
public interface ViewActivityInjector extends ActivityInjector {
}
