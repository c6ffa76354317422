package p5;

/**
 * Stand-in for ExoPlayer's CastPlayer (p5.l_2; its Cast framework is not on Maven Central).
 * With the stand-in device there is no cast session to play on, so it only holds its context and
 * session availability listener.
 */
public final class l_2 {
    public final s7.b_2 castContext;
    /** The session availability listener. */
    public Object i;

    public l_2(s7.b_2 castContext) {
        this.castContext = castContext;
    }
}
