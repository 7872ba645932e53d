package ir.gallania.multiplatform;

public final class R {
    private R() { }
}
