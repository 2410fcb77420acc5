// Stand-in for the networkrepo library, which no registry serves: the callbacks of a request.
package com.mobiliteam.networkrepo;

import okhttp3.Call;

public interface IConnectionListener {

    /** Called on the main thread with the answer of the server, whatever its HTTP status. */
    void onResponse(Call call, NetworkResponse response);

    /** Called on the main thread when the request could not be made or read. */
    void onFailure(Call call, NetworkResponse response);
}
