package b2;

/** Stand-in for the session availability listener (b2.a_2) given to the cast player stand-in; no session ever becomes available. */
public final class a_2 {
}
