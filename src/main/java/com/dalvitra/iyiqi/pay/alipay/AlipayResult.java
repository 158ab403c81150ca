/*
 * Parses the pay result string. Each part between semicolons goes by its prefix into resultStatus,
 * result or memo, and a null input leaves all three null.
 */
package com.dalvitra.iyiqi.pay.alipay;

/**
 * 支付宝支付结果，解析 PayTask.pay 返回的 "resultStatus={..};memo={..};result={..}"
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result")) {
                result = valueOf(part);
            } else if (part.startsWith("memo")) {
                memo = valueOf(part);
            }
        }
    }

    private static String valueOf(String part) {
        // Example: "memo={ok}" gives start 6 and end 8, so the value is "ok". Without "={", start
        // is 1 and the value is empty.
        int start = part.indexOf("={") + 2;
        int end = part.lastIndexOf("}");
        return start > 1 && end >= start ? part.substring(start, end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
