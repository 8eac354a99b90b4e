package ch.talterio.jfw.tools;

/**
 * Text helpers under the name of the search dialog.
 */
public class TextTools extends StringTools {

}
