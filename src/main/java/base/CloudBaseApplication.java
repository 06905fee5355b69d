package base;

/**
 * The application class named in the manifest. HiltApplicationBase builds the application
 * component and runs the application injection before onCreate continues.
 */
public class CloudBaseApplication extends HiltApplicationBase {
    /** The running application, for what is built without a context (ApiServiceFactory's default address). */
    public static CloudBaseApplication instance;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
