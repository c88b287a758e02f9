/*
 * A 15-digit number passes on format alone. For 18 characters, each of the first 17 digits is
 * multiplied by its weight, and the sum modulo 11 indexes CHECKS; a lowercase x is accepted.
 */
package app.util2;

/**
 * 身份证号码校验：15 位数字，或 18 位（前 17 位数字 + 按 GB 11643 计算的校验位）。
 */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a weighted sum of 167 gives 167 % 11 = 2, so the last character must be
        // 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == CHECKS[sum % 11];
    }
}
