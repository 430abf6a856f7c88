package com.belnevio.kuaishou.utils;

/**
 * 支付宝支付结果。The raw string has the form "resultStatus={9000};result={...};memo={...}".
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        resultStatus = getValue(rawResult, "resultStatus");
        result = getValue(rawResult, "result");
    }

    /**
     * The text between "key={" and the "};" that closes the entry (or the last "}" for the final
     * entry), so a value may hold braces of its own, as a JSON result does. Null when the key is
     * missing.
     */
    private static String getValue(String rawResult, String key) {
        String prefix = key + "={";
        int start;
        if (rawResult.startsWith(prefix)) {
            start = 0;
        } else {
            start = rawResult.indexOf(";" + prefix);
            if (start < 0) {
                return null;
            }
            start++;
        }
        start += prefix.length();
        int end = rawResult.indexOf("};", start);
        if (end < 0) {
            end = rawResult.lastIndexOf("}");
        }
        if (end < start) {
            return null;
        }
        return rawResult.substring(start, end);
    }

    /**
     * "9000" 支付成功，"8000" 处理中，"4000" 失败，"6001" 用户取消
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
