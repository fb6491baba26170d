/*
 * Extracts the resultStatus value from the ';'-separated payment text, leaving it null when no
 * part starts with the resultStatus={ prefix.
 */
package com.prilavex.flyfish.util;

/**
 * Parses the text returned by the Alipay SDK's PayTask.pay:
 * resultStatus={9000};memo={...};result={...}
 */
public class AlipayResult {
    private String resultStatus;

    public AlipayResult(String rawResult) {
        String prefix = "resultStatus={";
        for (String part : rawResult.split(";")) {
            if (part.startsWith(prefix)) {
                // Takes the text between the prefix and the part's last '}', so
                // "resultStatus={9000}" gives "9000".
                resultStatus = part.substring(prefix.length(), part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
