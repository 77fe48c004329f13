/*
 * Empty hooks for download start, progress, failure and response; subclasses override only the
 * ones they need.
 */
package unnamed;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadCallback {
    public void onStart(){}
    public void onProgress( long currentLength, long totalLength,final long speed){}

    public void onFailure(Call call, Exception e){}
    public void onResponse(Call call, Response response, File file){}

}
