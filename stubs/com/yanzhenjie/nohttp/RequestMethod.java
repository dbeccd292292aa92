// Stand-in for NoHttp's RequestMethod: the HTTP method a request is sent with (the app uses GET).
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET
}
