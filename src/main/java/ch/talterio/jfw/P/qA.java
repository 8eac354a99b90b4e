package ch.talterio.jfw.P;

/**
 * The base interface of the form views of 006 (E.B.E).
 */
public interface qA {
}
