/*
 * A fixed-size ring buffer of ints that records characters and numbers while enabled and rebuilds
 * them as a string, oldest first. Numbers are shifted up by 0x10000 so toString can tell them
 * apart from char codes. Pause and resume switch recording off and on.
 */
package unnamed;

public class CircularLog {
    public final int[] entries;
    public int writeIndex;
    public int size;
    public boolean enabled;

    public CircularLog(int size) {
        this.writeIndex = 0;
        this.size = 0;
        this.enabled=true;
        this.entries =  new int[size];
    }

    /**
     * entries.length must be positive because writeIndex wraps modulo it, and size keeps counting
     * past capacity.
     */
    private void store(int c) {
        if(enabled)
        {
            entries[writeIndex] = c;
            writeIndex = (writeIndex+1) % entries.length;
            size++;
        }
    }

    public void pause() {
        this.enabled=false;
    }

    public void append(char c) {
        store(c);
    }

    public void appendNumber(int i) {
        store(i + 0x10000);
    }

    public void append(String s) {
        for(char c : s.toCharArray()) {
            append(c);
        }
    }

    public void resume() {
        this.enabled=true;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer(entries.length * 11 / 10);
        // Skips slots never written. With length 4 after storing 'a' and 'b', writeIndex and start
        // are both 2, so slots 0 and 1 are read. Once the buffer is full, start is 0 and reading
        // begins at writeIndex, the oldest entry.
        int start = size < entries.length ? entries.length - size : 0;
        for(int i = start;i<entries.length;i++) {
            int c = entries[(writeIndex+i) % entries.length];
            if(c < 0x10000) {
                buffer.append((char)c);
            }else {
                buffer.append(Integer.toString(c - 0x10000));
            }
        }
        return buffer.toString();
    }
}
