/*
 * Empty class that declares no fields, methods or supertype, and holds no state.
 */
package ch.talterio.support;

public class Marker
{
}
