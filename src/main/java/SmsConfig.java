/**
 * Carries one notice that notifyResult prints to the console.
 */
final class SmsConfig {
    private final String message;

    SmsConfig(String message) {
        this.message = message;
    }

    void notifyResult() {
        Console.println(message);
    }
}
