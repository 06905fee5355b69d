package language;

/**
 * The user interface language. Farsi is the default; English and Arabic have their own fonts.
 */
public enum Language {
    Farsi,
    English,
    Arabic
}
