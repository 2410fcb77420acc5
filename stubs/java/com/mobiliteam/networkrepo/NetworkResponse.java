// Stand-in for the networkrepo library, which no registry serves: the outcome of one request.
package com.mobiliteam.networkrepo;

public class NetworkResponse {

    private final int requestID;
    private final boolean success;
    private final String response;
    private final String errorMsg;

    NetworkResponse(int requestID, boolean success, String response, String errorMsg) {
        this.requestID = requestID;
        this.success = success;
        this.response = response;
        this.errorMsg = errorMsg;
    }

    public int getRequestID() {
        return requestID;
    }

    /** True for an HTTP status in 200..299. */
    public boolean isSuccess() {
        return success;
    }

    /** The body of the answer, as text. */
    public Object getResponse() {
        return response;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
