package app.util2;

/**
 * Kinds of the QR codes that the PC side shows: "PCLogin:<id>" to log the PC in, "Lease:<id>" for
 * a lease order. The id is the second ':'-separated field.
 */
public class LoginPrefixUtils {

    public static final String PC_LOGIN = "PCLogin:";
    public static final String LEASE = "Lease:";

    public static boolean isPcLogin(String code) {
        return code != null && code.startsWith(PC_LOGIN);
    }

    public static boolean isLease(String code) {
        return code != null && code.startsWith(LEASE);
    }
}
