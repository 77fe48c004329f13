package unnamed;

public final class ShortConversionsKt {
    @vn5(version = "1.5")
    @ap5(markerClass = {qm5.class})
    @cu5
    public static final char toChar(short $this$toChar) {
        return (char) $this$toChar;
    }
}
