/*
 * Uploads a whole file as the body of a POST, while the base class handles the name, tag, params
 * and headers. A missing file is only reported, and construction still completes. A missing media
 * type falls back to application/octet-stream.
 */
package unnamed;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 上传文件请求类
 * Request for upload file
 */
public class FileRequest extends BaseHttpRequest {
    public static MediaType defaultMediaType = MediaType.parse("application/octet-stream");

    public File file;
    public MediaType mediaType;

    /**
     * @param file okhttp send file
     */
    public FileRequest(String name, Object tag, Map<String, String> params, Map<String, String> headers, File file, MediaType mediaType) {
        super(name, tag, params, headers);
        this.file = file;
        this.mediaType = mediaType;
        if (this.file == null) {
            ErrorLog.report("the file can not be null !");
        }
        if (this.mediaType == null)
            this.mediaType = defaultMediaType;
    }

    @Override
    public RequestBody createRequestBody() {
        // The file is read as the body when the request is sent, with the media type chosen in the
        // constructor.
        return RequestBody.create(mediaType, file);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        // Uses the builder field from the base class and fixes the method to POST.
        return builder.post(requestBody).build();
    }

}
