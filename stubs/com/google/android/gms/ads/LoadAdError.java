// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served here): the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + getCode() + ", message=" + getMessage() + ", domain=" + getDomain() + "}";
    }
}
