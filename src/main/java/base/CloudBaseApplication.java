package base;

/**
 * The application class named in the manifest. HiltApplicationBase builds the application
 * component and runs the application injection before onCreate continues.
 */
public class CloudBaseApplication extends HiltApplicationBase {
}
