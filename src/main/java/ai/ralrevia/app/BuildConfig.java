package ai.ralrevia.app;

/**
 * The build's constants, which the Android build would generate. The ticket-sale page's address is
 * a setting of this machine (system property vira.sellTicketUrl), as the native library's addresses
 * are; it holds no real address.
 */
public final class BuildConfig {
    public static final String SELL_TICKET_URL = System.getProperty("vira.sellTicketUrl", "");

    private BuildConfig() {
    }
}
