package ch.talterio.jfw.util;

/**
 * The conversions of model values (tools.DateUtil: toDate) under the name of 010's income page.
 */
public class Convert extends ch.talterio.jfw.tools.DateUtil {
}
