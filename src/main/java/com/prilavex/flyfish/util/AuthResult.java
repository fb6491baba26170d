/*
 * Pulls resultStatus straight from the map and scans the '&'-separated result for an auth_code
 * pair, optionally removing surrounding double quotes from its value.
 */
package com.prilavex.flyfish.util;

import java.util.Map;

/**
 * Parses the map returned by the Alipay SDK's AuthTask.authV2: resultStatus, and result holding
 * "key=value" pairs joined by '&' (auth_code among them).
 */
public class AuthResult {
    private String resultStatus;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // Without a result entry, authCode stays null while resultStatus is still set.
        if (result == null) return;
        for (String pair : result.split("&")) {
            if (pair.startsWith("auth_code=")) {
                // Each matching pair overwrites authCode, so the last auth_code wins;
                // auth_code="ab" with removeBrackets gives ab.
                authCode = pair.substring("auth_code=".length());
                // values may come quoted: auth_code="xxx"
                if (removeBrackets && authCode.length() > 1 && authCode.startsWith("\"") && authCode.endsWith("\"")) {
                    authCode = authCode.substring(1, authCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getAuthCode() {
        return authCode;
    }
}
