/*
 * Uses the same codes 1 and 2 as AKTIEN and ANLAGEFONDS in ShareTypes, but in another table.
 */
package ch.talterio.securities.tax;

/**
 * The Wertschriftarten of kind 5 (Aktien DA-1): the codes of code table WertschriftArtAktienDA1.
 */
public class ShareDa1Types {

    public static final int AKTIEN = 1;
    public static final int ANLAGEFONDS = 2;

}
