package unnamed;

import com.dalrotia.picture.constant.DoodleFileType;

/**
 * The file_type code an uploaded attachment is sent with: 0 图片, 1 视频, 2 语音, 3 文件.
 */
public final class FileTypeMapper {

    public static int toTypeCode(DoodleFileType fileType) {
        if (fileType == DoodleFileType.TYPE_IMAGE) {
            return 0;
        } else if (fileType == DoodleFileType.TYPE_VIDEO) {
            return 1;
        } else if (fileType == DoodleFileType.TYPE_RECORD) {
            return 2;
        }
        return 3;
    }
}
