package com.norravia.payments;

public class UpiPaymentResponse {

    /**
     * Keys match in any case, and the returned ID keeps its own case. The first "txnid" pair
     * wins, and a value containing "=" is skipped.
     */
    public static String getTxnid(String payResponse) {

        String[] strResponse = payResponse.split("&");

        for (String s : strResponse) {
            String[] equalStr = s.split("=");

            if (equalStr.length == 2 && equalStr[0].equalsIgnoreCase("txnid")) {
                return equalStr[1];
            }
        }
        return null;
    }

    /**
     * Returns true only when a "status" pair equals "success", ignoring case. If no such pair
     * exists, it returns false.
     */
    public static boolean getStatus(String payResponse) {

        String[] strResponse = payResponse.toLowerCase().split("&");

        for (String s : strResponse) {
            String[] equalStr = s.split("=");

            if (equalStr.length == 2 && equalStr[0].equals("status")) {
                return equalStr[1].equalsIgnoreCase("success");
            }
        }
        return false;
    }
}
