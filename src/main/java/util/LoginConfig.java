package util;

/**
 * Login screen setting: in register mode an unregistered phone gets an account on its first code
 * login, and the agreement box starts unticked so the user has to agree first.
 */
public class LoginConfig {
    private static final boolean REGISTER_MODE = true;

    public static boolean isRegisterMode() {
        return REGISTER_MODE;
    }
}
