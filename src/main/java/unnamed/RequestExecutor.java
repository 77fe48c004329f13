/*
 * Runs a RequestCall, which bundles a Request, its jc callback and a send method, and returns a
 * Future.
 */
package unnamed;

import anet.channel.request.Request;

import java.util.concurrent.Future;

public interface RequestExecutor {
    Future execute(RequestCall requestCall);


    interface RequestCall {
        Request request();

        jc callback();

        Future send(Request request, jc callback);
    }
}
