/*
 * Shared instances for six romanization systems; each one only carries a mutable name string,
 * which is set through the constructor or setName, and has no other behavior.
 */
package unnamed;

public class Romanization {
    public static final Romanization HANYU = new Romanization("Hanyu");
    public static final Romanization WADE = new Romanization("Wade");
    public static final Romanization MPSII = new Romanization("MPSII");
    public static final Romanization TONGYONG = new Romanization("Tongyong");
    public static final Romanization GWOYEU = new Romanization("Gwoyeu");
    public static final Romanization YALE = new Romanization("Yale");

    public String name;
    public Romanization(String name) {
        setName(name);
    }
    public String getName() {
        return name;
    }
    public void setName(String _name) {
        name = _name;
    }
}
