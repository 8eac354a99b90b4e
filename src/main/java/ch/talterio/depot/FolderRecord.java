package ch.talterio.depot;

/**
 * The position record the 002 security panel is built for: the Wertschrift its details panel
 * shows (an owner handle of the position entry dialog).
 */
public interface FolderRecord extends ch.talterio.wertschrift.Wertschrift {
}
