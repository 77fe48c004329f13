package unnamed;

/**
 * 带权重与计数的聚类中心类
 */
public final class ClusterCentroid extends CallbackResult {
    public final float weight;
    public final int count;

    /**
     * 初始化聚类中心，计数为 1
     *
     * @param x      中心的 X坐标
     * @param y      中心的 Y坐标
     * @param weight 中心的权重
     */
    public ClusterCentroid(float x, float y, float weight) {
        this(x, y, weight, 1);
    }

    /**
     * 初始化聚类中心
     *
     * @param x      中心的 X坐标
     * @param y      中心的 Y坐标
     * @param weight 中心的权重
     * @param count  已合并的点数
     */
    public ClusterCentroid(float x, float y, float weight, int count) {
        super(x, y);
        this.weight = weight;
        this.count = count;
    }

    /**
     * 将给定的点按计数加权平均并入本中心，不做任何条件检查。
     *
     * @param y      新点的 Y坐标
     * @param x      新点的 X坐标
     * @param weight 新点的权重
     * @return 一个全新的、计数加一的聚类中心对象
     */
    public ClusterCentroid merge(float y, float x, float weight) {
        int pr = count + 1;
        float pX = getX() * count + x;
        float pY = getY() * count + y;
        float pW = this.weight * count + weight;
        return new ClusterCentroid(pX / pr, pY / pr, pW / pr, pr);
    }

    /**
     * 检验给定的点是否位于以权重为容差的范围内，且权重相近。
     *
     * @param weight 容差，同时与本中心的权重比较
     * @param y      要检验的 Y坐标
     * @param x      要检验的 X坐标
     * @return 如果位于范围内，返回true
     */
    public boolean isWithin(float weight, float y, float x) {
        if (Math.abs(y - getY()) <= weight && Math.abs(x - getX()) <= weight) {
            float w = Math.abs(weight - this.weight);
            return w <= 1.0F || w <= this.weight;
        }
        return false;
    }

    /**
     * 获取已合并的点数。
     *
     * @return 点数
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取聚类中心的权重。
     *
     * @return 聚类中心的权重
     */
    public float getWeight() {
        return weight;
    }
}
