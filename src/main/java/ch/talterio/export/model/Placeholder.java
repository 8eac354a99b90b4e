/*
 * Empty class in the model package with no fields or methods.
 */
package ch.talterio.export.model;

public class Placeholder {

}
