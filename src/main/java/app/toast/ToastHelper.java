package app.toast;

/** Shows the message as the app's toast (readable name of o0OoOo0_2.OooOOOO). */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(String message) {
        o0OoOo0_2.OooOOOO(message);
    }
}
