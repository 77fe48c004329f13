/*
 * Mutable holder of three float coordinates plus an int count; every field starts at zero.
 */
package unnamed;

public class Vector3Data {
    public float x;
    public float y;
    public float z;
    public int count;
}
