/*
 * Chooses between two LocationInfo values by encoding each as a geohash, decoding the hash into a
 * cell and comparing the cells' values. A null position or a null hash loses to the other side.
 */
package unnamed;

/**
 * 判断位置信息、GeoHash队列顺序比较结果
 *
 */
public class PositionComparator {

    /**
     * 获取队列中最优的位置信息
     */
    public static LocationInfo pickBetter(LocationInfo position1, LocationInfo position2) {
        if (isBetter(position1, position2)) {
            return position1;
        } else {
            return position2;
        }
    }

    /**
     * 判断位置信息position1是否优于位置信息position2
     */
    public static boolean isBetter(LocationInfo position1, LocationInfo position2) {

        // 如果位置信息position1为空，返回position2作为位置信息
        if (position1 == null) {
            return false;
        }

        // 如果位置信息position2为空，返回position1作为位置信息
        if (position2 == null) {
            return true;
        }

        // 获取位置信息position1和position2的地理信息范围hash
        String hash1 = GeoHashUtils.encode(position1.getLatitude(), position1.getLongitude());
        String hash2 = GeoHashUtils.encode(position2.getLatitude(), position2.getLongitude());

        // 如果地理信息范围hash1为空，返回position2作为位置信息
        if (hash1 == null) {
            return false;
        }

        // 如果地理信息范围hash2为空，返回position1作为位置信息
        if (hash2 == null) {
            return true;
        }

        // 解析地理信息范围hash1和hash2
        GeoHashUtils.Cell cell1 = GeoHashUtils.getInstance().decode(hash1);
        GeoHashUtils.Cell cell2 = GeoHashUtils.getInstance().decode(hash2);

        // Only a strictly smaller value for cell2 makes position1 better. With equal values, for
        // example 3 and 3, the result is false, so pickBetter returns position2. When both
        // positions are null, pickBetter also returns position2, which is null.
        return cell2.getValue() < cell1.getValue();
    }

}
