package ch.talterio.jastine.model;

/**
 * The row of a security in the tax model, as the Kursliste contract takes it for the IUP
 * calculation (003 names it Transaks and jastine.E.CA). Smallest form: the tax-model framework
 * gives it its members.
 */
public class SecurityEntry {
}
