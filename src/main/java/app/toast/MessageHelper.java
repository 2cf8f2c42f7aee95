package app.toast;

/** Shows the message as the app's toast (readable name of o0OoOo0_2.OooOOOO). */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void showMessage(String message) {
        o0OoOo0_2.OooOOOO(message);
    }
}
