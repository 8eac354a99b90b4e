package ch.talterio.estat;

/**
 * Hears how far the reader has scanned the pages of a statement.
 */
public interface PageProgressListener {

    /** The page scanned (1 = the first scanned) of all pages. */
    void onPageProgress(int pageNo, int pageCount);

}
