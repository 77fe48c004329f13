/*
 * Single-method callback that receives a rules string when a prohibition is reported.
 */
package unnamed;

public interface ProhibitionListener {

    void onProhibited(String rulesJson);

}
