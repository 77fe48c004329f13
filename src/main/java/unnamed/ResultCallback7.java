/*
 * Single-method callback that delivers an int together with a String.
 */
package unnamed;

public interface ResultCallback7 {

    void onResult(int i, String str);
}
