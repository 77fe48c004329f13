package unnamed;

public final class VersionStub {

    @SinceVersion(version = "1.4")
    public static void noOp() {
    }

}
