/*
 * Single-method callback interface whose done method receives one boolean flag, firstBad.
 */
package unnamed;

public interface DoneCallback {
    void done(boolean firstBad);
}
