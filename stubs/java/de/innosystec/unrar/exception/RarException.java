// Stand-in for java-unrar (de.innosystec.unrar), not served by any registry: only the members this app calls.
package de.innosystec.unrar.exception;

public class RarException extends Exception {

    public RarException(String message) {
        super(message);
    }

    public RarException(Throwable cause) {
        super(cause);
    }
}
