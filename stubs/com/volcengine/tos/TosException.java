// Stand-in for the TOS (object storage) SDK's TosException (the SDK is not served by any registry
// here): an upload that the store refused or could not reach.
package com.volcengine.tos;

public class TosException extends RuntimeException {
    public TosException(String message, Throwable cause) {
        super(message, cause);
    }
}
